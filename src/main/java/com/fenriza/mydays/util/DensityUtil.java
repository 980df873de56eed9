package com.fenriza.mydays.util;

import android.content.Context;

public class DensityUtil {
    /**
     * dp 转 px，按屏幕密度四舍五入。例如密度 3 时 16dp 为 48px。
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

package com.fenriza.mydays.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * With FLAG_TRANSLUCENT_NAVIGATION the layout reaches under the navigation bar, so the content
 * view is padded at the bottom by the bar's height.
 */
public class NavigationBarUtil {

    // 系统是否显示虚拟导航栏
    public static boolean hasNavigationBar(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    // 内容底部留出导航栏的高度
    public static void initActivity(View content) {
        Resources res = content.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), height);
    }
}

package com.fenriza.mydays.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Renders a view off screen and saves it as a picture for sharing.
 */
public class ImageUtils {

    // 按给定宽高测量并布局 view，未显示的 view 也能画出来
    public static void layoutView(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Saves the view as files/<name>.png (PNG). Returns null for a view of zero size or when
     * writing fails.
     */
    public static File viewSaveToImage(View view, String name, Context context) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // 填入文字后重新布局，否则文字仍按空内容的大小画出
        layoutView(view, view.getWidth(), view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 先铺白底，文字才看得清
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File(context.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}

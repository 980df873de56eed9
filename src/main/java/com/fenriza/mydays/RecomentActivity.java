/*
 * Shows one native express ad in native_express_container through NativeExpressActivityUtil, on a
 * window with no title bar, translucent status and navigation bars and dark status icons. The back
 * area finishes the activity, and the navigation bar adjustment runs only when NavigationBarUtil
 * reports one.
 */
package com.fenriza.mydays;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.mydays.util.NativeExpressActivityUtil;
import com.fenriza.mydays.util.NavigationBarUtil;

public class RecomentActivity extends AppCompatActivity {
    private RelativeLayout no_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Has to come before setContentView, which would throw once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusColor(true);
        setContentView(R.layout.activity_reconment);
        // Looked up after setContentView, since the container belongs to activity_reconment.
        FrameLayout native_express_container = findViewById(R.id.native_express_container);
        NativeExpressActivityUtil expressActivityUtil=new NativeExpressActivityUtil();
        int style=0;
        int width=380;
        // The ad call receives this activity, the container, the ad code id and the fixed width
        // 380 and style 0 set just above.
        expressActivityUtil.NativeExpressActivityshow(this, native_express_container, "YOUR_AD_CODE_ID",width,style);
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
        // Wired last, after the layout and the ad container are in place.
        initviewrun();
    }
    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 设置状态栏字体图标颜色，只在 android M 以上版本生效。
     *
     * @param isBlack 是否使用深色图标
     */
    private void StatusColor(boolean isBlack) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isBlack) {
                // setSystemUiVisibility replaces the whole flag set, so dark icons leave
                // LIGHT_STATUS_BAR as the only flag and the other branch clears every flag.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

        }
    }

}

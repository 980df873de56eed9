/*
 * Shows an about screen: app name, version and logo come from AppUtils, the back area closes the
 * activity, and icp_text opens WebviewActivity on a fixed page. onCreate sets up the window before
 * setContentView and wires the views after it.
 */
package com.fenriza.mydays;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.mydays.util.NavigationBarUtil;

public class OpinionActivity extends AppCompatActivity {
    private RelativeLayout no_back;
    private ImageView ig_logo;
    private TextView tv_appname, aboutVersion, icp_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Has to come before setContentView, which would throw once content has been added; the
        // support action bar is also hidden directly.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        // Translucent status and navigation bars let the layout draw behind them; these flags
        // exist from KITKAT on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusColor(true);
        setContentView(R.layout.activity_opinion);
        // Runs after setContentView so the content view already holds the layout being adjusted.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
        initviewrun();
    }

    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        ig_logo = findViewById(R.id.ig_logo);
        tv_appname = findViewById(R.id.tv_appname);
        aboutVersion = findViewById(R.id.aboutVersion);
        icp_text = findViewById(R.id.icp_text);
        tv_appname.setText(AppUtils.getAppName(this));
        // The version string is read from AppUtils each time the screen opens, prefixed with the
        // label shown.
        aboutVersion.setText("版本号：" + AppUtils.getVersionName(this));
        ig_logo.setImageBitmap(AppUtils.getBitmap(this));
        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        icp_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OpinionActivity.this, WebviewActivity.class);
                // The page address goes in makeurl, with makeview set to false, as the extras
                // WebviewActivity receives.
                intent.putExtra("makeview", false);
                intent.putExtra("makeurl", "https://beian.miit.gov.cn/");
                startActivity(intent);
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

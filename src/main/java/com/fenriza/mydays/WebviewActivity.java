/*
 * Shows one web page named by the starting intent and decides, for each link the user follows,
 * whether the WebView loads it or another app opens it.
 */
package com.fenriza.mydays;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page in extra "makeurl". With "makeview" true, links open inside the WebView;
 * otherwise they go to the system browser.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webview = findViewById(R.id.webview);
        // When the extra is absent this is false, so links leave the app by default.
        final boolean makeview = getIntent().getBooleanExtra("makeview", false);
        String makeurl = getIntent().getStringExtra("makeurl");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (makeview) {
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }
                // ACTION_VIEW hands the URL to whichever app handles it, and returning true stops
                // the WebView from also loading it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        webview.loadUrl(makeurl);
    }
}

/*
 * Loads the H5_URL extra in a WebView with JavaScript and DOM storage on, under a toolbar titled
 * from TITLE_NAME. Followed links stay in the same WebView, back steps through its history before
 * closing, and the WebView is destroyed with the activity.
 */
package com.zt.ztwg.web;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

/**
 * Web page opened by banners and pop-ups: extra "TITLE_NAME" is the toolbar title, "H5_URL" the
 * address loaded. Links stay in this page; back goes back in its history first.
 */
public class DefaultWebActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_web);
        getToolBarHelper().setToolbarTitle(getIntent().getStringExtra("TITLE_NAME"));
        mWebView = (WebView) findViewById(R.id.default_webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("H5_URL");
        // Without the extra the page stays blank instead of loading null.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}

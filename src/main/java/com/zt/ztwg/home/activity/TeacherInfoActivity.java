/*
 * Shows a teacher's introduction by loading into a WebView the URL held in the introduce field of
 * the CourseBean passed as the bean extra. The WebView runs JavaScript, prefers cached content and
 * keeps every followed link inside itself.
 */
package com.zt.ztwg.home.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.common.utils.RxBus;
import com.zt.data.home.model.CourseBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.web.HttpDownloader;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherInfoActivity extends BaseActivity {

    String Htmlurl;
    private WebView mWebView;
    private CourseBean courseBean;
    private TextView tv_name;
    private CircleImageView iv_jhtou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_info);
        getToolBarHelper().setToolbarTitle("教师简介");
        setSwipeBackEnable(false);
        // The bean extra must be present, because getIntroduce is called on it directly.
        courseBean = (CourseBean) this.getIntent().getSerializableExtra("bean");
        Htmlurl = courseBean.getIntroduce();
        intitView();
    }

    private void intitView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        mWebView = (WebView) findViewById(R.id.webView);
        iv_jhtou = (CircleImageView) findViewById(R.id.iv_jhtou);
        WebSettings settings = mWebView.getSettings();
        //如果设置为false，则WebView不支持屏幕缩放
        settings.setBuiltInZoomControls(false);
        // With the wide viewport off, pages are laid out at the WebView's own width rather than at
        // a desktop-style viewport width.
        settings.setUseWideViewPort(false);
        //  支持js
        settings.setJavaScriptEnabled(true);
        // 缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // 不支持缩放
        settings.setSupportZoom(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(Htmlurl);
    }

    String date;

    /**
     * Downloads the page at Htmlurl on its own thread into date. When the text is non-empty, it
     * posts a completion message on the RxBus tag XIAZAIHTML.
     */
    class downloadHtml extends Thread {
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            date = httpDownloader.downloadFiles(Htmlurl);
            if (!TextUtils.isEmpty(date)) {
                RxBus.get().post("XIAZAIHTML", "下载完成");
            }
        }
    }


}

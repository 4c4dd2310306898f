/*
 * Shows a web page whose URL is passed in the fragment argument "htmlurl", using a ScrollWebView
 * set to single-column layout, JavaScript on, and zoom off. Clicked links load inside the same
 * view. The class also defines another WebView setup: a chrome client, a client that cancels loads
 * on SSL errors and blocks navigation, and initWebView settings for caching, storage and
 * rendering. A background thread can download the same URL and announce over RxBus that the
 * download finished.
 */
package com.zt.ztwg.home.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.utils.RxBus;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.view.ScrollWebView;
import com.zt.ztwg.web.HttpDownloader;

/**
 * 简介
 */
public class JIanjieFragment extends BaseFragment {
    /**
     * Inflated in initView and loaded with Htmlurl; initWebView also reads its settings.
     */
    private ScrollWebView mWebView;
    String Htmlurl;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jianjie, null);
        // Precondition: the fragment must be created with an arguments bundle; getArguments()
        // returns null otherwise and this line throws.
        Htmlurl=getArguments().getString("htmlurl");
        initView(view);
        return view;
    }

    private void initView(View view) {
        mWebView=view.findViewById(R.id.mwebView);
        WebSettings webSettings = mWebView.getSettings();
        // Single-column layout together with overview mode fits the page to the screen width,
        // since zoom is turned off below.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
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
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(Htmlurl);
    }


    private WebSettings webset;

    private WebChromeClient webChromeClient = new WebChromeClient() {
        // Returning true tells WebView the app has taken over the file-chooser request;
        // filePathCallback is not called here.
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            return true;
        }

        // These overloads are not overrides of the public WebChromeClient API and have empty
        // bodies.
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {


        }

        public void openFileChooser(ValueCallback<Uri> uploadFile,
                                    String acceptType, String capture) {

        }

        @Override
        public void onReceivedTitle(WebView view, final String title) {
            super.onReceivedTitle(view, title);
        }
    };

    boolean isFinished = false;
    boolean isStart = false;
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    };

    String date;
    /**
     * Builds an alternative settings set for mWebView and must run after initView, which assigns
     * mWebView.
     */
    private void initWebView() {
        webset = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= 19) {//使用软件渲染
            // Since API 19 the view is drawn with a software layer, not hardware acceleration.
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.requestFocus();
        mWebView.setFocusable(true);
        //去除滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webset.setJavaScriptEnabled(true);
        webset.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webset.setAllowFileAccess(true);
        webset.setUseWideViewPort(true);//调整图片适应手机屏幕，
        webset.setLoadWithOverviewMode(true);//调整图片适应手机屏幕，一般设置上面两个属性即足够
        // Passing null restores WebView's default user agent.
        webset.setUserAgentString(null);
        //缓存设置
        webset.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        webset.setDomStorageEnabled(true);
        webset.setGeolocationEnabled(true); //定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //是否访问file文件
            webset.setAllowFileAccessFromFileURLs(false);
            //是否允许跨域请求
            webset.setAllowUniversalAccessFromFileURLs(false);
            webset.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //允许混合内容
        }
    }

    /**
     * Downloads Htmlurl on its own thread and stores the text in date. The "XIAZAIHTML" event is
     * posted only when the result is not empty, so a failed or empty download sends nothing.
     */
    class downloadHtml extends Thread {
        @Override
        public void run() {
            HttpDownloader downloader = new HttpDownloader();
            //调用HttpDownloader类的download方法来下载网上的资源 只返回 String
            date = downloader.downloadFiles(Htmlurl);
            if (!TextUtils.isEmpty(date)) {
                RxBus.get().post("XIAZAIHTML", "下载完成");
            }
        }
    }
}

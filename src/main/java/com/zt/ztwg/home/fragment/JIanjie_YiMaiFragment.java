/*
 * Shows the web page whose address arrives in the fragment argument "htmlurl" inside a
 * ScrollWebView. onCreateView inflates the layout and reads that address, then initView sets up
 * the WebView, installs a client that keeps link clicks inside it, and loads the page. The
 * downloadHtml thread can fetch the same address through HttpDownloader into the shared date
 * field. It posts an RxBus "XIAZAIHTML" event when the result is non-empty.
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

public class JIanjie_YiMaiFragment extends BaseFragment {
    private ScrollWebView mWebView;
    private WebSettings webset;
    String Htmlurl;
    /**
     * onShowFileChooser returns true, which tells the WebView the request is handled, yet
     * filePathCallback is never called, so no picker appears. The three openFileChooser overloads
     * have empty bodies.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {

        }

        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    boolean isFinished = false, isStart = false;
    /**
     * shouldOverrideUrlLoading returns true without loading anything, so link navigations routed
     * through this client are swallowed.
     */
    protected WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() turns down the certificate and stops that load; the page is not shown over
            // a failed TLS check.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    };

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

        View view = inflater.inflate(R.layout.fragment_jianjie_yimai, null);
        // The fragment must be created with an arguments Bundle; without one, getArguments()
        // returns null and this line throws.
        Htmlurl = getArguments().getString("htmlurl");
        // Htmlurl has to be read before initView, because initView ends by loading it.
        initView(view);
        return view;
    }

    private void initView(View view) {
        mWebView = (ScrollWebView) view.findViewById(R.id.mwebView);

        WebSettings webSettings = mWebView.getSettings();
        // SINGLE_COLUMN plus overview mode fit the content to the screen width, and zoom is turned
        // off so the page scrolls but does not scale.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);  // 关键点
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        // Replaces any earlier client on this view. Returning true after loadUrl keeps each
        // clicked link in this same WebView, so no other app is asked to open it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // 防止刷新回退页面时定向到浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        mWebView.loadUrl(Htmlurl);
    }

    private void initWebView() {
        // Keeps the settings in the webset field.
        webset = mWebView.getSettings();
        //软件渲染
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up, the view draws in software rather than on a hardware layer.
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.requestFocus();
        mWebView.setFocusable(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //这里其实就是去尝试打开js的功能，否则一般的网页可能显示不出来
        webset.setJavaScriptEnabled(true);
        webset.setDefaultTextEncodingName("UTF-8");
        webset.setAllowFileAccess(true);
        webset.setUseWideViewPort(true);
        webset.setLoadWithOverviewMode(true);
        //默认UA，不使用缓存
        webset.setUserAgentString(null);
        // LOAD_NO_CACHE fetches each resource from the network, ignoring any cached copy.
        webset.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webset.setDomStorageEnabled(true);
        //定位
        webset.setGeolocationEnabled(true);
        //5.0+ 的额外配置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages loaded from file: URLs cannot read other files or other origins through
            // script.
            webset.setAllowFileAccessFromFileURLs(false);
            webset.setAllowUniversalAccessFromFileURLs(false);
            // Lets an https page load http subresources.
            webset.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * run() does the network download on the calling thread, so it must be launched with start()
     * and not by calling run() on the UI thread.
     */
    class downloadHtml extends Thread {

        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            // The result goes into the shared date field, which is written from this worker
            // thread.
            date = httpDownloader.downloadFiles(Htmlurl);
            if (!TextUtils.isEmpty(date)) {
                // The event is posted only for a non-null, non-empty result; on failure the thread
                // ends silently.
                RxBus.get().post("XIAZAIHTML", "下载完成");
            }
        }
    }

    String date;
}

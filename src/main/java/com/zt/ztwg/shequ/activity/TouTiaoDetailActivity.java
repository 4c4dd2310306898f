/*
 * Displays one article. onCreate reads "articleSeq" and "title" from the intent, binds the views
 * and sets up the WebView, then asks GetTouTiaoDetailViewModel for the details, which arrive in
 * GetTouTiaoDetail because this activity is the presenter. That callback fills the title, time and
 * view-count text and loads the article content string as a URL into the WebView. The toolbar
 * belongs to this layout (ToolBarType.NO): its back button destroys the WebView before finishing,
 * and its share button opens WXShareArticleDialog for the same articleSeq. mWebView is shared by
 * the back handler, the callback and onDestroy, and each checks it for null because the back
 * handler may already have destroyed and cleared it.
 */
package com.zt.ztwg.shequ.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.data.home.model.TouTiaoDeatilBean;
import com.zt.viewmodel.home.GetTouTiaoDetailViewModel;
import com.zt.viewmodel.home.presenter.GetTouTiaoDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.dialog.WXShareArticleDialog;
import com.zt.ztwg.view.MyMoScrollView;
import com.zt.ztwg.view.ScrollWebView;

/***
 * 人头条详情
 * */
public class TouTiaoDetailActivity extends BaseActivity implements View.OnClickListener, GetTouTiaoDetailPresenter {

    private MyMoScrollView scroll_view;

    private ImageView toolbar_back;
    private ImageView tv_ok;
    private TextView tv_title;
    private TextView tv_time;
    private TextView lookCount;
    private ScrollWebView mWebView;
    private String webURL;
    private String articleSeq;
    private TextView toolbar_title;
    private String title;

    private GetTouTiaoDetailViewModel getTouTiaoDetailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_tiao_detail, ToolBarType.NO);
        setSwipeBackEnable(false);

        articleSeq = getIntent().getStringExtra("articleSeq");
        title = getIntent().getStringExtra("title");
        // Views must be bound before the request is sent, because the callback writes into
        // tv_title, tv_time, lookCount and mWebView.
        intitView();
        initTouTiaoDetail();
        intitOnClickListener();
    }


    private void intitView() {
        toolbar_back = (ImageView) this.findViewById(R.id.toolbar_back);
        tv_ok = (ImageView) this.findViewById(R.id.tv_ok);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_time = (TextView) this.findViewById(R.id.tv_time);
        lookCount = (TextView) this.findViewById(R.id.lookCount);
        scroll_view = (MyMoScrollView) this.findViewById(R.id.scroll_view);
        toolbar_title = (TextView) this.findViewById(R.id.toolbar_title);
        // The toolbar title comes from the intent, while tv_title later shows the title from the
        // server response.
        toolbar_title.setText(title);

        mWebView = (ScrollWebView)this.findViewById(R.id.mwebView);
        WebSettings webSettings = mWebView.getSettings();
        // Lays content out in one column and, with overview mode, fits the page to the screen
        // width; zoom is turned off below.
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
                // Returning true after loading the URL here keeps link navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });


        scroll_view.setOnScrollistener(new MyMoScrollView.OnScrollistener() {
            @Override
            public void onScroll(int x, int y) {

            }
        });
    }

    private void intitOnClickListener() {
        toolbar_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }


    private void initTouTiaoDetail() {
        if (getTouTiaoDetailViewModel == null) {
            getTouTiaoDetailViewModel = new GetTouTiaoDetailViewModel(this, this, this);
        }
        getTouTiaoDetailViewModel.GetTouTiaoDetail(articleSeq);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.toolbar_back:
                // Destroyed and nulled here so that onDestroy, which checks for null, does not
                // destroy it a second time.
                if (mWebView != null) {
                    mWebView.destroy();
                    mWebView = null;
                }
                finish();
                break;
            case R.id.tv_ok:
                if (!isFastDoubleClick()) {
                    WXShareArticleDialog shareLiBaoDialog = new WXShareArticleDialog(mContext, articleSeq);
                    shareLiBaoDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void GetTouTiaoDetail(TouTiaoDeatilBean TouTiaoDeatil) {
        // A null response leaves the views as they are; each text field is also set only when its
        // value is non-empty.
        if (TouTiaoDeatil == null) return;
        if (!TextUtils.isEmpty(TouTiaoDeatil.getArticleTitle())) {
            tv_title.setText(TouTiaoDeatil.getArticleTitle());
        }

        if (!TextUtils.isEmpty(TouTiaoDeatil.getcTime())) {
            // Removes every ".0" in the string, e.g. "12:30:45.0" becomes "12:30:45".
            String ctime = TouTiaoDeatil.getcTime().replace(".0", "");
            tv_time.setText(ctime);
        }

        if (!TextUtils.isEmpty(TouTiaoDeatil.getArticleNum())) {
            lookCount.setText(TouTiaoDeatil.getArticleNum());
        }

        webURL = TouTiaoDeatil.getArticleContent();
        // mWebView is null if the back button was pressed before the response came.
        if (!TextUtils.isEmpty(webURL) && mWebView != null) {
            mWebView.loadUrl(webURL);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}

package com.zt.ztwg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that detail pages put inside their scroll view.
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Passes each scroll change of the ScrollView to one listener as the previous and the new scrollY,
 * after the base class has handled it.
 */
package com.zt.ztwg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll: onScroll(old scrollY, new scrollY).
 */
public class MyMoScrollView extends ScrollView {
    private OnScrollistener mOnScrollistener;

    public interface OnScrollistener {
        void onScroll(int startY, int endY);
    }

    public MyMoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollistener(OnScrollistener onScrollistener) {
        mOnScrollistener = onScrollistener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollistener != null) {
            // The horizontal offsets are dropped; only the vertical pair reaches the listener.
            mOnScrollistener.onScroll(oldt, t);
        }
    }
}

/*
 * Decides for each gesture whether the refresh layout may intercept. A move whose horizontal
 * travel from the touch-down point exceeds both the touch slop and the vertical travel marks the
 * gesture horizontal. From then on, interception is refused until the next ACTION_DOWN.
 */
package com.zt.ztwg.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves horizontal drags (banners, horizontal lists inside it) to its
 * children: it takes over a gesture only when it moves more down than sideways.
 */
public class NestedSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX, mStartY;
    private boolean mHorizontalDrag;

    public NestedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Resets for each new gesture; the flag lives only from one touch-down to the
                // next.
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                // For example, 20 px sideways and 5 px down with a slop of 16 marks the gesture
                // horizontal.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY)) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * Rotates a set of views vertically. setViews swaps in a new set, tying each view to its index for
 * the click listener. The views flip every 3000 ms with a 500 ms slide: the new view rises from
 * below as the old one leaves upward.
 */
package com.zt.ztwg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee: shows the given views one after another, each sliding up every 3 s; a tap on
 * one reports its index.
 */
public class UPMarqueeView extends ViewFlipper {
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // The offsets are fractions of the view's own height, so 1 is one full height below and -1
        // one full height above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setViews(List<View> views) {
        // Flipping is stopped first, so a new list of one view or none is left still.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(view);
        }
        // One view or none gives nothing to flip.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}

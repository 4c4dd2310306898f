/*
 * Attaches a PagerSnapHelper to a horizontal RecyclerView and listens to its scroll. Every
 * onScrolled rescales the visible cards by their distance from the centre. Each time scrolling
 * goes idle, the snapped card's adapter position is reported if it differs from the last one
 * reported.
 */
package com.zt.ztwg.view.gallery;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Card gallery on a horizontal RecyclerView: one card snaps to the centre at a time, the cards
 * beside it are drawn smaller, and the listener hears the position of each card that settles.
 */
public class ScalableCardHelper {
    private static final float MIN_SCALE = 0.85f;
    private final OnPageChangeListener mListener;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    /**
     * The last position passed to the listener; repeats are suppressed, so settling back on the
     * same card reports nothing.
     */
    private int mLastPosition = RecyclerView.NO_POSITION;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public ScalableCardHelper(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleCards(rv);
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || mListener == null) {
                    return;
                }
                View snapView = mSnapHelper.findSnapView(rv.getLayoutManager());
                // No snap view, or a view without an adapter position, leaves the listener silent.
                int position = snapView == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(snapView);
                if (position != RecyclerView.NO_POSITION && position != mLastPosition) {
                    mLastPosition = position;
                    mListener.onPageSelected(position);
                }
            }
        });
    }

    private static void scaleCards(RecyclerView rv) {
        float center = rv.getWidth() / 2f;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            // Distance is measured in card widths, capped at 1. A card half a width off centre
            // gets 1 - 0.15 × 0.5 = 0.925; one a full width or more away gets 0.85. Max(1, width)
            // avoids dividing by zero before layout.
            float fraction = Math.min(1f, distance / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}

package com.zt.ztwg.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Pauses and resumes an endless animation where it stands: it remembers the play time of each
 * frame, pause() stops the animator there and play() starts it again from that time.
 */
public class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ObjectAnimator mAnimator;
    private boolean isPause;
    private long mCurrentPlayTime;

    public MyAnimatorUpdateListener(ObjectAnimator animator) {
        mAnimator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mCurrentPlayTime = animation.getCurrentPlayTime();
    }

    public boolean isPlay() {
        return !isPause && mAnimator.isStarted();
    }

    public boolean isPause() {
        return isPause;
    }

    public void pause() {
        isPause = true;
        mAnimator.cancel();
    }

    public void play() {
        isPause = false;
        long playTime = mCurrentPlayTime;
        mAnimator.start();
        mAnimator.setCurrentPlayTime(playTime);
    }
}

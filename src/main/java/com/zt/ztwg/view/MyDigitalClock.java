/*
 * Counts down to a deadline shown as HH:mm:ss. setEndTime turns endTime minus currentTime into an
 * elapsedRealtime deadline, so wall-clock changes don't shift it. A self-rescheduling ticker then
 * redraws the time left, fires remainFiveMinutes once per setEndTime and timeEnd when the deadline
 * passes. The ticker stops while the view is detached and restarts on attach if time is left.
 */
package com.zt.ztwg.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown of a group buy: setEndTime(end, now) shows the time left (end - now, in ms) as
 * HH:mm:ss, once a second, and tells the listener when five minutes are left and when it ends.
 */
public class MyDigitalClock extends TextView {
    private static final long FIVE_MINUTES = 5 * 60 * 1000;
    private ClockListener mClockListener;
    private long mEndAt;            // SystemClock.elapsedRealtime() at the end
    private boolean mFiveMinutesTold;

    public interface ClockListener {
        void timeEnd();

        void remainFiveMinutes();
    }

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            long remain = mEndAt - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                setText(format(0));
                if (mClockListener != null) {
                    mClockListener.timeEnd();
                }
                return;
            }
            if (!mFiveMinutesTold && remain <= FIVE_MINUTES) {
                mFiveMinutesTold = true;
                if (mClockListener != null) {
                    mClockListener.remainFiveMinutes();
                }
            }
            setText(format(remain));
            // Waits until the shown second changes: with 12300 ms left the next tick comes after
            // 300 ms, at 12000; an exact multiple of 1000 waits a full second.
            postDelayed(this, remain % 1000 == 0 ? 1000 : remain % 1000);
        }
    };

    public MyDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClockListener(ClockListener clockListener) {
        mClockListener = clockListener;
    }

    public void setEndTime(long endTime, long currentTime) {
        removeCallbacks(mTicker);
        mEndAt = SystemClock.elapsedRealtime() + endTime - currentTime;
        mFiveMinutesTold = false;
        mTicker.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if the deadline is still ahead, so an expired clock does not report
        // timeEnd again on re-attach.
        if (mEndAt > SystemClock.elapsedRealtime()) {
            removeCallbacks(mTicker);
            post(mTicker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }

    private static String format(long millis) {
        // Rounds up, so 12300 ms shows as 00:00:13 and only 0 shows 00:00:00.
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}

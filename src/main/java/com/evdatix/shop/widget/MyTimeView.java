/*
 * A countdown that fixes an absolute end time on the elapsed-realtime clock and recomputes the
 * remaining time on each tick, so late ticks do not add up to drift. Ticks stop while the view is
 * detached, and the count keeps running against the end time, so a reattach catches up.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A running countdown shown as "HH:MM:SS". setTime sets the time left, start runs it down once a
 * second until it reaches 00:00:00.
 */
public class MyTimeView extends TextView {

    private long mLeftMillis;
    private long mEndAt;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mRunning = false;
                show(0);
                return;
            }
            show(left);
            // Next tick on the next whole second of the remaining time.
            postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
        }
    };

    public MyTimeView(Context context) {
        super(context);
    }

    public MyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hours, int minutes, int seconds) {
        removeCallbacks(mTick);
        mRunning = false;
        // Long arithmetic avoids int overflow; for example, 1 h 2 min 3 s gives 3,723,000 ms.
        mLeftMillis = ((hours * 60L + minutes) * 60L + seconds) * 1000L;
        show(mLeftMillis);
    }

    public void start() {
        removeCallbacks(mTick);
        // The end time comes from the last setTime value, which ticking never changes. Calling
        // start again therefore restarts the full count.
        mEndAt = SystemClock.elapsedRealtime() + mLeftMillis;
        mRunning = true;
        post(mTick);
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1,500 ms shows 00:00:02 and 00:00:00 appears only at the
        // end.
        long total = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks were removed on detach; reposting resumes them, and the first tick shows the real
        // remaining time.
        if (mRunning) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}

package com.valvito.freshsale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down once a second, showing the time left through a format such as "剩余：%s"; stops at 0.
 */
public class CountdownTextView extends TextView {

    private String mFormat = "%s";
    private long mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) mSeconds--;
            show();
            if (mSeconds > 0) postDelayed(this, 1000);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * format takes the time left as its one %s; seconds is the time left.
     */
    public void init(String format, long seconds) {
        mFormat = format;
        mSeconds = Math.max(0, seconds);
        removeCallbacks(mTick);
        show();
    }

    /**
     * Starts the count after delayMillis.
     */
    public void start(long delayMillis) {
        removeCallbacks(mTick);
        postDelayed(mTick, delayMillis + 1000);
    }

    private void show() {
        long days = mSeconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", mSeconds % 86400 / 3600, mSeconds % 3600 / 60, mSeconds % 60);
        setText(String.format(mFormat, days > 0 ? days + "天" + time : time));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}

/*
 * Builds a grid of text keys from a label array, three to a row, and forwards taps to one listener
 * with the key's index and label.
 */
package com.valvito.freshsale.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad of three keys a row, labelled by setKeyboardKeys; a tap reports the key's position
 * and label.
 */
public class Keyboard extends LinearLayout {

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    private OnClickKeyboardListener mListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
    }

    public void setKeyboardKeys(String[] keys) {
        // Each call drops the old keys, so the grid always matches the latest array.
        removeAllViews();
        // The grey background shows through a gap of about 1 dp left of and above each white key,
        // drawing the grid lines.
        int gap = Math.max(1, (int) getResources().getDisplayMetrics().density);
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at indexes 0, 3, 6 and so on; 12 keys give four rows of 52 dp.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            key.setTextColor(Color.parseColor("#333333"));
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with no listener set does nothing.
                    if (mListener != null) mListener.onKeyClick(position, value);
                }
            });
            // Zero width with weight 1 shares a row equally, so a last row of two keys splits in
            // halves.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(gap, gap, 0, 0);
            row.addView(key, params);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        mListener = listener;
    }
}

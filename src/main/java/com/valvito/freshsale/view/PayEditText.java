/*
 * Draws six bordered boxes and keeps the typed digits in mText; add fills the next box with a dot,
 * remove clears the last one, and getText returns the digits, not the dots.
 */
package com.valvito.freshsale.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The six boxes of a pay password: each typed digit shows as a dot; the sixth reports the input
 * finished.
 */
public class PayEditText extends LinearLayout {

    public interface OnInputFinishedListener {
        void onInputFinished(String psd);
    }

    private static final int LENGTH = 6;

    private final TextView[] mBoxes = new TextView[LENGTH];
    private final StringBuilder mText = new StringBuilder();
    private OnInputFinishedListener mListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Boxes are 48 dp high and share the width equally through weight 1.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i] = new TextView(context);
            mBoxes[i].setGravity(Gravity.CENTER);
            mBoxes[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            mBoxes[i].setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), Color.parseColor("#CCCCCC"));
            mBoxes[i].setBackground(border);
            addView(mBoxes[i], new LayoutParams(0, height, 1));
        }
    }

    public void add(String value) {
        // A full password ignores further digits until remove frees a box.
        if (mText.length() >= LENGTH) return;
        mText.append(value);
        // The box index is the new length less one: the third digit makes length 3 and fills box
        // 2.
        mBoxes[mText.length() - 1].setText("●");
        // Without a listener the sixth digit still fills its box, but nothing is reported.
        if (mText.length() == LENGTH && mListener != null) {
            mListener.onInputFinished(getText());
        }
    }

    public void remove() {
        if (mText.length() == 0) return;
        mText.deleteCharAt(mText.length() - 1);
        // After the delete the length is the index of the box to clear: from 6 digits, length 5
        // clears box 5.
        mBoxes[mText.length()].setText("");
    }

    public String getText() {
        return mText.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        mListener = listener;
    }
}

/*
 * Keeps its own expand row as the last child and refreshes row visibility on each row added or
 * expand text set. Collapsed, only the first two rows show; tapping the expand row flips
 * mExpanded, showing all rows and "收起".
 */
package com.valvito.freshsale.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical list that shows its first rows only; a last row with the expand text (e.g.
 * "全部共(5)件商品") shows the rest, and "收起" folds them again.
 */
public class ExpandableLinearLayout extends LinearLayout {

    private static final int COLLAPSED_COUNT = 2;

    private final TextView mExpandView;
    private String mExpandText = "";
    private boolean mExpanded;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The expand row is not attached here; refresh attaches it on the first addView or
        // setExpandText.
        mExpandView = new TextView(context);
        mExpandView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mExpandView.setPadding(padding, padding, padding, padding);
        mExpandView.setTextColor(Color.parseColor("#7A7A7A"));
        mExpandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                refresh();
            }
        });
    }

    public void setExpandText(String text) {
        mExpandText = text;
        refresh();
    }

    /**
     * Rows go before the expand row, which stays last.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == mExpandView) {
            super.addView(child, index, params);
            return;
        }
        // Real rows exclude the expand row when attached: two rows give 2, so index -1 or 9
        // becomes 2, just before the expand row.
        int rows = getChildCount() - (mExpandView.getParent() == this ? 1 : 0);
        super.addView(child, index < 0 || index > rows ? rows : index, params);
        refresh();
    }

    @Override
    public void removeAllViews() {
        // This also detaches the expand row, which the next refresh appends again; the layout
        // reopens collapsed.
        super.removeAllViews();
        mExpanded = false;
    }

    private void refresh() {
        if (mExpandView.getParent() == null) {
            addView(mExpandView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        int rows = getChildCount() - 1;
        for (int i = 0; i < rows; i++) {
            getChildAt(i).setVisibility(mExpanded || i < COLLAPSED_COUNT ? VISIBLE : GONE);
        }
        // With two rows or fewer nothing is hidden, so the expand row is gone; five rows collapsed
        // show rows 0 and 1 plus the expand text.
        mExpandView.setVisibility(rows > COLLAPSED_COUNT ? VISIBLE : GONE);
        mExpandView.setText(mExpanded ? "收起" : mExpandText);
    }
}

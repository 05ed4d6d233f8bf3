package com.hankkin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for GradationScrollView of com.hankkin.library, which no registry serves: the goods
 * detail screen's upper scroll view, a plain ScrollView.
 */
public class GradationScrollView extends ScrollView {

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

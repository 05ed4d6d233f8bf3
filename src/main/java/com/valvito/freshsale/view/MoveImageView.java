package com.valvito.freshsale.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * The dot that flies into the cart; ObjectAnimator moves it through the "mPointF" property.
 */
public class MoveImageView extends ImageView {

    public MoveImageView(Context context) {
        super(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#FF5A5A"));
        setImageDrawable(dot);
    }

    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}

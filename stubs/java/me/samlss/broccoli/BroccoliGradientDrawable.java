package me.samlss.broccoli;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

/**
 * Stand-in for BroccoliGradientDrawable of Broccoli (me.samlss.broccoli), which no registry
 * serves: a rounded rectangle in sourceColor across which a band of destColor sweeps every
 * duration ms while the drawable is visible.
 */
public class BroccoliGradientDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors;
    private final float radius;
    private final ValueAnimator animator;
    private float progress;

    public BroccoliGradientDrawable(int sourceColor, int destColor, float radius, int duration, Interpolator interpolator) {
        colors = new int[]{sourceColor, destColor, sourceColor};
        this.radius = radius;
        animator = ValueAnimator.ofFloat(0f, 2f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (visible) {
            animator.start();
        } else {
            animator.cancel();
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float end = b.left + b.width() * progress;
        paint.setShader(new LinearGradient(end - b.width(), 0, end, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(b), radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

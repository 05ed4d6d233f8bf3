/*
 * Quadratic Bezier evaluator for PointF animations: for fraction t it blends start, the fixed
 * control point and end with weights (1-t)², 2t(1-t) and t², and returns a new point on each call.
 */
package com.valvito.freshsale.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private PointF mControllPoint;

    public BezierTypeEvaluator(PointF controllPoint) {
        this.mControllPoint = controllPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        PointF result = new PointF();

        float oneMinusT = 1 - t;
        // Example: t = 0.5 gives weights 0.25, 0.5 and 0.25, so start (0,0), control (100,0) and
        // end (100,100) yield (75,25).
        result.x = oneMinusT * oneMinusT * startValue.x
                + 2 * t * oneMinusT * mControllPoint.x
                + t * t * endValue.x;

        result.y = oneMinusT * oneMinusT * startValue.y
                + 2 * t * oneMinusT * mControllPoint.y
                + t * t * endValue.y;

        return result;
    }
}

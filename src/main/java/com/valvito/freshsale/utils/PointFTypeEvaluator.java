/*
 * TypeEvaluator for a ValueAnimator that moves a point along a quadratic Bezier curve. The curve
 * runs from the animation's start value to its end value and bends toward the fixed control point
 * given to the constructor.
 */
package com.valvito.freshsale.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class PointFTypeEvaluator implements TypeEvaluator<PointF> {

    /**
     * evaluate returns this same instance on every frame, so a caller that keeps a point must copy
     * x and y before the next frame.
     */
    PointF mPointF = new PointF();

    PointF control;

    public PointFTypeEvaluator(PointF control){
        this.control = control;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        return getBezierPoint(startValue, endValue, control, fraction);
    }


    /**
     * 根据bezier公式求某时刻的坐标点
     *
     * @param start 起始坐标点
     * @param end   结束坐标点
     * @param ctrl  控制点
     * @param t     时刻
     * @return 返回此时的坐标点
     */
    private PointF getBezierPoint(PointF start, PointF end, PointF ctrl, float t) {

        // For example, start (0,0), ctrl (100,0), end (100,100) and t = 0.5 give x = 0.25·0 +
        // 0.5·100 + 0.25·100 = 75 and y = 0 + 0 + 0.25·100 = 25.
        mPointF.x = ((1 - t) * (1 - t) * start.x
                + 2 * t * (1 - t) * ctrl.x
                + t * t * end.x);

        mPointF.y = ((1 - t) * (1 - t) * start.y
                + 2 * t * (1 - t) * ctrl.y
                + t * t * end.y);
        return mPointF;
    }


}

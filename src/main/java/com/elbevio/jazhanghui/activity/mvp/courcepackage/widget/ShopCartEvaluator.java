/*
 * Produces animation positions along a cubic Bezier curve from startValue through control points
 * pointF1 and pointF2 to endValue. Once the curve's x grows past the smallest x seen so far, it
 * leaves the curve and runs in a straight line to endValue.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class ShopCartEvaluator implements TypeEvaluator<PointF> {
    private PointF pointF1;
    private PointF pointF2;
    /**
     * Boxed so that null can mean no turning point yet; it is never reset, so a reused instance
     * keeps the previous run's value.
     */
    private Float  turningPointX;
    private float  turningPointY;
    private float  turningT;

    public ShopCartEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
        turningPointX = null;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        //三次函数：y=x1*(1-t)^3+3*x2*t(1-t)^2+3*x3*t^2(1-t)+x4*t^3
        float bezierX =
                startValue.x * (1 - t) * (1 - t) * (1 - t) +
                        3 * pointF1.x * t * (1 - t) * (1 - t) +
                        3 * pointF2.x * t * t * (1 - t) +
                        endValue.x * t * t * t;

        float bezierY =
                startValue.y * (1 - t) * (1 - t) * (1 - t) +
                        3 * pointF1.y * t * (1 - t) * (1 - t) +
                        3 * pointF2.y * t * t * (1 - t) +
                        endValue.y * t * t * t;

        if (turningPointX == null || bezierX <= turningPointX) {
            turningPointX = bezierX;
            turningPointY = bezierY;
            turningT = t;
            return new PointF(bezierX, bezierY);
        } else {
            // Interpolates linearly from the turning point to endValue over the remaining t. With
            // turningT 0.4 and t 0.7 the fraction is 0.3/0.6 = 0.5, so the point is halfway; at t
            // 1 it lands exactly on endValue.
            return new PointF(turningPointX + (endValue.x - turningPointX) * (t - turningT) / (1 - turningT), turningPointY - (turningPointY - endValue.y) * (t - turningT) / (1 - turningT));
        }
    }
}

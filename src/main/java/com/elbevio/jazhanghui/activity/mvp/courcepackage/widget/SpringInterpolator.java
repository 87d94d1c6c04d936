/*
 * Damps a sine wave by 2^(-10·input) and adds 1. Input 0 gives 1 − 1 = 0, and the output settles
 * toward 1 while oscillating with period factor.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {

    /**
     * 设置越小弹得越高
     */
    private float factor;

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }

}

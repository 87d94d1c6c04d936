/*
 * Moves a view along a path as the animation advances, shrinking it and fading it out on the way.
 * Each frame takes the point on the path at the current progress for translation, sets the view's
 * scale directly, and returns alpha through the Transformation.
 */
package com.garrora.xol.newclass.online.ui.bubbles;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garrora.xol.base.business.utility.LogUtil;

public class BubbleAnimation extends Animation {
    private PathMeasure pathMeasure;
    private float mDistance;
    private float mStartShowFactor = 0.0f;
    private float mEndShowFactor = 0.85f;

    private View mView;

    private float mRotation;

    public BubbleAnimation(Path path, float rotation, View view) {
        pathMeasure = new PathMeasure(path, false);
        mDistance = pathMeasure.getLength();
        this.mView = view;
        this.mRotation = rotation;
    }

    @Override
    protected void applyTransformation(float factor, Transformation transformation) {
        // 取路径上当前进度对应点的位置矩阵，平移view
        Matrix matrix = transformation.getMatrix();
        // Only the position flag is used, so the matrix translates but never rotates. The point is
        // at distance length × factor, so factor 0.5 lands halfway along the path.
        pathMeasure.getMatrix(mDistance * factor, matrix, PathMeasure.POSITION_MATRIX_FLAG);
        //设置气泡的渐隐和缩放
        final float scale = 1.0f - (factor - mStartShowFactor) * 0.2f;
        float realfactor = factor - mStartShowFactor;
        // With a start factor of 0, alpha is 0 at factor 0, then 1 − factor, then 0 again after
        // 0.85. So factor 0.5 gives alpha 0.5, and 0.9 gives 0.
        final float alpha = realfactor <= 0.0f || factor > mEndShowFactor ? 0.0f : (1.0f - realfactor);
        mView.setScaleX(scale);
        mView.setScaleY(scale);
        LogUtil.i("BubbleView", () -> "factor==" + factor + ", scale==" + scale + ", alpha==" + alpha);

        transformation.setAlpha(alpha);
    }

}

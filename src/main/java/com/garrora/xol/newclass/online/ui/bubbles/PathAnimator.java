/*
 * Builds one upward cubic path from a start point and plays a 3-second BubbleAnimation on a child
 * view along it. The constructor picks one of five horizontal offsets at random, which bends the
 * curve sideways. startAnimation shows the child when the animation begins and removes it from its
 * parent when it ends. mAnim holds the animation from the latest startAnimation call, which
 * cancelAnimation stops.
 */
package com.garrora.xol.newclass.online.ui.bubbles;

import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.garrora.xol.base.business.utility.LogUtil;

import java.util.Random;

public class PathAnimator {

    private int mInitX;
    private int mInitY;
    // bubbles最大的偏离幅度
    private int[] mXRange = new int[]{100, 50, 0, -50, -100}; // 实际动画移动根据随机数确定，只是幅度
    private int mYRange = 300;

    private int mRotationRange = 0;

    private BubbleAnimation mAnim;

    private int mRandomPosition;

    public PathAnimator(int startX, int startY, int xRange, int yRange) {
        LogUtil.d("BubbleView",()-> "initX = " + startX + ", initY = " + startY + ", XRange = " + xRange+ ", YRange = " + yRange);
        // 每个实例的初值设定（因为一个动画的坐标系和另一个动画无关）
        mInitX = startX;
        mInitY = startY;
        // Replaces the default offsets. With xRange 472 the array is {472, 236, 0, −236, −472}.
        mXRange = new int[]{xRange, xRange / 2, 0, -xRange / 2, -xRange};
        mYRange = yRange;
        // Fixed per instance, so createPath and getStartRotation see the same offset.
        mRandomPosition = new Random().nextInt(mXRange.length);
    }


    /**
     * The sign is opposite to the chosen offset. With mRotationRange at 0, the result is always
     * zero.
     */
    private float getStartRotation() {
        float rotation = 0.0f;
        if (mXRange[mRandomPosition] > 0) {
            rotation = -mRotationRange;
        } else if (mXRange[mRandomPosition] < 0) {
            rotation = mRotationRange;
        }
        return rotation;
    }

    //纵轴空间上的一条曲线
    private Path createPath() {
        int controlX = mXRange[mRandomPosition];
        Path path = new Path();
        path.moveTo(mInitX, mInitY);
        // The first control point equals the start, and the second sits at the offset halfway up.
        // The path therefore begins and ends at the same x and bulges toward the offset. With
        // startY 1785 and yRange 1785 it ends at y 0.
        path.cubicTo(mInitX,
                mInitY,
                controlX + mInitX, mInitY - mYRange / 2,
                mInitX,
                mInitY - mYRange);
        return path;
    }

    public void startAnimation(final View child, final ViewGroup parent) {
        if (child == null || parent == null) {
            return;
        }
        mAnim = new BubbleAnimation(createPath(), getStartRotation(), child);
        mAnim.setDuration(3000);//动画时长
        // The path translation is not kept once the animation ends.
        mAnim.setFillAfter(false);
        mAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (child != null) {
                    child.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (child != null) {
                    child.clearAnimation();
                }
                if (parent != null) {
                    // The child is removed once its animation finishes; this is what keeps
                    // BubbleView's child count down.
                    parent.removeView(child);
                }
                // Detaching the listener drops its references to the child and the parent.
                mAnim.setAnimationListener(null);
            }
        });
        child.startAnimation(mAnim);
    }


    public void cancelAnimation() {
        if (mAnim != null) {
            mAnim.cancel();
        }
    }

}

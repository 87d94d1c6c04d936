/*
 * Plays a paired card-flip on two views. The two animators are inflated once from animator
 * resources and reused for each flip: every call to startFlipAnimation retargets them to a front
 * and a back view, gives both the same camera distance and start delay, and starts them together.
 * release cancels both.
 */
package com.tormetra.lele.classafter.settlement.view.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.View;

import com.tormetra.lele.classafter.R;

//翻转动画
public class FlipItemAnimator {
    private static final String TAG = "FlipItemAnimator";

    private Animator front_animation;
    private Animator back_animation;
    private float mCameraDistance;

    public FlipItemAnimator(Context context){
        float scale = context.getResources().getDisplayMetrics().density; //获取当前屏幕的密度
        // The camera distance is scaled by screen density so the 3D perspective looks alike across
        // screens; for example, a density of 2 gives 16000.
        mCameraDistance = 8000 * scale;
        front_animation = AnimatorInflater.loadAnimator(context, R.animator.lele_settlement_item_flip_front_animator);
        back_animation = AnimatorInflater.loadAnimator(context, R.animator.lele_settlement_item_flip_back_animator);
    }

    /**
     * 开启翻转动画
     * @param layoutFront 正面布局
     * @param layoutBack 背面布局
     */
    public void startFlipAnimation(View layoutFront, View layoutBack, int delay, Animator.AnimatorListener animatorListener){
        // Only the front animation gets the listener, so the caller hears about the front half's
        // start and end.
        front_animation.addListener(animatorListener);
        layoutFront.setCameraDistance(mCameraDistance);
        layoutBack.setCameraDistance(mCameraDistance);
        front_animation.setTarget(layoutFront);  //设置对象
        front_animation.setStartDelay(delay);   //动画播放的延迟
        back_animation.setTarget(layoutBack);
        back_animation.setStartDelay(delay);

        front_animation.start();
        back_animation.start();
    }

    //释放动画
    public void release(){
        front_animation.cancel();
        back_animation.cancel();
    }
}

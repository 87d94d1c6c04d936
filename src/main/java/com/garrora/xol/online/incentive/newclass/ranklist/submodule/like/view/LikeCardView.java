/*
 * Card that shows the tutor's avatar and name from AppGlobal with a like Lottie animation, then
 * tells its listeners it is done after a fixed delay. It has no entry or exit animation of its
 * own, so RankListManagerView adds it, runs its default fade-and-scale in and slide out, and the
 * end notification is what starts that exit.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.TextView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model.LikeMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.view.ICardView;
import com.garrora.xol.online.incentive.newclass.ranklist.view.RankListManagerView;

public class LikeCardView extends ICardView<LikeMessageBundle> {
    private RoundedImageView headImage;
    private TextView tvName;
    private TALLottieAnimationView lavLike;

    public LikeCardView(Context context) {
        super(context);
    }

    public LikeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Runs from the ICardView constructor before this class's constructor body; these fields
        // have no initializers, so the views found here are not overwritten afterwards.
        inflate(getContext(), R.layout.online_xolsc_business_view_card_like, this);
        lavLike = findViewById(R.id.lav_like);
        headImage = findViewById(R.id.iv_normal_head);
        tvName = findViewById(R.id.tv_tutor_name);
    }

    /**
     * Returning false makes the manager run its default 500 ms slide to the right and then remove
     * the card.
     */
    @Override
    public boolean animatedOut(RankListManagerView parent, Animation.AnimationListener animationListener) {
        return false;

    }

    /**
     * Returning false makes the manager add this card to itself and fade and scale it in.
     */
    @Override
    public boolean animatedIn(RankListManagerView parent) {
        return false;
    }

    @Override
    public void onAnimateIn() {
        ImageManager.getInstance(getContext()).showImage(headImage, AppGlobal.getInstance().getmTeacherInfo().tutorAvatar, R.drawable.online_image_head_icon_default_tutor_rect);
        tvName.setText(AppGlobal.getInstance().getmTeacherInfo().tutorName);

        lavLike.setImageAssetsFolder("online_lottie_images/online_message_like");
        lavLike.setAnimation("online_lottie_json/online_message_like.json");
        // The Lottie animation starts 500 ms after entry, the length of the manager's default
        // entry animation.
        postDelayed(lavLike::playAnimation, 500);

        // After 4000 ms every listener gets the entity; the manager's listener then starts the
        // exit of its current card.
        postDelayed(() -> {
            for (AnimatedListener<LikeMessageBundle> listener : listeners) {
                listener.onAnimatedEnd(entity);
            }
        }, 4000);

    }

    @Override
    public void onAnimateInterrupt() {

    }

}

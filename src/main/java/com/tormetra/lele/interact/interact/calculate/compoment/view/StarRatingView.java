/*
 * Shows the settlement title for a star count as a static title image plus a Lottie star animation
 * whose frame range depends on the star value. The host sizes the background, title and animation
 * through setCLayoutParams, then calls loadData, which sets the title drawable and plays one
 * non-repeating frame range. For zero stars with isLock 0 it shows static images instead. The
 * composition is loaded at construction and again before each play, and detaching releases the
 * animation's bitmaps.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateAssesLog;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public class StarRatingView extends ConstraintLayout {

    private ImageView title;
    private ImageView bg;
    private InteractLottieAnimationView personStarLottieView;

    public StarRatingView(@NonNull Context context) {
        super(context);
        init(context);
    }


    public StarRatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarRatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this, so the child views are looked up once from the inflated
     * layout and the star animation is loaded straight away.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lele_interact_calculate_skills_person_star_view, this, true);
        bg = findViewById(R.id.skills_ps_set_title_bg);
        title = findViewById(R.id.skill_title_tv);
        personStarLottieView = findViewById(R.id.skill_title_lottie);
        initStarLottieView();
    }

    /**
     * Each ratio string is a ConstraintLayout width:height ratio and each float a height percent.
     * The background always gets vertical bias 1 and the animation bias 0, placing them at the
     * bottom and top of their vertical constraints; the title's bias comes from the caller (0.91
     * from the settlement screen).
     */
    public void setCLayoutParams(
            String bgRatioWHIs, float bgMatchConstraintPercentHeight,
            String titleRatioWHIs, float titleMatchConstraintPercentHeight, float titleVerticalBias,
            String titleLottieRatioWHIs, float titleLottieMatchConstraintPercentHeight
            ){
        if (bg!=null){
            ConstraintLayout.LayoutParams bgLayoutParams = (ConstraintLayout.LayoutParams) bg.getLayoutParams();
            bgLayoutParams.dimensionRatio = bgRatioWHIs;
            bgLayoutParams.matchConstraintPercentHeight = bgMatchConstraintPercentHeight;
            bgLayoutParams.verticalBias = 1;
        }

        if (title != null){
            ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
            titleLayoutParams.dimensionRatio = titleRatioWHIs;
            titleLayoutParams.matchConstraintPercentHeight = titleMatchConstraintPercentHeight;
            titleLayoutParams.verticalBias = titleVerticalBias;
        }

        if (personStarLottieView != null){
            ConstraintLayout.LayoutParams lottieLayoutParams = (ConstraintLayout.LayoutParams) personStarLottieView.getLayoutParams();
            lottieLayoutParams.dimensionRatio = titleLottieRatioWHIs;
            lottieLayoutParams.matchConstraintPercentHeight = titleLottieMatchConstraintPercentHeight;
            lottieLayoutParams.verticalBias = 0;
        }

    }

    /**
     * isLock matters only when star is zero or less: 0 shows the zero-star title, any other value
     * clears it. A star above 3 keeps whatever title was already set.
     */
    public void loadData(int star,int isLock) {
        CalculateAssesLog.logE("StarRatingView", "当前 star = " + star);
        if (title != null) {
            if (star > 0) {
                if (star == 1) {
                    title.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.lele_calculate_skill_title_tv_1));
                }

                if (star == 2) {
                    title.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.lele_calculate_skill_title_tv_2));
                }

                if (star == 3) {
                    title.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.lele_calculate_skill_title_tv_3));
                }
            }else {
                if (isLock == 0){
                    title.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.lele_calculate_skill_title_tv_0));
                }else {
                    title.setImageDrawable(null);
                }
            }
        }
        // The url is always empty, so loadLottie always takes the bundled star animation branch.
        String urlScore = "";
        loadLottie(urlScore, star,isLock);
    }

    /**
     * Stars 1, 2 and 3 play frames 44-66, 22-43 and 0-21. With no stars and isLock 0 the animation
     * view gets a static drawable instead. Locked or above-3 values leave the view as it was.
     */
    private void loadLottie(String url, int star,int isLock) {
        if (TextUtils.isEmpty(url)) {
            if (personStarLottieView != null) {
                if (star > 0) {
                    //根据不同的星级播放lottie
                    if (star == 1) {
                        playMinAndMaxFrame(44, 66);
                    }
                    if (star == 2) {
                        playMinAndMaxFrame(22, 43);
                    }
                    if (star == 3) {
                        playMinAndMaxFrame(0, 21);
                    }
                }else {
                    if (isLock == 0){
                        personStarLottieView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.lele_calculate_skill_star_title_tv_0));
                    }
                }
            }
        }
    }

    private void playMinAndMaxFrame(int min, int max) {
        if (personStarLottieView != null) {
            initStarLottieView();
            personStarLottieView.cancelAnimation();
            personStarLottieView.removeAllAnimatorListeners();
            personStarLottieView.setRepeatCount(0);
            personStarLottieView.setMinAndMaxFrame(min, max);
            // Pauses the animation when its single play ends. Because removeAllAnimatorListeners
            // runs first, only one such listener is attached at a time.
            personStarLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    personStarLottieView.pauseAnimation();
                }
            });
            personStarLottieView.playAnimation();
        }
    }

    /**
     * The composition is loaded here at construction, and again by playMinAndMaxFrame before it
     * sets a range and plays, since a static drawable may have replaced the animation.
     */
    private void initStarLottieView() {
        if (personStarLottieView != null) {
            personStarLottieView.cancelAnimation();
            personStarLottieView.removeAllAnimatorListeners();
            personStarLottieView.setImageAssetsFolder("lele_calculate_skill/star/images");
            personStarLottieView.setAnimation("lele_calculate_skill/star/data.json");
            personStarLottieView.setRepeatCount(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseRes();
    }
    private void releaseRes() {
        if (personStarLottieView != null) {
            // Frees the star animation's bitmaps once the view leaves the window.
            personStarLottieView.releaseLottieBitmap(true);
        }
    }
}

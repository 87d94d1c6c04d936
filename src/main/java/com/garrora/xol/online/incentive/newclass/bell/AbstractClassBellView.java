/*
 * Base view for the class bell: a subclass supplies the layout, binds its views in setUpView and
 * is asked, through setRootViewWidth, before each showing. starBellTimer hands the bell type to a
 * fresh ClassBellViewHelper with this view as its callback. When the helper's delay ends it calls
 * onShowTimeResult, which replays the stored type and onlyBell flag into showView. After the bell
 * duration it calls onCloseBellSound, which stops the sound, drops the Lottie view and hides the
 * layout. Detaching from the window cancels the animation, the media and the helper timers.
 */
package com.garrora.xol.online.incentive.newclass.bell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;

/**
 * 抽象的 上下课铃View
 */
public abstract class AbstractClassBellView extends ConstraintLayout implements ClassBellViewHelper.OnShowTimeCallBack {
    private static String TAG = AbstractClassBellView.class.getSimpleName();

    protected ConstraintLayout mRootView;
    protected ImageView mCLassBellBackground;
    protected ImageView mImageBell;
    protected TALLottieAnimationView mLottieAnimationView;
    private ObjectAnimator objectAnimator;
    private ClassBellType mClassBellType;
    private boolean mOnlyBell;

    protected ClassBellViewHelper mClassBellViewHelper;

    /**
     * Distance in pixels that the non-Lottie slide-in starts to the left of its resting place;
     * showView reads it right after calling setRootViewWidth.
     */
    protected int mRootViewWidth;

    public AbstractClassBellView(Context context) {
        super(context);
        initView();
    }

    public AbstractClassBellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AbstractClassBellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        inflate(getContext(), getLayout(), this);
        // Starts invisible so nothing shows until showView runs; unlike GONE, it still takes
        // layout space.
        setVisibility(View.INVISIBLE);
        setUpView();
    }

    protected abstract void setUpView();

    protected abstract int getLayout();

    /**
     * 显示出来
     */
    public void showView(ClassBellType ClassBellType, boolean onlyBell) {
        this.mClassBellType = ClassBellType;
        this.mOnlyBell = onlyBell;
        setRootViewWidth(ClassBellType);
        // Cancels a slide-in still running from an earlier call so two animators don't fight over
        // translationX.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        // With onlyBell only the sound below plays and the view stays invisible.
        if(onlyBell) {
            setVisibility(INVISIBLE);
        }else{
            setVisibility(View.VISIBLE);
            // On demoted devices or when Lottie is switched off, the view slides from
            // -mRootViewWidth to 0 over 500 ms and shows the static bell image; e.g. a width of
            // 300 starts it 300 px to the left.
            if(AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
                //没有lotti 动画
                objectAnimator = ObjectAnimator.ofFloat(this, "TranslationX", -mRootViewWidth, 0.0f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                mImageBell.setVisibility(VISIBLE);
                if (mLottieAnimationView != null) {
                    mLottieAnimationView.setVisibility(GONE);
                }
            }else{
                //有lotti 动画
                mImageBell.setVisibility(GONE);
                // The Lottie view is null after onCloseBellSound or detach, so a later showView on
                // this branch shows neither the bell image nor an animation.
                if (mLottieAnimationView != null) {
                    mLottieAnimationView.setVisibility(VISIBLE);
                    //lottie 图片所在的文件夹
                    mLottieAnimationView.setImageAssetsFolder("class_bell/images");
                    //动画 json 文件
                    mLottieAnimationView.setAnimation("class_bell/data.json");
                    mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);//设置无限循环次数
                    mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            setVisibility(View.VISIBLE);
                        }
                    });
                    mLottieAnimationView.playAnimation();
                }
            }

        }
        // Plays the attend sound in every case, onlyBell included; onCloseBellSound or detach
        // stops the media player.
        MediaPlayUtil.getInstance().playMedia(getContext(),R.raw.xolth_classbell_attend,true, new MediaPlayUtil.IMediaPlayCallBack() {
            @Override
            public void onCompletion() {

            }
        });
    }

    protected abstract void setRootViewWidth(ClassBellType classBellType);

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The media player is stopped only inside this check, so once onCloseBellSound has nulled
        // the Lottie view and stopped the sound, detach does not stop it again.
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.clearAnimation();
            mLottieAnimationView = null;
            MediaPlayUtil.getInstance().stopMediaPlayer();
        }
        // Cancels pending helper timers so their callbacks don't reach a detached view.
        if(mClassBellViewHelper !=null){
            mClassBellViewHelper.release();
        }
    }

    public void starBellTimer(ClassBellType ClassBellType, boolean onlyBell) {
        this.mClassBellType = ClassBellType;
        this.mOnlyBell = onlyBell;
        if (mClassBellViewHelper != null) {
            // Releases the previous helper's timers so a repeated call doesn't leave two
            // countdowns calling back into this view.
            mClassBellViewHelper.release();
        }
        mClassBellViewHelper = new ClassBellViewHelper(ClassBellType, this);
        mClassBellViewHelper.startTimer();
    }

    @Override
    public void onShowTimeResult() {
        showView(mClassBellType, mOnlyBell);
    }

    @Override
    public void onCloseBellSound() {
        MediaPlayUtil.getInstance().stopMediaPlayer();
        //移除 lootie动画
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.clearAnimation();
            mLottieAnimationView = null;
        }

        // GONE rather than INVISIBLE, so the layout stops taking space.
        setVisibility(GONE);
    }
}

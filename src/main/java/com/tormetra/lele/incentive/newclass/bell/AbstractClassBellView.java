/*
 * Base view for the class-bell announcement: subclasses supply the layout, view setup and width,
 * while this class shows the bell and plays a bell sound. starBellTimer hands scheduling to a
 * ClassBellViewHelper, which calls onShowTimeResult to display the bell and onCloseBellSound to
 * stop the sound and hide the view. The display style depends on the server plan's device type.
 * Types "C" and "D" slide a static bell image in from the left; any other type hides the image and
 * loops a Lottie animation. Detaching cancels the animation, releases the sound and stops the
 * helper's timers.
 */
package com.tormetra.lele.incentive.newclass.bell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieDrawable;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.newclass.messagebean.ClassBellType;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public abstract class AbstractClassBellView extends ConstraintLayout implements ClassBellViewHelper.OnShowTimeCallBack  {
    private static String TAG = "AbstractClassBellView";
    protected ImageView mCLassBellBackground;
    protected ImageView mImageBell;
    protected ConstraintLayout mRootView;
    protected int mRootViewWidth;
    protected TALLottieAnimationView mLottieAnimationView;
    protected ClassBellViewHelper mClassBellViewHelper;

    /**
     * Type and only-bell flag are stored so the helper's later callback can replay showView with
     * them.
     */
    private ClassBellType mClassBellType;
    private boolean mOnlyBell;
    private ObjectAnimator objectAnimator;
    /**
     * Raw sound resource last played, kept so the same player can be released; it is -1 until
     * showView runs.
     */
    int mpsResource=-1;

    public AbstractClassBellView(Context context) {
        super(context);
        initView();
    }

    public AbstractClassBellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AbstractClassBellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor, so subclass overrides of getLayout and setUpView execute during
     * super construction, before the subclass's own field initializers.
     */
    protected void initView() {
        inflate(getContext(), getLayout(), this);
        setVisibility(INVISIBLE);
        setUpView();
    }

    public void showView(ClassBellType classBellType, boolean isOnlyBell) {
        mClassBellType = classBellType;
        mOnlyBell = isOnlyBell;
        // The subclass sets mRootViewWidth here. This must happen before the slide animation
        // below, which starts at minus that width.
        setRootViewWidth(classBellType);
        // Cancels a slide still in progress so a repeated showView restarts from the left instead
        // of running two animators.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
            objectAnimator = null;
        }

        log("showView","ClassBellType:"+classBellType.name()+" isOnlyBell:"+isOnlyBell+" mRootViewWidth"+mRootViewWidth);
        // With isOnlyBell the view stays invisible, but the sound below still plays.
        if (isOnlyBell) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            if (!TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "C") && !TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "D")) {
                mImageBell.setVisibility(View.GONE);
                if (mLottieAnimationView != null) {
                    mLottieAnimationView.setVisibility(View.VISIBLE);
                    mLottieAnimationView.setImageAssetsFolder("lele_class_bell/images");
                    mLottieAnimationView.setAnimation("lele_class_bell/data.json");
                    mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                        }
                    });
                    mLottieAnimationView.playAnimation();
                }
            } else {
                log("showView","deviceType："+AppGlobal.getInstance().getServerPlanBean().deviceType);
                // Slides the whole view on translationX from -mRootViewWidth to 0 over 500 ms;
                // with a width of 400 it starts fully left of its laid-out position.
                objectAnimator = ObjectAnimator.ofFloat(this, "TranslationX", -mRootViewWidth, 0);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                mImageBell.setVisibility(View.VISIBLE);
                if (mLottieAnimationView != null) {
                    mLottieAnimationView.setVisibility(View.GONE);
                }
            }
        }
        // Begin and rest share the attend-class sound; finish and any other type get the
        // finish-class sound.
        if(mClassBellType==ClassBellType.CLASS_BELL_BEGIN || mClassBellType == ClassBellType.CLASS_BELL_REST) {
            mpsResource = R.raw.lele_incentive_class_bell_attend_class;
        }else{
            mpsResource = R.raw.lele_incentive_class_bell_finish_class;
        }
        MediaPlayUtil.getInstance().playMedia(getContext(), mpsResource, true, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.clearAnimation();
            mLottieAnimationView = null;
            MediaPlayUtil.getInstance().releasePlayer(mpsResource);
        }
        if (mClassBellViewHelper != null) {
            mClassBellViewHelper.release();
        }
    }

    /**
     * Stops the timers of any existing helper and replaces it, so only one schedule is pending per
     * view.
     */
    public void starBellTimer(ClassBellType classBellType, boolean isOnlyBell) {
        mClassBellType = classBellType;
        mOnlyBell = isOnlyBell;
        if (mClassBellViewHelper != null) {
            mClassBellViewHelper.release();
        }
        mClassBellViewHelper = new ClassBellViewHelper(classBellType, this);
        mClassBellViewHelper.startTimer();
    }

    @Override
    public void onShowTimeResult() {
        showView(mClassBellType, mOnlyBell);
    }

    /**
     * Called by the helper after the bell period. It drops the Lottie reference, so later showView
     * calls skip the Lottie branch, and hides the view with GONE.
     */
    @Override
    public void onCloseBellSound() {
        log("onCloseBellSound","ClassBellType:"+mClassBellType);
        MediaPlayUtil.getInstance().releasePlayer(mpsResource);
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.clearAnimation();
            mLottieAnimationView = null;
        }
        setVisibility(View.GONE);
    }

    protected abstract int getLayout();

    protected abstract void setUpView();

    protected abstract void setRootViewWidth(ClassBellType classBellType);

    private void log(String subModule, String content) {
        AliyunLogManager.logger().addMainModule(TAG)
                .addSubModule(subModule)
                .addObjContent("content", content).log();
    }
}

/*
 * An abstract floating mini view showing a teacher's name, a button image, a mic status icon and a
 * mic volume indicator during playback. Every constructor builds the fade animation and a
 * main-looper Handler before calling initView, in which the subclass must assign the protected
 * view fields that the setters use. isShowMic gates the mic icons: once it is false, setMicState
 * and setMicVoice leave them hidden. The fade logic waits three seconds at full opacity, then dims
 * to 0.25 over one second, and stopTimer or detaching from the window cancels the pending fade.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;

public abstract class BasePlaybackFloatMinTeacher extends ConstraintLayout {

    private static final long FADE_OUT_TIME = 3000;
    protected ImageView mIvBtn;
    protected TextView mTextName;
    protected ImageView mIvStatus;
    protected MicVolumeChangeView mIvChange;
    protected View mRootView;

    private Handler mHandler;
    private Animation mFadeOutAnimation;

    public BasePlaybackFloatMinTeacher(Context context) {
        super(context);
        // initView runs while the superclass constructor is still executing, so field initializers
        // declared in a subclass have not run yet and will overwrite anything initView assigns to
        // those fields.
        addAnimation();
        mHandler = new Handler(Looper.getMainLooper());
        initView();
    }

    public BasePlaybackFloatMinTeacher(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAnimation();
        mHandler = new Handler(Looper.getMainLooper());
        initView();
    }

    public BasePlaybackFloatMinTeacher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addAnimation();
        mHandler = new Handler(Looper.getMainLooper());
        initView();
    }

    private void addAnimation() {
        // Fades from full to 0.25 opacity in 1000 ms; fillAfter keeps the final frame until
        // onAnimationEnd takes over.
        mFadeOutAnimation = new AlphaAnimation(1f, 0.25f);
        mFadeOutAnimation.setDuration(1000);
        mFadeOutAnimation.setFillAfter(true);
        mFadeOutAnimation.setFillEnabled(true);
        mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Making the 0.25 alpha a real view property before clearing the animation keeps
                // the view dimmed after the animation object is removed.
                BasePlaybackFloatMinTeacher.this.setAlpha(0.25f);
                BasePlaybackFloatMinTeacher.this.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    protected abstract void initView();

    private boolean isShowMic;

    /**
     * false hides both icons at once; true only sets the flag, and the icons appear later through
     * setMicState or setMicVoice.
     */
    public void setMicShow(boolean show) {
        this.isShowMic = show;
        if (!show) {
            mIvStatus.setVisibility(GONE);
            mIvChange.setVisibility(GONE);
        }
    }

    public void setName(String name) {
        mTextName.setText(name);
    }


    public ImageView getBigView() {
        return mIvBtn;
    }

    private void startTimer() {
        // Restores full opacity first, so a view dimmed by an earlier fade is bright again for the
        // three-second wait.
        setAlpha(1);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFadeOutAnimation != null) {
                    startAnimation(mFadeOutAnimation);
                }
            }
        }, FADE_OUT_TIME);
    }

    private void stopTimer() {
        if (mHandler != null) {
            // Passing null removes every pending post on this handler, including a queued fade;
            // clearAnimation then stops a fade already running.
            mHandler.removeCallbacksAndMessages(null);
        }
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the queued fade so its runnable does not start an animation on a view that is no
        // longer attached.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        setVisibility(INVISIBLE);
    }

    public void setMicState(boolean state) {
        LogUtil.e(() -> "isShowMic1:" + isShowMic);
        if (isShowMic) {
            // The mapping is inverted: state true hides the status icon, and false shows it.
            mIvStatus.setVisibility(state ? GONE : VISIBLE);
        }

    }

    public void setMicVoice(boolean voice) {
        LogUtil.e(() -> "setMicVoice1:" + isShowMic);
        if (isShowMic)
            mIvChange.setVisibility(voice ? GONE : VISIBLE);
    }

    public void setVoice(int voice) {
        // The level goes to the indicator even when isShowMic is false; only its visibility is
        // gated.
        mIvChange.setVolume(voice);
    }

}

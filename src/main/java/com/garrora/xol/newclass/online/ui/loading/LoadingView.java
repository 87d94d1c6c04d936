/*
 * Inflates a layout with a loading panel of three slide images and an error panel with a reload
 * button, and lets callers show or hide each panel. Showing the loading panel starts a chained
 * bounce. Starting the first animator starts the second, which waits 250 ms, and starting the
 * second starts the third, which also waits 250 ms. When the third ends it restarts the first, so
 * the wave loops with no repeat count set. Hiding the panel cancels all three animators and
 * detaches their listeners, and reload clicks are forwarded to the registered listener.
 */
package com.garrora.xol.newclass.online.ui.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class LoadingView extends FrameLayout {

    private static final String TAG = "LoadingView";
    private View rootView;
    private ConstraintLayout cl_loading, cl_loading_error;
    private ImageView im_slide1, im_slide2, im_slide3;
    /**
     * Created on the first startAnimation and reused afterwards; stopAnimation only cancels them,
     * so the same instances run again on the next show.
     */
    private ObjectAnimator objectAnimatorY1, objectAnimatorY2, objectAnimatorY3;
    private Button button;
    /**
     * Kept as fields so stopAnimation can remove exactly the listeners that startAnimation added.
     */
    private Animator.AnimatorListener animatorListener1, animatorListener2, animatorListener3;

    public void setListener(LoadingView.listener listener) {
        this.listener = listener;
    }

    /**
     * Both click hooks go to MethodAgent before the trackSwitch check, so clicks are reported even
     * when this callback is skipped.
     */
    public interface listener {
        void Onclick();
    }

    private listener listener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with attachToRoot true, so rootView is this LoadingView itself and the child views
     * are looked up inside it.
     */
    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.online_xolsc_syn_screen_course_loading,
                this,
                true
        );
        im_slide1 = rootView.findViewById(R.id.im_slide1);
        im_slide2 = rootView.findViewById(R.id.im_slide2);
        im_slide3 = rootView.findViewById(R.id.im_slide3);
        cl_loading_error = rootView.findViewById(R.id.cl_loading_error);
        cl_loading = rootView.findViewById(R.id.cl_loading);
        button = rootView.findViewById(R.id.reloadBtn);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true the click is only reported, and
                // listener.Onclick is not called.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                listener.Onclick();
            }
        });
        // Both panels start hidden; stopAnimation does nothing here because no animator exists
        // yet.
        setLoadingShow(false);
        setLoadingErrorShow(false);
    }

    private void startAnimation() {
        // The current translation becomes the rest position, while -25f is an absolute target, so
        // an image at 0 moves to -25 px and back over 500 ms.
        float translationY1 = im_slide1.getTranslationY();
        if (objectAnimatorY1 == null) {
            objectAnimatorY1 = ObjectAnimator.ofFloat(im_slide1,
                    "translationY", translationY1, -25f, translationY1);
            objectAnimatorY1.setDuration(500);
            objectAnimatorY1.setRepeatMode(Animation.RESTART);
            // Repeat count 0 plays each bounce once; the looping comes from the listener chain
            // instead.
            objectAnimatorY1.setRepeatCount(0);
            animatorListener1 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationStart1");
                    // objectAnimatorY2 is created further down in this method before any animator
                    // starts, so it is not null when this runs.
                    objectAnimatorY2.start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationEnd1");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationCancel1");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        float translationY2 = im_slide2.getTranslationY();
        if (objectAnimatorY2 == null) {
            objectAnimatorY2 = ObjectAnimator.ofFloat(im_slide2,
                    "translationY", translationY2, -25f, translationY2);
            objectAnimatorY2.setDuration(500);
            objectAnimatorY2.setRepeatCount(0);
            objectAnimatorY2.setRepeatMode(Animation.RESTART);
            // The 250 ms delay puts the second slide behind the first, because its start is
            // triggered from the first animator's onAnimationStart.
            objectAnimatorY2.setStartDelay(250);
            animatorListener2 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationStart2");
                    objectAnimatorY3.start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationEnd2");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationCancel2");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        float translationY3 = im_slide3.getTranslationY();
        if (objectAnimatorY3 == null) {
            objectAnimatorY3 = ObjectAnimator.ofFloat(im_slide3,
                    "translationY", translationY3, -25f, translationY3);
            objectAnimatorY3.setDuration(500);
            objectAnimatorY3.setRepeatCount(0);
            objectAnimatorY3.setStartDelay(250);
            objectAnimatorY3.setRepeatMode(Animation.RESTART);
            animatorListener3 = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationStart3");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationEnd3");
                    // Closes the loop back to the first slide.
                    objectAnimatorY1.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    LogUtil.d(TAG, () -> "onAnimationCancel3");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        // Listeners are added on every call; stopAnimation removes them, so a show after a hide
        // does not attach a second copy that would fire each callback twice.
        objectAnimatorY1.addListener(animatorListener1);
        objectAnimatorY2.addListener(animatorListener2);
        objectAnimatorY3.addListener(animatorListener3);
        objectAnimatorY1.start();
    }

    public void setLoadingErrorShow(boolean show) {
        // Guards against a layout without this view, in which case findViewById returned null.
        if (cl_loading_error == null) {
            return;
        }
        if (show) {
            cl_loading_error.setVisibility(VISIBLE);
        } else {
            cl_loading_error.setVisibility(GONE);
        }
    }

    /**
     * The null checks let this run before startAnimation has ever built the animators.
     */
    private void stopAnimation() {
        if (objectAnimatorY1 != null) {
            objectAnimatorY1.cancel();
            objectAnimatorY1.removeListener(animatorListener1);
        }
        if (objectAnimatorY2 != null) {
            objectAnimatorY2.cancel();
            objectAnimatorY2.removeListener(animatorListener2);
        }
        if (objectAnimatorY3 != null) {
            objectAnimatorY3.cancel();
            objectAnimatorY3.removeListener(animatorListener3);
        }
    }

    public void setLoadingShow(boolean isShow) {
        if (cl_loading == null) {
            return;
        }
        if (isShow) {
            cl_loading.setVisibility(VISIBLE);
            startAnimation();
        } else {
            cl_loading.setVisibility(GONE);
            stopAnimation();
        }
    }
}

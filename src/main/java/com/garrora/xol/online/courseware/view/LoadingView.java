/*
 * A full-cover courseware loading panel that animates a sliding image while content loads.
 * loadStart slides the image in from the left, and when that slide ends an endless up-and-down bob
 * starts. loadSuccess cancels these, slides the image out to the right, then hides the panel and
 * sets a sticky bus flag. loadErr swaps to the error layout. Subclasses supply the views through
 * initLayout and the loading background through getLoadingBgResource. The three animators are
 * shared fields, and each start guards against restarting one that is already running.
 */
package com.garrora.xol.online.courseware.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.online.courseware.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class LoadingView
    extends ConstraintLayout {
  private static final int ANIM_DURATION = 500;//进出
  private static final int ANIM_IDLE_DURATION = 300;//待机
  protected ConstraintLayout cl_loading;
  protected ConstraintLayout cl_loading_error;
  protected TextView tvUnLoad;
  protected TextView tvProgress;
  protected View rootView;
  protected Button button;
  protected ImageView im_slide;
  /**
   * Must be set before the button can be clicked, because the click handler calls it without a
   * null check.
   */
  private listener listener;
  private ObjectAnimator animatorIn;
  private ObjectAnimator animatorIdle;
  private ObjectAnimator animatorOut;

  public void setListener(LoadingView.listener listener) {
    this.listener = listener;
  }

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
   * initLayout runs here, inside the superclass constructor and before the subclass's own field
   * initializers. It must assign rootView, button, tvProgress, tvUnLoad, cl_loading,
   * cl_loading_error and im_slide.
   */
  private void initView() {
    initLayout();
    rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_xolsc_23263A));
    button.setOnClickListener(view -> {
      MethodAgent.onViewClicked(view);
      listener.Onclick();
    });
    tvProgress.setText("");
    tvUnLoad.setVisibility(VISIBLE);
    // Starts hidden; loadStart or loadErr makes it visible.
    setVisibility(INVISIBLE);
  }

  private void startAnimation() {
    //开始
    if (animatorIn != null && animatorIn.isStarted()) {
      return;
    }
    // The slide starts half the panel width to the left. A width of 1000 gives endX -500, so
    // translationX goes from -500 to 0.
    int endX = (cl_loading.getWidth() >> 1) * -1;
    animatorIn = ObjectAnimator.ofFloat(im_slide, "translationX", endX, 0);
    animatorIn.setDuration(ANIM_DURATION);
    animatorIn.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Chains into the bob. On Android, cancel() also fires onAnimationEnd, so cancelling the
        // slide-in starts the bob as well.
        startIdleAnimation();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
      }
    });

    animatorIn.start();
  }

  private void startIdleAnimation() {
    if (animatorIdle != null && animatorIdle.isStarted()) {
      return;
    }
    // Uses a sixteenth of the image height. A height of 160 gives 10, so the image swings between
    // +10 and -10 every 300 ms, reversing until cancelled.
    int endY = (im_slide.getHeight() >> 4);
    animatorIdle = ObjectAnimator.ofFloat(im_slide, "translationY", endY, -1 * endY);
    animatorIdle.setRepeatMode(ValueAnimator.REVERSE);
    animatorIdle.setDuration(ANIM_IDLE_DURATION);
    animatorIdle.setRepeatCount(ValueAnimator.INFINITE);
    animatorIdle.start();
  }

  private void startOutAnimation() {
    if (animatorOut != null && animatorOut.isStarted()) {
      return;
    }
    int endX = (cl_loading.getWidth() >> 1);
    // Travels half the panel plus the image's own width so the image leaves completely. A width of
    // 1000 and an image of 200 give 700.
    endX += im_slide.getWidth();
    animatorOut = ObjectAnimator.ofFloat(im_slide, "translationX", 0, endX);
    animatorOut.setDuration(ANIM_DURATION);
    animatorOut.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The sticky value stays held for observers that subscribe later; the loading background
        // is dropped after the panel hides.
        setVisibility(INVISIBLE);
        //通知页面进度已到100
        LiveDataBus.get().withSticky("courseware_sticky_progress_int_100").setValue(true);

        if (cl_loading != null) {
          cl_loading.setBackground(null);
        }
      }
    });
    if (animatorOut.isStarted()) {
      return;
    }
    tvProgress.setVisibility(INVISIBLE);
    tvProgress.setText("");
    // Clears the vertical offset left by the cancelled bob, so the slide-out runs on a level line.
    im_slide.setTranslationY(0);
    animatorOut.start();
  }

  public void loadStart() {
    // All three load methods post their work, so it runs on the view's queue in call order rather
    // than inline.
    post(() -> {
      setVisibility(VISIBLE);
      tvProgress.setVisibility(GONE);
      tvUnLoad.setVisibility(VISIBLE);
      cl_loading.setBackgroundResource(getLoadingBgResource());
      cl_loading.setVisibility(VISIBLE);
      cl_loading_error.setVisibility(GONE);
      startAnimation();
    });
  }

  public void loadSuccess() {
    post(() -> {
      cancelAllAnim();
      startOutAnimation();
    });
  }

  public void loadErr() {
    post(() -> {
      setVisibility(VISIBLE);
      cancelAllAnim();
      cl_loading.setVisibility(INVISIBLE);
      cl_loading.setBackground(null);
      cl_loading_error.setVisibility(VISIBLE);
    });
  }

  /**
   * Runs without post, unlike the load methods. A progress of 0 shows "0%" next to the unloaded
   * text; any positive value hides that text.
   */
  public void setProgress(int progress) {
    if (progress > 0) {
      tvUnLoad.setVisibility(GONE);
    }
    tvProgress.setVisibility(VISIBLE);
    tvProgress.setText(progress + "%");
  }

  /**
   * Stops the endless bob once the view leaves the window.
   */
  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelAllAnim();
  }

  /**
   * The slide-in is cancelled before the bob: cancelling it fires its end listener, which starts
   * the bob, and the next check then stops that too.
   */
  private void cancelAllAnim() {
    if (animatorIn != null && animatorIn.isStarted()) {
      animatorIn.cancel();
    }
    if (animatorIdle != null && animatorIdle.isStarted()) {
      animatorIdle.cancel();
    }
    if (animatorOut != null && animatorOut.isStarted()) {
      animatorOut.cancel();
    }
  }

  protected abstract void initLayout();

  protected abstract int getLoadingBgResource();

  public interface listener {
    void Onclick();
  }
}

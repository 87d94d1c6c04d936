/*
 * Wraps the countdown timer layout, which pairs a Lottie animation view with the timer text inside
 * a ConstraintLayout root. The inflate overloads create the tree detached, attach it to parent
 * only when asked, and hand the root to bind. bind finds the animation view and then the timer,
 * building the binding only if both exist.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleCountDownTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * InteractLottieAnimationView is a project view type, so the layout must use that class or a
   * subclass under lottie_in_view for the cast in bind to succeed.
   */
  @NonNull
  public final InteractLottieAnimationView lottieInView;

  @NonNull
  public final TextView tvTimer;

  private LeleCountDownTimerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractLottieAnimationView lottieInView, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.lottieInView = lottieInView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleCountDownTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleCountDownTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here, so the inflated root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.lele_count_down_timer_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleCountDownTimerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The animation view is looked up first, so if lottie_in_view is missing tv_timer is never
    // searched and the message names lottie_in_view.
    missingId: {
      // lottie动画
      id = R.id.lottie_in_view;
      InteractLottieAnimationView lottieInView =
          (InteractLottieAnimationView) rootView.findViewById(id);
      if (lottieInView == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LeleCountDownTimerLayoutBinding((ConstraintLayout) rootView, lottieInView,
          tvTimer);
    }
    // getResourceName turns the id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to an animation container and a TALLottieAnimationView in the
 * lele_pad_view_seat_item_layout_anim layout, whose root must be a ConstraintLayout. inflate
 * builds a fresh view tree, adds it to a parent only when asked, and passes the new root to bind.
 * bind finds both views by ID or throws, naming the first ID that is missing.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.seats.R;

public final class LelePadViewSeatItemLayoutAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSeatAnimation;

  @NonNull
  public final TALLottieAnimationView lottieAnimation;

  private LelePadViewSeatItemLayoutAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSeatAnimation, @NonNull TALLottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.flSeatAnimation = flSeatAnimation;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemLayoutAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached, and its own layout_* attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadViewSeatItemLayoutAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the next line does the adding. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.lele_pad_view_seat_item_layout_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadViewSeatItemLayoutAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_seat_animation;
      FrameLayout flSeatAnimation = (FrameLayout) rootView.findViewById(id);
      if (flSeatAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      TALLottieAnimationView lottieAnimation = (TALLottieAnimationView) rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // both child lookups succeeded.
      return new LelePadViewSeatItemLayoutAnimBinding((ConstraintLayout) rootView,
          flSeatAnimation, lottieAnimation);
    }
    // id still holds the failed lookup's ID here, because the block can only be left this way
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

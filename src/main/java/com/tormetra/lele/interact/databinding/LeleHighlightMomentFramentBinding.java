/*
 * Gives typed access to six views in the lele_highlight_moment_frament layout: one
 * InteractLottieAnimationView, one FrameLayout and four ImageViews named for dark and light, left
 * and right spotlights. Instances come only from bind, and both inflate overloads end there. bind
 * checks the ids one after another. It either returns a fully populated binding or throws a
 * NullPointerException whose message carries the resource name of the first id not found. The
 * fields are public and final, so callers read the views directly but cannot replace them.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleHighlightMomentFramentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteractLottieAnimationView leleHighlightLottieView;

  /**
   * Only its presence is checked; this binding adds nothing to it, so any children it has come
   * from the layout file or from callers.
   */
  @NonNull
  public final FrameLayout leleHighlightMomentFlStageBgContainer;

  @NonNull
  public final ImageView leleHighlightMomentIvSpotlightDarkLeft;

  @NonNull
  public final ImageView leleHighlightMomentIvSpotlightDarkRight;

  @NonNull
  public final ImageView leleHighlightMomentIvSpotlightLightLeft;

  @NonNull
  public final ImageView leleHighlightMomentIvSpotlightLightRight;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LeleHighlightMomentFramentBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractLottieAnimationView leleHighlightLottieView,
      @NonNull FrameLayout leleHighlightMomentFlStageBgContainer,
      @NonNull ImageView leleHighlightMomentIvSpotlightDarkLeft,
      @NonNull ImageView leleHighlightMomentIvSpotlightDarkRight,
      @NonNull ImageView leleHighlightMomentIvSpotlightLightLeft,
      @NonNull ImageView leleHighlightMomentIvSpotlightLightRight) {
    this.rootView = rootView;
    this.leleHighlightLottieView = leleHighlightLottieView;
    this.leleHighlightMomentFlStageBgContainer = leleHighlightMomentFlStageBgContainer;
    this.leleHighlightMomentIvSpotlightDarkLeft = leleHighlightMomentIvSpotlightDarkLeft;
    this.leleHighlightMomentIvSpotlightDarkRight = leleHighlightMomentIvSpotlightDarkRight;
    this.leleHighlightMomentIvSpotlightLightLeft = leleHighlightMomentIvSpotlightLightLeft;
    this.leleHighlightMomentIvSpotlightLightRight = leleHighlightMomentIvSpotlightLightRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleHighlightMomentFramentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleHighlightMomentFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so bind gets the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.lele_highlight_moment_frament, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleHighlightMomentFramentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order is lottie view, stage container, then dark-left, dark-right, light-left,
    // light-right; if only the light-right image is absent, five lookups succeed, the sixth
    // breaks, and id holds lele_highlight_moment_iv_spotlight_light_right.
    missingId: {
      id = R.id.lele_highlight_lottie_view;
      InteractLottieAnimationView leleHighlightLottieView = rootView.findViewById(id);
      if (leleHighlightLottieView == null) {
        break missingId;
      }

      id = R.id.lele_highlight_moment_fl_stage_bg_container;
      FrameLayout leleHighlightMomentFlStageBgContainer = rootView.findViewById(id);
      if (leleHighlightMomentFlStageBgContainer == null) {
        break missingId;
      }

      id = R.id.lele_highlight_moment_iv_spotlight_dark_left;
      ImageView leleHighlightMomentIvSpotlightDarkLeft = rootView.findViewById(id);
      if (leleHighlightMomentIvSpotlightDarkLeft == null) {
        break missingId;
      }

      id = R.id.lele_highlight_moment_iv_spotlight_dark_right;
      ImageView leleHighlightMomentIvSpotlightDarkRight = rootView.findViewById(id);
      if (leleHighlightMomentIvSpotlightDarkRight == null) {
        break missingId;
      }

      id = R.id.lele_highlight_moment_iv_spotlight_light_left;
      ImageView leleHighlightMomentIvSpotlightLightLeft = rootView.findViewById(id);
      if (leleHighlightMomentIvSpotlightLightLeft == null) {
        break missingId;
      }

      id = R.id.lele_highlight_moment_iv_spotlight_light_right;
      ImageView leleHighlightMomentIvSpotlightLightRight = rootView.findViewById(id);
      if (leleHighlightMomentIvSpotlightLightRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top view of the layout is not a
      // ConstraintLayout.
      return new LeleHighlightMomentFramentBinding((ConstraintLayout) rootView,
          leleHighlightLottieView, leleHighlightMomentFlStageBgContainer,
          leleHighlightMomentIvSpotlightDarkLeft, leleHighlightMomentIvSpotlightDarkRight,
          leleHighlightMomentIvSpotlightLightLeft, leleHighlightMomentIvSpotlightLightRight);
    }
    // getResourceName expands the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

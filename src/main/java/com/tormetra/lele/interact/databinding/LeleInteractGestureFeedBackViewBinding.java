/*
 * Gives typed access to the gesture feedback layout: two Space views, two ImageViews, a Lottie
 * view and an IncentiveGradientTextView under a ConstraintLayout root. bind checks each child in a
 * fixed order and fails on the first absent one. consRoot needs no lookup because it is the root
 * itself, and the inflate overloads only produce the root view and then hand it to bind.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractGestureFeedBackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * Refers to the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgDk;

  @NonNull
  public final ImageView imgEncourageBg;

  @NonNull
  public final Space lottieBottomSpace;

  @NonNull
  public final InteractLottieAnimationView lottieDk;

  @NonNull
  public final IncentiveGradientTextView tvPointNum;

  private LeleInteractGestureFeedBackViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout consRoot, @NonNull ImageView imgDk,
      @NonNull ImageView imgEncourageBg, @NonNull Space lottieBottomSpace,
      @NonNull InteractLottieAnimationView lottieDk,
      @NonNull IncentiveGradientTextView tvPointNum) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.consRoot = consRoot;
    this.imgDk = imgDk;
    this.imgEncourageBg = imgEncourageBg;
    this.lottieBottomSpace = lottieBottomSpace;
    this.lottieDk = lottieDk;
    this.tvPointNum = tvPointNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractGestureFeedBackViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractGestureFeedBackViewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false here so that the inflated root, not parent, is what bind inspects and
    // what getRoot returns.
    View root = inflater.inflate(R.layout.lele_interact_gesture_feed_back_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractGestureFeedBackViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The root doubles as consRoot. This cast runs before the later lookups, so a root that is
      // not a ConstraintLayout fails with ClassCastException even if bottom_space was found.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.img_dk;
      ImageView imgDk = rootView.findViewById(id);
      if (imgDk == null) {
        break missingId;
      }

      id = R.id.img_encourage_bg;
      ImageView imgEncourageBg = rootView.findViewById(id);
      if (imgEncourageBg == null) {
        break missingId;
      }

      id = R.id.lottie_bottom_space;
      Space lottieBottomSpace = rootView.findViewById(id);
      if (lottieBottomSpace == null) {
        break missingId;
      }

      id = R.id.lottie_dk;
      InteractLottieAnimationView lottieDk = rootView.findViewById(id);
      if (lottieDk == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      IncentiveGradientTextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      // Passing rootView and consRoot as separate arguments still puts one ConstraintLayout in
      // both fields.
      return new LeleInteractGestureFeedBackViewBinding((ConstraintLayout) rootView, bottomSpace,
          consRoot, imgDk, imgEncourageBg, lottieBottomSpace, lottieDk, tvPointNum);
    }
    // For example, with img_dk present but lottie_dk absent, the last assignment before the break
    // was R.id.lottie_dk, so the message names lottie_dk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

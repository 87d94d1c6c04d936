/*
 * Binds the lele_incentive_speach_eva_feed_back_view layout to typed fields for five child views
 * and for the root, which is exposed twice: as consRoot and through getRoot. Both inflate
 * overloads delegate to bind. bind checks the ids in a fixed order and builds the object only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleIncentiveSpeachEvaFeedBackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgEncourageBg;

  @NonNull
  public final Space lottieBottomSpace;

  @NonNull
  public final InteractLottieAnimationView lottieDk;

  @NonNull
  public final IncentiveGradientTextView tvEvePoint;

  private LeleIncentiveSpeachEvaFeedBackViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout consRoot,
      @NonNull ImageView imgEncourageBg, @NonNull Space lottieBottomSpace,
      @NonNull InteractLottieAnimationView lottieDk,
      @NonNull IncentiveGradientTextView tvEvePoint) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.consRoot = consRoot;
    this.imgEncourageBg = imgEncourageBg;
    this.lottieBottomSpace = lottieBottomSpace;
    this.lottieDk = lottieDk;
    this.tvEvePoint = tvEvePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveSpeachEvaFeedBackViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveSpeachEvaFeedBackViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by the explicit addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.lele_incentive_speach_eva_feed_back_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveSpeachEvaFeedBackViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // bottom_space is checked before the root cast below, so a tree missing it fails with the
      // missing-id NullPointerException even if its root is not a ConstraintLayout.
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      // consRoot is the root itself rather than a child found by id, so it can never be missing. A
      // root of another type throws ClassCastException here.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.img_encourage_bg;
      ImageView imgEncourageBg = rootView.findViewById(id);
      if (imgEncourageBg == null) {
        break missingId;
      }

      // For example, if bottom_space and img_encourage_bg are found but lottie_bottom_space is
      // not, id equals R.id.lottie_bottom_space at the break, and lottie_dk and tv_eve_point are
      // never looked up.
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

      id = R.id.tv_eve_point;
      // The assignment casts the found view, so a plain TextView under tv_eve_point would throw
      // ClassCastException rather than reach the break.
      IncentiveGradientTextView tvEvePoint = rootView.findViewById(id);
      if (tvEvePoint == null) {
        break missingId;
      }

      return new LeleIncentiveSpeachEvaFeedBackViewBinding((ConstraintLayout) rootView, bottomSpace,
          consRoot, imgEncourageBg, lottieBottomSpace, lottieDk, tvEvePoint);
    }
    // Resolves the id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

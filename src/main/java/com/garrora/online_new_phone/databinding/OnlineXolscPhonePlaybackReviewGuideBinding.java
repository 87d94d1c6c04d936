/*
 * Binds the ConstraintLayout of a multi-step guide overlay. It holds five AppCompatButtons, four
 * ConstraintLayout Groups, eleven AppCompatImageViews, a TALLottieAnimationView and an
 * AppCompatTextView, all required. inflate creates the layout and passes it to bind, which checks
 * the 22 IDs one by one in field order and throws naming the first absent one. Only when every
 * lookup passes is the wrapper built, through a constructor that takes the root plus all 22 views
 * in that same order.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

public final class OnlineXolscPhonePlaybackReviewGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor and bind both use the same field order: buttons, groups, images, the animation
   * view, then the text view.
   */
  @NonNull
  public final AppCompatButton btnReviewGuideSkip;

  @NonNull
  public final AppCompatButton btnReviewNextStep;

  @NonNull
  public final AppCompatButton btnReviewNextStep1;

  @NonNull
  public final AppCompatButton btnReviewNextStep2;

  @NonNull
  public final AppCompatButton btnReviewNextStep3;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies its visibility and elevation to the
   * views it references in the layout, so setting visibility on one of the four Group fields also
   * changes those referenced views.
   */
  @NonNull
  public final Group groupReviewGuide;

  /**
   * The numbered groups 1 to 3 are separate Group instances, each with its own ID and referenced
   * views.
   */
  @NonNull
  public final Group groupReviewGuide1;

  @NonNull
  public final Group groupReviewGuide2;

  @NonNull
  public final Group groupReviewGuide3;

  /**
   * The two bar images are separate views. The one without a digit has ID iv_review_guide_bar, and
   * the one with a digit has iv_review_guide_bar1.
   */
  @NonNull
  public final AppCompatImageView ivReviewGuideBar;

  @NonNull
  public final AppCompatImageView ivReviewGuideBar1;

  @NonNull
  public final AppCompatImageView ivReviewGuideCatalog;

  @NonNull
  public final AppCompatImageView ivReviewGuideDk1;

  @NonNull
  public final AppCompatImageView ivReviewGuideDk2;

  @NonNull
  public final AppCompatImageView ivReviewGuideDk3;

  @NonNull
  public final AppCompatImageView ivReviewGuideHint1;

  @NonNull
  public final AppCompatImageView ivReviewGuideHint2;

  @NonNull
  public final AppCompatImageView ivReviewGuideHint3;

  @NonNull
  public final AppCompatImageView ivReviewGuideKeypoint;

  @NonNull
  public final AppCompatImageView ivReviewGuideKeypoint1;

  /**
   * Must be the custom animation class or a subclass in the layout, since findViewById's result is
   * assigned to this declared type.
   */
  @NonNull
  public final TALLottieAnimationView lottieReviewGuidePlay;

  /**
   * AppCompatTextView rather than plain TextView, so the layout must declare that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvReviewGuideHint;

  /**
   * Private and reached only from bind, which passes arguments positionally in this exact order.
   * Since many arguments share a type, reordering parameters without reordering the call would
   * silently swap views instead of failing to build.
   */
  private OnlineXolscPhonePlaybackReviewGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReviewGuideSkip, @NonNull AppCompatButton btnReviewNextStep,
      @NonNull AppCompatButton btnReviewNextStep1, @NonNull AppCompatButton btnReviewNextStep2,
      @NonNull AppCompatButton btnReviewNextStep3, @NonNull Group groupReviewGuide,
      @NonNull Group groupReviewGuide1, @NonNull Group groupReviewGuide2,
      @NonNull Group groupReviewGuide3, @NonNull AppCompatImageView ivReviewGuideBar,
      @NonNull AppCompatImageView ivReviewGuideBar1,
      @NonNull AppCompatImageView ivReviewGuideCatalog,
      @NonNull AppCompatImageView ivReviewGuideDk1, @NonNull AppCompatImageView ivReviewGuideDk2,
      @NonNull AppCompatImageView ivReviewGuideDk3, @NonNull AppCompatImageView ivReviewGuideHint1,
      @NonNull AppCompatImageView ivReviewGuideHint2,
      @NonNull AppCompatImageView ivReviewGuideHint3,
      @NonNull AppCompatImageView ivReviewGuideKeypoint,
      @NonNull AppCompatImageView ivReviewGuideKeypoint1,
      @NonNull TALLottieAnimationView lottieReviewGuidePlay,
      @NonNull AppCompatTextView tvReviewGuideHint) {
    this.rootView = rootView;
    this.btnReviewGuideSkip = btnReviewGuideSkip;
    this.btnReviewNextStep = btnReviewNextStep;
    this.btnReviewNextStep1 = btnReviewNextStep1;
    this.btnReviewNextStep2 = btnReviewNextStep2;
    this.btnReviewNextStep3 = btnReviewNextStep3;
    this.groupReviewGuide = groupReviewGuide;
    this.groupReviewGuide1 = groupReviewGuide1;
    this.groupReviewGuide2 = groupReviewGuide2;
    this.groupReviewGuide3 = groupReviewGuide3;
    this.ivReviewGuideBar = ivReviewGuideBar;
    this.ivReviewGuideBar1 = ivReviewGuideBar1;
    this.ivReviewGuideCatalog = ivReviewGuideCatalog;
    this.ivReviewGuideDk1 = ivReviewGuideDk1;
    this.ivReviewGuideDk2 = ivReviewGuideDk2;
    this.ivReviewGuideDk3 = ivReviewGuideDk3;
    this.ivReviewGuideHint1 = ivReviewGuideHint1;
    this.ivReviewGuideHint2 = ivReviewGuideHint2;
    this.ivReviewGuideHint3 = ivReviewGuideHint3;
    this.ivReviewGuideKeypoint = ivReviewGuideKeypoint;
    this.ivReviewGuideKeypoint1 = ivReviewGuideKeypoint1;
    this.lottieReviewGuidePlay = lottieReviewGuidePlay;
    this.tvReviewGuideHint = tvReviewGuideHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast. The child fields are views inside it, and the group fields
    // apply their visibility to the views they reference.
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhonePlaybackReviewGuideBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhonePlaybackReviewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given. Attaching is always done
    // separately so that bind receives the root view and not the parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_playback_review_guide, parent, false);
    // A null parent here causes a NullPointerException, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhonePlaybackReviewGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so whichever lookup returns null leaves its own ID
      // in id for the error below.
      id = R.id.btn_review_guide_skip;
      AppCompatButton btnReviewGuideSkip = rootView.findViewById(id);
      if (btnReviewGuideSkip == null) {
        break missingId;
      }

      id = R.id.btn_review_next_step;
      AppCompatButton btnReviewNextStep = rootView.findViewById(id);
      if (btnReviewNextStep == null) {
        break missingId;
      }

      id = R.id.btn_review_next_step1;
      AppCompatButton btnReviewNextStep1 = rootView.findViewById(id);
      if (btnReviewNextStep1 == null) {
        break missingId;
      }

      id = R.id.btn_review_next_step2;
      AppCompatButton btnReviewNextStep2 = rootView.findViewById(id);
      if (btnReviewNextStep2 == null) {
        break missingId;
      }

      id = R.id.btn_review_next_step3;
      AppCompatButton btnReviewNextStep3 = rootView.findViewById(id);
      if (btnReviewNextStep3 == null) {
        break missingId;
      }

      // The Group IDs use underscores before the digit, as in group_review_guide_1, while the
      // button and image IDs do not, as in btn_review_next_step1. This matters when matching field
      // names to layout IDs.
      id = R.id.group_review_guide;
      Group groupReviewGuide = rootView.findViewById(id);
      if (groupReviewGuide == null) {
        break missingId;
      }

      id = R.id.group_review_guide_1;
      Group groupReviewGuide1 = rootView.findViewById(id);
      if (groupReviewGuide1 == null) {
        break missingId;
      }

      id = R.id.group_review_guide_2;
      Group groupReviewGuide2 = rootView.findViewById(id);
      if (groupReviewGuide2 == null) {
        break missingId;
      }

      id = R.id.group_review_guide_3;
      Group groupReviewGuide3 = rootView.findViewById(id);
      if (groupReviewGuide3 == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_bar;
      AppCompatImageView ivReviewGuideBar = rootView.findViewById(id);
      if (ivReviewGuideBar == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_bar1;
      AppCompatImageView ivReviewGuideBar1 = rootView.findViewById(id);
      if (ivReviewGuideBar1 == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_catalog;
      AppCompatImageView ivReviewGuideCatalog = rootView.findViewById(id);
      if (ivReviewGuideCatalog == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_dk1;
      AppCompatImageView ivReviewGuideDk1 = rootView.findViewById(id);
      if (ivReviewGuideDk1 == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_dk2;
      AppCompatImageView ivReviewGuideDk2 = rootView.findViewById(id);
      if (ivReviewGuideDk2 == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_dk3;
      AppCompatImageView ivReviewGuideDk3 = rootView.findViewById(id);
      if (ivReviewGuideDk3 == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_hint1;
      AppCompatImageView ivReviewGuideHint1 = rootView.findViewById(id);
      if (ivReviewGuideHint1 == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_hint2;
      AppCompatImageView ivReviewGuideHint2 = rootView.findViewById(id);
      if (ivReviewGuideHint2 == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_hint3;
      AppCompatImageView ivReviewGuideHint3 = rootView.findViewById(id);
      if (ivReviewGuideHint3 == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_keypoint;
      AppCompatImageView ivReviewGuideKeypoint = rootView.findViewById(id);
      if (ivReviewGuideKeypoint == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_keypoint1;
      AppCompatImageView ivReviewGuideKeypoint1 = rootView.findViewById(id);
      if (ivReviewGuideKeypoint1 == null) {
        break missingId;
      }

      // The only custom view type in this layout. If the layout declares it as another class, the
      // lookup's assignment throws ClassCastException instead of reporting a missing ID.
      id = R.id.lottie_review_guide_play;
      TALLottieAnimationView lottieReviewGuidePlay = rootView.findViewById(id);
      if (lottieReviewGuidePlay == null) {
        break missingId;
      }

      // The last lookup. Once it passes, no break is possible and the wrapper is built.
      id = R.id.tv_review_guide_hint;
      AppCompatTextView tvReviewGuideHint = rootView.findViewById(id);
      if (tvReviewGuideHint == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the local variables share
      // the field names, so an order mismatch shows up by reading the two lists side by side.
      return new OnlineXolscPhonePlaybackReviewGuideBinding((ConstraintLayout) rootView,
          btnReviewGuideSkip, btnReviewNextStep, btnReviewNextStep1, btnReviewNextStep2,
          btnReviewNextStep3, groupReviewGuide, groupReviewGuide1, groupReviewGuide2,
          groupReviewGuide3, ivReviewGuideBar, ivReviewGuideBar1, ivReviewGuideCatalog,
          ivReviewGuideDk1, ivReviewGuideDk2, ivReviewGuideDk3, ivReviewGuideHint1,
          ivReviewGuideHint2, ivReviewGuideHint3, ivReviewGuideKeypoint, ivReviewGuideKeypoint1,
          lottieReviewGuidePlay, tvReviewGuideHint);
    }
    // Reached only after a break. With several views missing, the name shown is the first in
    // lookup order, and the others surface only after that one is added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

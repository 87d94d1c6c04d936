/*
 * Binds the full-screen animation layout: a ConstraintLayout root with two TextViews, two nested
 * ConstraintLayouts and two TALLottieAnimationViews. Both inflate overloads inflate the layout
 * resource and call bind. bind looks up the six ids in a fixed order and constructs the object
 * only after all six are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleAiExpressionFullAninaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ConstraintLayout fullContainerDialog;

  @NonNull
  public final ConstraintLayout fullLottieContainer;

  /**
   * Shares its type with startStopLottie, so only the id tells the two apart; swapping
   * start_image_lottie and start_stop_lottie in the layout swaps these fields with no error.
   */
  @NonNull
  public final TALLottieAnimationView startImageLottie;

  @NonNull
  public final TALLottieAnimationView startStopLottie;

  @NonNull
  public final TextView tipTv;

  /**
   * Private; bind calls it only after all six lookups have succeeded.
   */
  private LeleAiExpressionFullAninaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTv, @NonNull ConstraintLayout fullContainerDialog,
      @NonNull ConstraintLayout fullLottieContainer,
      @NonNull TALLottieAnimationView startImageLottie,
      @NonNull TALLottieAnimationView startStopLottie, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.fullContainerDialog = fullContainerDialog;
    this.fullLottieContainer = fullLottieContainer;
    this.startImageLottie = startImageLottie;
    this.startStopLottie = startStopLottie;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionFullAninaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionFullAninaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; a true
    // attachToParent with a null parent throws in addView below.
    View root = inflater.inflate(R.layout.lele_ai_expression_full_anina_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionFullAninaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run action text, dialog container, lottie container, start image, start stop, then
    // tip text; when several are missing, the earliest in that list is reported.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.full_container_dialog;
      ConstraintLayout fullContainerDialog = rootView.findViewById(id);
      if (fullContainerDialog == null) {
        break missingId;
      }

      id = R.id.full_lottie_container;
      ConstraintLayout fullLottieContainer = rootView.findViewById(id);
      if (fullLottieContainer == null) {
        break missingId;
      }

      id = R.id.start_image_lottie;
      // A view with this id that is not a TALLottieAnimationView throws ClassCastException here
      // rather than failing the null check.
      TALLottieAnimationView startImageLottie = rootView.findViewById(id);
      if (startImageLottie == null) {
        break missingId;
      }

      id = R.id.start_stop_lottie;
      TALLottieAnimationView startStopLottie = rootView.findViewById(id);
      if (startStopLottie == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // six lookups have passed.
      return new LeleAiExpressionFullAninaLayoutBinding((ConstraintLayout) rootView, actionTv,
          fullContainerDialog, fullLottieContainer, startImageLottie, startStopLottie, tipTv);
    }
    // The message carries the package:type/entry name, for example one ending in id/tip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

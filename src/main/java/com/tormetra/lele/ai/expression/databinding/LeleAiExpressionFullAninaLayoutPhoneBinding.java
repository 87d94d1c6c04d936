/*
 * Wraps one inflated phone layout whose root is a ConstraintLayout and exposes six of its children
 * as final fields: two TextViews, two nested ConstraintLayouts and two TALLottieAnimationView
 * instances. Both inflate overloads end in bind, which looks each child up once by ID and either
 * builds the holder or throws. Because of this, any instance that exists has all six children
 * present, and callers can read the fields without calling findViewById again.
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

public final class LeleAiExpressionFullAninaLayoutPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ConstraintLayout fullContainerDialog;

  @NonNull
  public final ConstraintLayout fullLottieContainer;

  @NonNull
  public final TALLottieAnimationView startImageLottie;

  @NonNull
  public final TALLottieAnimationView startStopLottie;

  @NonNull
  public final TextView tipTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LeleAiExpressionFullAninaLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleAiExpressionFullAninaLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionFullAninaLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters come from it. attachToRoot is false so
    // that inflate returns the layout root rather than the parent, and attaching is then done
    // explicitly below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lele_ai_expression_full_anina_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionFullAninaLayoutPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and id always holds the ID just tried, so after a break it names
    // the first missing view. For example, if action_tv is found but full_container_dialog is not,
    // the message names full_container_dialog.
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

      return new LeleAiExpressionFullAninaLayoutPhoneBinding((ConstraintLayout) rootView, actionTv,
          fullContainerDialog, fullLottieContainer, startImageLottie, startStopLottie, tipTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the online_xolsc_business_answer_feedback_phone layout: a ConstraintLayout root with an
 * ImageView, three TALLottieAnimationView instances and two TextViews, exposed as final fields.
 * Inflation through either overload ends in bind. bind resolves the six children in a fixed order
 * and throws before construction if any is absent. A built binding therefore gives callers direct,
 * non-null access to every animation view and both text views.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

public final class OnlineXolscBusinessAnswerFeedbackPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackPanel;

  /**
   * The three animation fields share one view type, and bind tells them apart only by resource id.
   * Whichever view carries each id in the layout is the one bound to the matching field.
   */
  @NonNull
  public final TALLottieAnimationView talDakuanLottieAnimationView;

  @NonNull
  public final TALLottieAnimationView talDakuanLottieAnimationViewBreath;

  @NonNull
  public final TALLottieAnimationView talEngeryLottieAnimationView;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvTopDesc;

  private OnlineXolscBusinessAnswerFeedbackPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackPanel,
      @NonNull TALLottieAnimationView talDakuanLottieAnimationView,
      @NonNull TALLottieAnimationView talDakuanLottieAnimationViewBreath,
      @NonNull TALLottieAnimationView talEngeryLottieAnimationView, @NonNull TextView tvBottomDesc,
      @NonNull TextView tvTopDesc) {
    this.rootView = rootView;
    this.ivBackPanel = ivBackPanel;
    this.talDakuanLottieAnimationView = talDakuanLottieAnimationView;
    this.talDakuanLottieAnimationViewBreath = talDakuanLottieAnimationViewBreath;
    this.talEngeryLottieAnimationView = talEngeryLottieAnimationView;
    this.tvBottomDesc = tvBottomDesc;
    this.tvTopDesc = tvTopDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessAnswerFeedbackPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form passes a null parent and false, so the root takes no LayoutParams from a container
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessAnswerFeedbackPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means this call returns the feedback root rather than the parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_answer_feedback_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessAnswerFeedbackPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. The three animation views are checked after iv_back_panel and
    // before the text views, so a layout missing both tal_engery_lottie_animation_view and
    // tv_top_desc reports only tal_engery_lottie_animation_view.
    missingId: {
      id = R.id.iv_back_panel;
      ImageView ivBackPanel = rootView.findViewById(id);
      if (ivBackPanel == null) {
        break missingId;
      }

      id = R.id.tal_dakuan_lottie_animation_view;
      TALLottieAnimationView talDakuanLottieAnimationView = rootView.findViewById(id);
      if (talDakuanLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tal_dakuan_lottie_animation_view_breath;
      TALLottieAnimationView talDakuanLottieAnimationViewBreath = rootView.findViewById(id);
      if (talDakuanLottieAnimationViewBreath == null) {
        break missingId;
      }

      id = R.id.tal_engery_lottie_animation_view;
      TALLottieAnimationView talEngeryLottieAnimationView = rootView.findViewById(id);
      if (talEngeryLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = rootView.findViewById(id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_top_desc;
      TextView tvTopDesc = rootView.findViewById(id);
      if (tvTopDesc == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. It throws ClassCastException if the view
      // passed to bind is not itself a ConstraintLayout.
      return new OnlineXolscBusinessAnswerFeedbackPhoneBinding((ConstraintLayout) rootView,
          ivBackPanel, talDakuanLottieAnimationView, talDakuanLottieAnimationViewBreath,
          talEngeryLottieAnimationView, tvBottomDesc, tvTopDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

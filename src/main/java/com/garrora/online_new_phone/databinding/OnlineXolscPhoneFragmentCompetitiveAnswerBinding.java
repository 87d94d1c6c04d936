/*
 * Binds the competitive answer fragment layout: an answer button and a second animation view, both
 * TALLottieAnimationView, a success-tips container with its background view, and a bottom toast
 * text. inflate creates the root, optionally attaches it to a parent and passes it to bind. bind
 * finds the five children by id in turn and throws with the resource name of the first missing
 * one.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

public final class OnlineXolscPhoneFragmentCompetitiveAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same class as talAnimationView, so the two are told apart only by id; swapping their ids in
   * the layout would swap the fields without any error.
   */
  @NonNull
  public final TALLottieAnimationView competitiveAnswerButton;

  @NonNull
  public final ConstraintLayout competitiveAnswerSuccessTips;

  @NonNull
  public final View competitiveAnswerTipsBg;

  @NonNull
  public final TALLottieAnimationView talAnimationView;

  @NonNull
  public final TextView tvBottomToast;

  private OnlineXolscPhoneFragmentCompetitiveAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TALLottieAnimationView competitiveAnswerButton,
      @NonNull ConstraintLayout competitiveAnswerSuccessTips,
      @NonNull View competitiveAnswerTipsBg, @NonNull TALLottieAnimationView talAnimationView,
      @NonNull TextView tvBottomToast) {
    this.rootView = rootView;
    this.competitiveAnswerButton = competitiveAnswerButton;
    this.competitiveAnswerSuccessTips = competitiveAnswerSuccessTips;
    this.competitiveAnswerTipsBg = competitiveAnswerTipsBg;
    this.talAnimationView = talAnimationView;
    this.tvBottomToast = tvBottomToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCompetitiveAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCompetitiveAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. Attaching is left to addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_competitive_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCompetitiveAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.competitive_answer_button;
      TALLottieAnimationView competitiveAnswerButton = rootView.findViewById(id);
      if (competitiveAnswerButton == null) {
        break missingId;
      }

      id = R.id.competitive_answer_success_tips;
      ConstraintLayout competitiveAnswerSuccessTips = rootView.findViewById(id);
      if (competitiveAnswerSuccessTips == null) {
        break missingId;
      }

      id = R.id.competitive_answer_tips_bg;
      // Typed as plain View, so any widget carrying this id satisfies the check.
      View competitiveAnswerTipsBg = rootView.findViewById(id);
      if (competitiveAnswerTipsBg == null) {
        break missingId;
      }

      id = R.id.tal_animation_view;
      TALLottieAnimationView talAnimationView = rootView.findViewById(id);
      if (talAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_toast;
      TextView tvBottomToast = rootView.findViewById(id);
      if (tvBottomToast == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after all
      // five lookups succeed.
      return new OnlineXolscPhoneFragmentCompetitiveAnswerBinding((ConstraintLayout) rootView,
          competitiveAnswerButton, competitiveAnswerSuccessTips, competitiveAnswerTipsBg,
          talAnimationView, tvBottomToast);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the phone prompt layout, which has the same three child IDs and types as the pad prompt
 * binding: a Lottie animation, a confirm text and a title. inflate creates the layout unattached,
 * adds it to the parent only on request, and binds the new root. bind fails with a
 * NullPointerException naming the first child it cannot find.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.aicamera.R;

public final class WqbFragmentAiPromptPhoneBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private WqbFragmentAiPromptPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WqbFragmentAiPromptPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach flag, the result is in no view hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WqbFragmentAiPromptPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true; attaching is done by addView below.
    View root = inflater.inflate(R.layout.wqb_fragment_ai_prompt_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WqbFragmentAiPromptPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lottie, tv_confirm, tv_title; the first null one ends the block.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WqbFragmentAiPromptPhoneBinding((LinearLayout) rootView, lottie, tvConfirm, tvTitle);
    }
    // Turns the failed int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

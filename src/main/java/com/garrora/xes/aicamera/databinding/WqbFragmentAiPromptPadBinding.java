/*
 * Binds the pad prompt layout, a LinearLayout root with a Lottie animation, a title and a confirm
 * text. inflate builds the layout, optionally adds it to a parent, and hands its root to bind.
 * bind resolves the three children and throws a NullPointerException naming the first missing ID.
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

public final class WqbFragmentAiPromptPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private WqbFragmentAiPromptPadBinding(@NonNull LinearLayout rootView,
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
  public static WqbFragmentAiPromptPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WqbFragmentAiPromptPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; the parent, if any, only provides
    // layout params.
    View root = inflater.inflate(R.layout.wqb_fragment_ai_prompt_pad, parent, false);
    if (attachToParent) {
      // Reaching here with a null parent throws a NullPointerException, so attaching needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WqbFragmentAiPromptPadBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the ID just tried.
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

      // The cast fails with ClassCastException if the view given to bind is not a LinearLayout.
      return new WqbFragmentAiPromptPadBinding((LinearLayout) rootView, lottie, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

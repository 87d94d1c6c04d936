/*
 * Binds the ai_correct_fragment_ai_prompt layout: a ConstraintLayout root with a tips image and a
 * confirm text view, both required. Inflation goes through bind, which returns the holder only
 * when both ids resolve.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aicamera.R;

public final class AiCorrectFragmentAiPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTips;

  @NonNull
  public final TextView tvConfirm;

  private AiCorrectFragmentAiPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTips, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.imgTips = imgTips;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCorrectFragmentAiPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCorrectFragmentAiPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the binding always wraps the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_correct_fragment_ai_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCorrectFragmentAiPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img_tips is checked first, so if both views are missing the exception names img_tips.
    missingId: {
      id = R.id.img_tips;
      AppCompatImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new AiCorrectFragmentAiPromptBinding((ConstraintLayout) rootView, imgTips, tvConfirm);
    }
    // Looks up the name of the id that broke out of the block, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

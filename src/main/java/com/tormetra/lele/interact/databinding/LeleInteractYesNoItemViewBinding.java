/*
 * Inflates or wraps the yes/no item layout and exposes its submit TextView, its root
 * ConstraintLayout and an InteractLottieAnimationView. bind fills consRoot from the root itself
 * and finds the other two by id. It throws a NullPointerException with the id's resource name when
 * one of them is missing.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractYesNoItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSubmit;

  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final InteractLottieAnimationView talLottieView;

  private LeleInteractYesNoItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSubmit, @NonNull ConstraintLayout consRoot,
      @NonNull InteractLottieAnimationView talLottieView) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.consRoot = consRoot;
    this.talLottieView = talLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractYesNoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractYesNoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lele_interact_yes_no_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractYesNoItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_submit;
      TextView buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root of another class throws ClassCastException
      // only after button_submit was found, and before tal_lottie_view is checked.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.tal_lottie_view;
      InteractLottieAnimationView talLottieView = rootView.findViewById(id);
      if (talLottieView == null) {
        break missingId;
      }

      return new LeleInteractYesNoItemViewBinding((ConstraintLayout) rootView, buttonSubmit,
          consRoot, talLottieView);
    }
    // Example: with button_submit present and tal_lottie_view absent, id still holds
    // R.id.tal_lottie_view here, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the normal-game fragment layout, holding only its root ConstraintLayout because no child
 * view is picked out by id. inflate loads the layout and defers to bind, and getRoot returns that
 * same root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractFragmentNormalGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LeleInteractFragmentNormalGameBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractFragmentNormalGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractFragmentNormalGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only through the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lele_interact_fragment_normal_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractFragmentNormalGameBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LeleInteractFragmentNormalGameBinding((ConstraintLayout) rootView);
  }
}

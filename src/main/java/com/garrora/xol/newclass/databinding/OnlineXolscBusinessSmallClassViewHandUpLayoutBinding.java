/*
 * Binds the online_xolsc_business_small_class_view_hand_up_layout layout, which exposes no child
 * views, so the binding only holds its ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessSmallClassViewHandUpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OnlineXolscBusinessSmallClassViewHandUpLayoutBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassViewHandUpLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassViewHandUpLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_business_small_class_view_hand_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassViewHandUpLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no missing-ID path. A null root is therefore rejected
    // explicitly with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new OnlineXolscBusinessSmallClassViewHandUpLayoutBinding((ConstraintLayout) rootView);
  }
}

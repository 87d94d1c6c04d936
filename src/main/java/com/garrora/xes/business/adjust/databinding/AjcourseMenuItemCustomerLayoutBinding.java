/*
 * Wraps a layout whose binding exposes only its RelativeLayout root, with no child fields. The
 * inflate overloads build the view and pass it to bind. bind checks the root for null and casts
 * it.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.adjust.R;

public final class AjcourseMenuItemCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AjcourseMenuItemCustomerLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseMenuItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseMenuItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is added to parent below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ajcourse_menu_item_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseMenuItemCustomerLayoutBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and return a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new AjcourseMenuItemCustomerLayoutBinding((RelativeLayout) rootView);
  }
}

/*
 * Wraps the common_ktx_multiple_right_child_line_top_8_layout layout, keeping only its root,
 * because no child views are bound. Both inflate overloads end in bind, which rejects a null root
 * and otherwise stores it unchanged. A view inflated elsewhere can be passed to bind directly.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxMultipleRightChildLineTop8LayoutBinding implements ViewBinding {
  /**
   * Plain View, with no cast anywhere, so the layout's root may be of any view type.
   */
  @NonNull
  private final View rootView;

  private CommonKtxMultipleRightChildLineTop8LayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxMultipleRightChildLineTop8LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxMultipleRightChildLineTop8LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root. Parent, if present, supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.common_ktx_multiple_right_child_line_top_8_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxMultipleRightChildLineTop8LayoutBinding bind(@NonNull View rootView) {
    // Only guard against a null root, because no view lookup would otherwise run. The exception
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonKtxMultipleRightChildLineTop8LayoutBinding(rootView);
  }
}

/*
 * Wraps the common_ktx_multiple_right_child_line_layout layout and holds nothing but its root,
 * because no child views are looked up. inflate inflates it unattached, adds it to parent when
 * asked, and passes the root to bind. bind only checks for null and stores the root.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxMultipleRightChildLineLayoutBinding implements ViewBinding {
  /**
   * Any view type is accepted, because the root is neither cast nor searched.
   */
  @NonNull
  private final View rootView;

  private CommonKtxMultipleRightChildLineLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxMultipleRightChildLineLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxMultipleRightChildLineLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root itself, which is then added
    // by hand below.
    View root = inflater.inflate(R.layout.common_ktx_multiple_right_child_line_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxMultipleRightChildLineLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before it is stored, so this check is
    // the only place a null root is rejected, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonKtxMultipleRightChildLineLayoutBinding(rootView);
  }
}

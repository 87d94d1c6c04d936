/*
 * Binds a layout whose LinearLayout root has no children that the binding needs, so bind only
 * checks and casts the root, and the binding exposes nothing beyond getRoot.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityServiceCenterMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityServiceCenterMapDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCenterMapDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCenterMapDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself, not the parent, reaches bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_center_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCenterMapDetailBinding bind(@NonNull View rootView) {
    // With no child lookups to report on, a null root gets this explicit NullPointerException
    // carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new ActivityServiceCenterMapDetailBinding((LinearLayout) rootView);
  }
}

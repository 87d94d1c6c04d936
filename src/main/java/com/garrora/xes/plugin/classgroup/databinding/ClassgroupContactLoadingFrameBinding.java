/*
 * Wraps a layout whose RelativeLayout root has no child views that the binding needs, so bind only
 * checks for null and casts the root. The contacts screen binding also uses it as a nested
 * binding.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupContactLoadingFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ClassgroupContactLoadingFrameBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupContactLoadingFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupContactLoadingFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_contact_loading_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupContactLoadingFrameBinding bind(@NonNull View rootView) {
    // No ids are looked up, so this null check is the only validation; a root that is not a
    // RelativeLayout fails on the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClassgroupContactLoadingFrameBinding((RelativeLayout) rootView);
  }
}

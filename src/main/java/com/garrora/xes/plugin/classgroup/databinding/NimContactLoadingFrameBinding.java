/*
 * Wraps the nim_contact_loading_frame view tree; the binding exposes only its RelativeLayout root.
 * inflate builds the tree, and bind checks the root for null and casts it, with no child lookups.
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

public final class NimContactLoadingFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds just the root, since the binding has no child fields to fill.
   */
  private NimContactLoadingFrameBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimContactLoadingFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimContactLoadingFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back, then attaches by hand only when asked; a
    // null parent with true fails at addView.
    View root = inflater.inflate(R.layout.nim_contact_loading_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimContactLoadingFrameBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. Without this check, a null would pass the cast, since
    // casting null succeeds, and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another type throws ClassCastException.
    return new NimContactLoadingFrameBinding((RelativeLayout) rootView);
  }
}

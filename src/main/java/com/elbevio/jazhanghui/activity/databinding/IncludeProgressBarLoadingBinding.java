/*
 * Binds a layout whose root is itself a ProgressBar, so there are no children to find. The root
 * doubles as pbContentLoading, and bind only checks it for null and casts it.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class IncludeProgressBarLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * This is the same object as the root, not a child view.
   */
  @NonNull
  public final ProgressBar pbContentLoading;

  private IncludeProgressBarLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar pbContentLoading) {
    this.rootView = rootView;
    this.pbContentLoading = pbContentLoading;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressBarLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressBarLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ProgressBar itself. Attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.include_progress_bar_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressBarLoadingBinding bind(@NonNull View rootView) {
    // This explicit check rejects a null root with an exception whose message is the parameter
    // name, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root view is not a ProgressBar.
    ProgressBar pbContentLoading = (ProgressBar) rootView;

    return new IncludeProgressBarLoadingBinding((ProgressBar) rootView, pbContentLoading);
  }
}

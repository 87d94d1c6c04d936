/*
 * Wraps a layout whose root is itself a ProgressBar. Inflation and direct binding both go through
 * bind, which looks up no children: it casts the root and stores it twice, as rootView and as
 * msgProgressBar, so both fields always point to one object.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupRoundLoadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar msgProgressBar;

  private ClassgroupRoundLoadingProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar msgProgressBar) {
    this.rootView = rootView;
    this.msgProgressBar = msgProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupRoundLoadingProgressBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupRoundLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the ProgressBar root rather than parent; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.classgroup_round_loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupRoundLoadingProgressBarBinding bind(@NonNull View rootView) {
    // No lookup touches rootView here, and casting null succeeds in Java, so without this check a
    // null would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ProgressBar passes this cast; any other view type throws ClassCastException.
    ProgressBar msgProgressBar = (ProgressBar) rootView;

    return new ClassgroupRoundLoadingProgressBarBinding((ProgressBar) rootView, msgProgressBar);
  }
}

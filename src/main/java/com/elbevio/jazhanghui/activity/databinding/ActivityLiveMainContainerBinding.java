/*
 * Binds the activity_live_main_container layout, whose FrameLayout root has no bound children, so
 * the binding exposes only getRoot.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityLiveMainContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLiveMainContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand after inflating, so the view handed to bind is always the
    // FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_live_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveMainContainerBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-ID path. The only checks are this null test
    // and the cast below, which throws ClassCastException for any root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLiveMainContainerBinding((FrameLayout) rootView);
  }
}

/*
 * Binds a layout whose root is itself the download container frame, so bind does no child lookups
 * and has no missing-ID path. The root is cast once and stored in both fields, so rootView and
 * downloadRootView hold the same FrameLayout.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;

public final class LeleFragmentIntroductoryClassDownloadContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout downloadRootView;

  private LeleFragmentIntroductoryClassDownloadContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout downloadRootView) {
    this.rootView = rootView;
    this.downloadRootView = downloadRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleFragmentIntroductoryClassDownloadContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentIntroductoryClassDownloadContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. With true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.lele_fragment_introductory_class_download_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentIntroductoryClassDownloadContainerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time; this check fails at once with the
    // parameter's name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException here.
    FrameLayout downloadRootView = (FrameLayout) rootView;

    return new LeleFragmentIntroductoryClassDownloadContainerBinding((FrameLayout) rootView,
        downloadRootView);
  }
}

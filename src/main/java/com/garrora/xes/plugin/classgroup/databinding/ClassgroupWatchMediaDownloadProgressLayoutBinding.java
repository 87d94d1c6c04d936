/*
 * Binds the download progress layout, which has a single view. Its root linear layout is exposed
 * both as the root and as loadingLayout. bind makes no child lookups, so it never throws the
 * missing-view exception. It can fail only on a null root or a root that is not a LinearLayout.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupWatchMediaDownloadProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  private ClassgroupWatchMediaDownloadProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupWatchMediaDownloadProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupWatchMediaDownloadProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.classgroup_watch_media_download_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupWatchMediaDownloadProgressLayoutBinding bind(@NonNull View rootView) {
    // The non-null annotation does not stop a null at run time. This check gives a
    // NullPointerException naming "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    LinearLayout loadingLayout = (LinearLayout) rootView;

    return new ClassgroupWatchMediaDownloadProgressLayoutBinding((LinearLayout) rootView,
        loadingLayout);
  }
}

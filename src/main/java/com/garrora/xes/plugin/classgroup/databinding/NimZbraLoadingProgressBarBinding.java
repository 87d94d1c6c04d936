/*
 * Wraps a layout that consists only of a ProgressBar, exposing that bar through getRoot and as
 * snsAudioDownloadProgressBar. The inflate overloads inflate the layout, optionally attach it, and
 * then call bind, which only checks for null and casts.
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

public final class NimZbraLoadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar snsAudioDownloadProgressBar;

  private NimZbraLoadingProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar snsAudioDownloadProgressBar) {
    this.rootView = rootView;
    this.snsAudioDownloadProgressBar = snsAudioDownloadProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static NimZbraLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimZbraLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.nim_zbra_loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimZbraLoadingProgressBarBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the holder would carry a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same reference as rootView. A root of any other type throws ClassCastException.
    ProgressBar snsAudioDownloadProgressBar = (ProgressBar) rootView;

    return new NimZbraLoadingProgressBarBinding((ProgressBar) rootView,
        snsAudioDownloadProgressBar);
  }
}

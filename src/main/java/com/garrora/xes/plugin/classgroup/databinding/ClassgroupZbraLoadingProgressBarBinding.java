/*
 * Binds a layout whose only view is a progress bar root. That root is exposed both as the root and
 * as snsAudioDownloadProgressBar. No child lookup is made, so bind fails only on a null root or a
 * root that is not a ProgressBar.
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

public final class ClassgroupZbraLoadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar snsAudioDownloadProgressBar;

  private ClassgroupZbraLoadingProgressBarBinding(@NonNull ProgressBar rootView,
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
  public static ClassgroupZbraLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller places the returned progress bar.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupZbraLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.classgroup_zbra_loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupZbraLoadingProgressBarBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at run time. This check gives a NullPointerException
    // naming "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException at this cast.
    ProgressBar snsAudioDownloadProgressBar = (ProgressBar) rootView;

    return new ClassgroupZbraLoadingProgressBarBinding((ProgressBar) rootView,
        snsAudioDownloadProgressBar);
  }
}

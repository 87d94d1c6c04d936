/*
 * Binds activity_playback_test, whose root LinearLayout is also its only bound view, so
 * commonContainer and getRoot return the same object. Because there are no child lookups, bind
 * fails only on a null root or on a root that is not a LinearLayout.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;

public final class ActivityPlaybackTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonContainer;

  private ActivityPlaybackTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonContainer) {
    this.rootView = rootView;
    this.commonContainer = commonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the parent only supplies layout params; adding it to
    // the parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_playback_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackTestBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null root into a
    // NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, not a child found by id; the cast throws
    // ClassCastException for any other root type.
    LinearLayout commonContainer = (LinearLayout) rootView;

    return new ActivityPlaybackTestBinding((LinearLayout) rootView, commonContainer);
  }
}

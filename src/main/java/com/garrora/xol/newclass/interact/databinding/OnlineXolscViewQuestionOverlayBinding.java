/*
 * Exposes the online_xolsc_view_question_overlay layout as a ViewBinding whose only member is its
 * FrameLayout root. The layout has no child references to resolve, so bind just checks and casts
 * the view.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscViewQuestionOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OnlineXolscViewQuestionOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the overlay root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionOverlayBinding bind(@NonNull View rootView) {
    // Without child lookups, this null test is the sole check before the cast, which throws
    // ClassCastException for any non-FrameLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineXolscViewQuestionOverlayBinding((FrameLayout) rootView);
  }
}

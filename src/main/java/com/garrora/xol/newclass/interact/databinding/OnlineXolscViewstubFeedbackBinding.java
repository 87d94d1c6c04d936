/*
 * Wraps a layout whose root is itself a FeedbackView and exposes no child views, so the binding
 * holds only that root. inflate creates it and optionally attaches it to a parent; bind checks for
 * null and casts.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;

public final class OnlineXolscViewstubFeedbackBinding implements ViewBinding {
  @NonNull
  private final FeedbackView rootView;

  private OnlineXolscViewstubFeedbackBinding(@NonNull FeedbackView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the root typed as FeedbackView so callers reach its methods without a cast.
   */
  @Override
  @NonNull
  public FeedbackView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewstubFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewstubFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FeedbackView, not the parent; attaching to
    // parent happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_viewstub_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewstubFeedbackBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only validation; a root that is not a
    // FeedbackView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineXolscViewstubFeedbackBinding((FeedbackView) rootView);
  }
}

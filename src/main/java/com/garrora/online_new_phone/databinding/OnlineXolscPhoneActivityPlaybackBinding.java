/*
 * Binds the playback layout, a ConstraintLayout root holding a single required feedback playback
 * view, to typed final fields. inflate inflates detached, attaches on request, and calls bind.
 * bind finds the playback view by id and throws a NullPointerException naming it if it is missing.
 * The root fills both the private getRoot field and the public playbackActivityRoot field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.feedback.view.FeedbackPlayBackView;

public final class OnlineXolscPhoneActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeedbackPlayBackView pbWebView;

  /**
   * The layout root itself, the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout playbackActivityRoot;

  private OnlineXolscPhoneActivityPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackPlayBackView pbWebView,
      @NonNull ConstraintLayout playbackActivityRoot) {
    this.rootView = rootView;
    this.pbWebView = pbWebView;
    this.playbackActivityRoot = playbackActivityRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_playback, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivityPlaybackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.pb_web_view;
      // Besides being null, a view under this id that is not a FeedbackPlayBackView throws
      // ClassCastException here.
      FeedbackPlayBackView pbWebView = rootView.findViewById(id);
      if (pbWebView == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root and has no null check, because the root itself
      // stands in for this field.
      ConstraintLayout playbackActivityRoot = (ConstraintLayout) rootView;

      return new OnlineXolscPhoneActivityPlaybackBinding((ConstraintLayout) rootView, pbWebView,
          playbackActivityRoot);
    }
    // Only pb_web_view can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

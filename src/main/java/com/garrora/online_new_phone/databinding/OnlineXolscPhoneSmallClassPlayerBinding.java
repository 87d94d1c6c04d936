/*
 * Wraps the live class player layout, a FrameLayout root containing a PhoneLiveVideoView that is
 * found by ID. Both inflate overloads build the tree and delegate to bind. bind confirms the video
 * view exists before constructing the binding; otherwise it throws with the resource name of the
 * missing ID.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.ldclassroom.layer.view.PhoneLiveVideoView;

public final class OnlineXolscPhoneSmallClassPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, taken from the root rather than from a child.
   */
  @NonNull
  public final FrameLayout fmLiveVideoRoot;

  @NonNull
  public final PhoneLiveVideoView liveVideoView;

  private OnlineXolscPhoneSmallClassPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmLiveVideoRoot, @NonNull PhoneLiveVideoView liveVideoView) {
    this.rootView = rootView;
    this.fmLiveVideoRoot = fmLiveVideoRoot;
    this.liveVideoView = liveVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // A break leaves this block with id holding the failed ID for the message below.
    missingId: {
      id = R.id.live_video_view;
      PhoneLiveVideoView liveVideoView = rootView.findViewById(id);
      if (liveVideoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout fmLiveVideoRoot = (FrameLayout) rootView;

      return new OnlineXolscPhoneSmallClassPlayerBinding((FrameLayout) rootView, fmLiveVideoRoot,
          liveVideoView);
    }
    // This is reached only through the break above, so id here is always live_video_view, the one
    // ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

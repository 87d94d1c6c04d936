/*
 * Wraps the inflated playback player layout, a FrameLayout root holding a PhoneTrisecVideoView,
 * and exposes both views as final fields. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up the video view by ID and throws if it is absent, so a binding is only
 * built once that lookup has succeeded.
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
import com.garrora.online_new_phone.playback.view.subview.PhoneTrisecVideoView;

public final class OnlineXolscPhoneSmallClassPlaybackPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final FrameLayout fmPlaybackInteractionRoot;

  @NonNull
  public final PhoneTrisecVideoView playbackVideoView;

  private OnlineXolscPhoneSmallClassPlaybackPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmPlaybackInteractionRoot,
      @NonNull PhoneTrisecVideoView playbackVideoView) {
    this.rootView = rootView;
    this.fmPlaybackInteractionRoot = fmPlaybackInteractionRoot;
    this.playbackVideoView = playbackVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackPlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // done separately so that bind receives the layout root. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the ID that failed.
    // The code after the block turns that ID into a resource name for the error message.
    missingId: {
      id = R.id.playback_video_view;
      PhoneTrisecVideoView playbackVideoView = rootView.findViewById(id);
      if (playbackVideoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout fmPlaybackInteractionRoot = (FrameLayout) rootView;

      return new OnlineXolscPhoneSmallClassPlaybackPlayerBinding((FrameLayout) rootView,
          fmPlaybackInteractionRoot, playbackVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

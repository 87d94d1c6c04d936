/*
 * Binds the playback control layout: a FrameLayout root that must contain one play-control view,
 * exposed as playbackPlayControlPhoneView. inflate inflates the layout, can attach it to a parent,
 * and passes the root to bind. bind checks for that single child and throws a NullPointerException
 * naming its id if it is absent.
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
import com.garrora.online_new_phone.playback.view.subview.TrisecPlaybackPlayControlView;

public final class OnlineXolscPhoneSmallClassPlaybackControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id. bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout fmPlaybackInteractionRoot;

  @NonNull
  public final TrisecPlaybackPlayControlView playbackPlayControlPhoneView;

  private OnlineXolscPhoneSmallClassPlaybackControlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmPlaybackInteractionRoot,
      @NonNull TrisecPlaybackPlayControlView playbackPlayControlPhoneView) {
    this.rootView = rootView;
    this.fmPlaybackInteractionRoot = fmPlaybackInteractionRoot;
    this.playbackPlayControlPhoneView = playbackPlayControlPhoneView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that root is the layout's own root. parent only shapes its
    // layout parameters, and attaching happens below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackControlBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type fails with ClassCastException
    // before the child is checked.
    FrameLayout fmPlaybackInteractionRoot = (FrameLayout) rootView;

    int id = R.id.playback_play_control_phone_view;
    TrisecPlaybackPlayControlView playbackPlayControlPhoneView = rootView.findViewById(id);
    if (playbackPlayControlPhoneView == null) {
      // Converts the numeric id into its resource name, so the message identifies the missing
      // view; for example it ends in id/playback_play_control_phone_view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OnlineXolscPhoneSmallClassPlaybackControlBinding((FrameLayout) rootView, fmPlaybackInteractionRoot, playbackPlayControlPhoneView);
  }
}

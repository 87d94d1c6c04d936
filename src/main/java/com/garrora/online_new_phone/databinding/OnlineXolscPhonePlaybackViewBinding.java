/*
 * Binds the phone playback layout's views into typed fields. Inflate loads the layout, adds it to
 * a parent if asked, and hands the root to bind. Bind looks up the video layer and video view by
 * id, then either builds the binding or throws, naming the first id it did not find. The inflated
 * root serves as both the returned root and the layoutRoot field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.playback.view.subview.PhoneVideoView;

public final class OnlineXolscPhonePlaybackViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final FrameLayout videoLayer;

  @NonNull
  public final PhoneVideoView videoView;

  private OnlineXolscPhonePlaybackViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull FrameLayout videoLayer,
      @NonNull PhoneVideoView videoView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.videoLayer = videoLayer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhonePlaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhonePlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view the
    // layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_playback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhonePlaybackViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // This cast expects the layout's root to be a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it holds the id that was not found. For
      // example, it is R.id.video_view when only the video layer exists.
      id = R.id.video_layer;
      FrameLayout videoLayer = rootView.findViewById(id);
      if (videoLayer == null) {
        break missingId;
      }

      id = R.id.video_view;
      PhoneVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new OnlineXolscPhonePlaybackViewBinding((RelativeLayout) rootView, layoutRoot,
          videoLayer, videoView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the online_xolsc_phone_course_ready_camera layout, whose root is a RelativeLayout, to four
 * typed child views: two ImageViews, a MicVolumeChangeView and a TextureView. inflate creates the
 * view tree and calls bind. bind resolves the children in declaration order and fails with the
 * resource name of the first missing id.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;

public final class OnlineXolscPhoneCourseReadyCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMicState;

  /**
   * bind requires the view found at mic_volume_change to be a MicVolumeChangeView; otherwise the
   * assignment's cast throws ClassCastException.
   */
  @NonNull
  public final MicVolumeChangeView micVolumeChange;

  /**
   * Held as a TextureView. The view at tv_camera_view must be a TextureView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextureView tvCameraView;

  @NonNull
  public final ImageView tvUserName;

  private OnlineXolscPhoneCourseReadyCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMicState, @NonNull MicVolumeChangeView micVolumeChange,
      @NonNull TextureView tvCameraView, @NonNull ImageView tvUserName) {
    this.rootView = rootView;
    this.ivMicState = ivMicState;
    this.micVolumeChange = micVolumeChange;
    this.tvCameraView = tvCameraView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneCourseReadyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds the returned root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneCourseReadyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the new root. Attaching is done separately
    // below, so parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.online_xolsc_phone_course_ready_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneCourseReadyCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_mic_state;
      ImageView ivMicState = rootView.findViewById(id);
      if (ivMicState == null) {
        break missingId;
      }

      id = R.id.mic_volume_change;
      MicVolumeChangeView micVolumeChange = rootView.findViewById(id);
      if (micVolumeChange == null) {
        break missingId;
      }

      id = R.id.tv_camera_view;
      TextureView tvCameraView = rootView.findViewById(id);
      if (tvCameraView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ImageView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout, the type that getRoot returns.
      return new OnlineXolscPhoneCourseReadyCameraBinding((RelativeLayout) rootView, ivMicState,
          micVolumeChange, tvCameraView, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout under a RelativeLayout root holding two ImageViews, a MicVolumeChangeView and a
 * TextureView. inflate creates the tree, attaches it to parent only on request, and calls bind,
 * which finds the four ids in order: iv_mic_state, mic_volume_change, tv_camera_view,
 * tv_user_name. The first absent id stops the search and is reported in a NullPointerException.
 * Otherwise the private constructor keeps all four references for the life of the binding.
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

public final class OnlineXolscPadCourseReadyCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final MicVolumeChangeView micVolumeChange;

  /**
   * A TextureView draws content only after its SurfaceTexture becomes available, which callers
   * learn through a SurfaceTextureListener.
   */
  @NonNull
  public final TextureView tvCameraView;

  @NonNull
  public final ImageView tvUserName;

  private OnlineXolscPadCourseReadyCameraBinding(@NonNull RelativeLayout rootView,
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
  public static OnlineXolscPadCourseReadyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadCourseReadyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given; the addView below then needs it non-null.
    View root = inflater.inflate(R.layout.online_xolsc_pad_course_ready_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadCourseReadyCameraBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_mic_state;
      ImageView ivMicState = rootView.findViewById(id);
      if (ivMicState == null) {
        break missingId;
      }

      // findViewById casts to the assigned type, so if the element with this id is not a
      // MicVolumeChangeView the line throws ClassCastException instead of taking the missing-view
      // path.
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

      return new OnlineXolscPadCourseReadyCameraBinding((RelativeLayout) rootView, ivMicState,
          micVolumeChange, tvCameraView, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

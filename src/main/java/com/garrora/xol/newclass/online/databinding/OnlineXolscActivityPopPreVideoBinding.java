/*
 * Wraps the pop-up video preview layout: a play icon, a seek bar, a SurfaceView, a time label and
 * the ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks the
 * four children up in a fixed order and constructs the binding only when all of them are found.
 * The first missing child ends the search, and its resource name goes into a NullPointerException.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscActivityPopPreVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutPopPre;

  @NonNull
  public final SeekBar seekPlay;

  @NonNull
  public final SurfaceView svPreVideo;

  @NonNull
  public final TextView tvTime;

  private OnlineXolscActivityPopPreVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ConstraintLayout layoutPopPre,
      @NonNull SeekBar seekPlay, @NonNull SurfaceView svPreVideo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layoutPopPre = layoutPopPre;
    this.seekPlay = seekPlay;
    this.svPreVideo = svPreVideo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscActivityPopPreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscActivityPopPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; a non-null parent only provides layout params for the new root.
    View root = inflater.inflate(R.layout.online_xolsc_activity_pop_pre_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscActivityPopPreVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after iv_play is found but before the other views are checked.
      ConstraintLayout layoutPopPre = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so after a break id holds the view that failed.
      // Example: iv_play, seek_play and sv_pre_video are present but tv_time is missing, so id
      // ends as R.id.tv_time and the message names tv_time.
      id = R.id.seek_play;
      SeekBar seekPlay = rootView.findViewById(id);
      if (seekPlay == null) {
        break missingId;
      }

      id = R.id.sv_pre_video;
      SurfaceView svPreVideo = rootView.findViewById(id);
      if (svPreVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new OnlineXolscActivityPopPreVideoBinding((ConstraintLayout) rootView, ivPlay,
          layoutPopPre, seekPlay, svPreVideo, tvTime);
    }
    // The message carries the resource name of the failed id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

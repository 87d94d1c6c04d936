/*
 * Binds the playback control bar layout. inflate creates its root, and bind looks up each child by
 * ID in a fixed order, building the holder only when all of them are present and otherwise
 * throwing with the first absent ID. The root is a ConstraintLayout and is also exposed as
 * layoutControlBottom, so that field and getRoot return the same view.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.view.MultiStepView;

public final class OnlineXolscPhoneViewPlaybackContronViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSpeed;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Not looked up by ID: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout layoutControlBottom;

  @NonNull
  public final ImageView seekImg;

  @NonNull
  public final MultiStepView seekMulti;

  @NonNull
  public final SeekBar seekPlay;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeedSet;

  @NonNull
  public final TextView tvTotalTime;

  private OnlineXolscPhoneViewPlaybackContronViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSpeed, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout layoutControlBottom, @NonNull ImageView seekImg,
      @NonNull MultiStepView seekMulti, @NonNull SeekBar seekPlay, @NonNull TextView tvProgress,
      @NonNull TextView tvSpeedSet, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.flSpeed = flSpeed;
    this.ivPlay = ivPlay;
    this.layoutControlBottom = layoutControlBottom;
    this.seekImg = seekImg;
    this.seekMulti = seekMulti;
    this.seekPlay = seekPlay;
    this.tvProgress = tvProgress;
    this.tvSpeedSet = tvSpeedSet;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewPlaybackContronViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only for layout params, unless attachToParent is true. In that case parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static OnlineXolscPhoneViewPlaybackContronViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than parent, and bind
    // requires that root.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_playback_contron_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that carries this layout. If a view is found under an ID but has a different
   * class, its cast throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static OnlineXolscPhoneViewPlaybackContronViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_speed;
      FrameLayout flSpeed = (FrameLayout) rootView.findViewById(id);
      if (flSpeed == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout layoutControlBottom = (ConstraintLayout) rootView;

      id = R.id.seek_img;
      ImageView seekImg = (ImageView) rootView.findViewById(id);
      if (seekImg == null) {
        break missingId;
      }

      id = R.id.seek_multi;
      MultiStepView seekMulti = (MultiStepView) rootView.findViewById(id);
      if (seekMulti == null) {
        break missingId;
      }

      id = R.id.seek_play;
      SeekBar seekPlay = (SeekBar) rootView.findViewById(id);
      if (seekPlay == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed_set;
      TextView tvSpeedSet = (TextView) rootView.findViewById(id);
      if (tvSpeedSet == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewPlaybackContronViewBinding((ConstraintLayout) rootView, flSpeed,
          ivPlay, layoutControlBottom, seekImg, seekMulti, seekPlay, tvProgress, tvSpeedSet,
          tvTotalTime);
    }
    // Reached only through a break, so id still holds the ID that failed. getResourceName turns it
    // into a readable name, for example the seek_play entry when the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the playback control layout to typed fields so callers reach its seek bars, play and mark
 * icons, and speed and time labels without repeated lookups. Unlike the sibling bindings, it can
 * only be created through inflate with a required parent. The layout's content is attached
 * straight to that parent, and the parent becomes the root that bind searches. bind walks the ids
 * in a fixed order and either returns a binding with every field filled or throws on the first id
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.view.MultiStepView;
import com.garrora.xol.online.playback.common.view.MultiTypePointView;
import com.garrora.xol.online.playback.common.view.StructureClassSeekBarView;

import java.util.Objects;

public final class OnlineXolscPhoneViewTrisecPlaybackContronViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed to inflate, not
   * a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flSpeed;

  @NonNull
  public final ImageView ivPbMark;

  @NonNull
  public final ImageView ivPbMarkList;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView seekImg;

  @NonNull
  public final MultiStepView seekMulti;

  @NonNull
  public final MultiTypePointView seekMultiType;

  @NonNull
  public final SeekBar seekPlay;

  @NonNull
  public final StructureClassSeekBarView structureSeekbarView;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvMyTag;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSeekbarType;

  @NonNull
  public final TextView tvSpeedBottom;

  @NonNull
  public final TextView tvSpeedSet;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private OnlineXolscPhoneViewTrisecPlaybackContronViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flSpeed, @NonNull ImageView ivPbMark, @NonNull ImageView ivPbMarkList,
      @NonNull ImageView ivPlay, @NonNull ImageView seekImg, @NonNull MultiStepView seekMulti,
      @NonNull MultiTypePointView seekMultiType, @NonNull SeekBar seekPlay,
      @NonNull StructureClassSeekBarView structureSeekbarView, @NonNull TextView tvList,
      @NonNull TextView tvMyTag, @NonNull TextView tvProgress, @NonNull TextView tvSeekbarType,
      @NonNull TextView tvSpeedBottom, @NonNull TextView tvSpeedSet, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.flSpeed = flSpeed;
    this.ivPbMark = ivPbMark;
    this.ivPbMarkList = ivPbMarkList;
    this.ivPlay = ivPlay;
    this.seekImg = seekImg;
    this.seekMulti = seekMulti;
    this.seekMultiType = seekMultiType;
    this.seekPlay = seekPlay;
    this.structureSeekbarView = structureSeekbarView;
    this.tvList = tvList;
    this.tvMyTag = tvMyTag;
    this.tvProgress = tvProgress;
    this.tvSeekbarType = tvSeekbarType;
    this.tvSpeedBottom = tvSpeedBottom;
    this.tvSpeedSet = tvSpeedSet;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null; requireNonNull throws with the message "parent" before
   * any inflation happens.
   */
  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackContronViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the inflated views to parent itself, so its return value is
    // not needed and bind(parent) finds the controls among parent's descendants. Calling this
    // twice on one parent adds a second copy of the views.
    inflater.inflate(R.layout.online_xolsc_phone_view_trisec_playback_contron_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackContronViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails, the code after the labelled block
    // can report exactly which one was missing.
    int id;
    // Each lookup breaks out of this labelled block on null instead of returning, so all failures
    // share one error path below. The order here decides which id is reported when several are
    // absent; if both fl_speed and tv_total_time are missing, fl_speed is named.
    missingId: {
      id = R.id.fl_speed;
      FrameLayout flSpeed = rootView.findViewById(id);
      if (flSpeed == null) {
        break missingId;
      }

      id = R.id.iv_pb_mark;
      ImageView ivPbMark = rootView.findViewById(id);
      if (ivPbMark == null) {
        break missingId;
      }

      id = R.id.iv_pb_mark_list;
      ImageView ivPbMarkList = rootView.findViewById(id);
      if (ivPbMarkList == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seek_img;
      ImageView seekImg = rootView.findViewById(id);
      if (seekImg == null) {
        break missingId;
      }

      id = R.id.seek_multi;
      // The assignment casts whatever findViewById found, so a view with this id that is not a
      // MultiStepView fails with ClassCastException here rather than reaching the null check.
      MultiStepView seekMulti = rootView.findViewById(id);
      if (seekMulti == null) {
        break missingId;
      }

      id = R.id.seek_multi_type;
      MultiTypePointView seekMultiType = rootView.findViewById(id);
      if (seekMultiType == null) {
        break missingId;
      }

      id = R.id.seek_play;
      SeekBar seekPlay = rootView.findViewById(id);
      if (seekPlay == null) {
        break missingId;
      }

      id = R.id.structure_seekbar_view;
      StructureClassSeekBarView structureSeekbarView = rootView.findViewById(id);
      if (structureSeekbarView == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_myTag;
      TextView tvMyTag = rootView.findViewById(id);
      if (tvMyTag == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_type;
      TextView tvSeekbarType = rootView.findViewById(id);
      if (tvSeekbarType == null) {
        break missingId;
      }

      id = R.id.tv_speed_bottom;
      TextView tvSpeedBottom = rootView.findViewById(id);
      if (tvSpeedBottom == null) {
        break missingId;
      }

      id = R.id.tv_speed_set;
      TextView tvSpeedSet = rootView.findViewById(id);
      if (tvSpeedSet == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every public field is non-null as
      // annotated.
      return new OnlineXolscPhoneViewTrisecPlaybackContronViewBinding(rootView, flSpeed, ivPbMark,
          ivPbMarkList, ivPlay, seekImg, seekMulti, seekMultiType, seekPlay, structureSeekbarView,
          tvList, tvMyTag, tvProgress, tvSeekbarType, tvSpeedBottom, tvSpeedSet, tvTotalTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

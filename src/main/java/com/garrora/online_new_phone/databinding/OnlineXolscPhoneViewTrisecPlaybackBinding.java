/*
 * Holds typed references to the children of the online_xolsc_phone_view_trisec_playback layout,
 * which include custom courseware, player and loading views alongside plain layouts, images,
 * buttons and text views. inflate builds the tree from the layout and passes it to bind. bind
 * checks every required id in a fixed order, stops at the first one absent and throws with its
 * resource name; otherwise it constructs the binding. The root view does double duty: getRoot
 * returns it, and it is also exposed as the public playBackRoot field. No field is reassigned
 * after construction, so each binding stays tied to the one view tree it was built from.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;
import com.garrora.xol.online.playback.common.video.PlaybackPlayerView;

public final class OnlineXolscPhoneViewTrisecPlaybackBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object as playBackRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout corverView;

  @NonNull
  public final Button errorReloadBtn;

  @NonNull
  public final FrameLayout flContentSeat;

  @NonNull
  public final ImageView imgToast;

  @NonNull
  public final ImageView ivPlayStop;

  @NonNull
  public final ImageView ivPopTips;

  @NonNull
  public final LinearLayout llPopTips;

  @NonNull
  public final LinearLayout llProcessTime;

  @NonNull
  public final LinearLayout llTopToast;

  @NonNull
  public final LoadingView loading;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking it up by id, so
   * it needs no null check.
   */
  @NonNull
  public final ConstraintLayout playBackRoot;

  @NonNull
  public final LiveCutPlayerView playbackVideoCutPlayer;

  @NonNull
  public final PlaybackPlayerView playbackVideoPlayer;

  @NonNull
  public final ProgressBar progressBarToast;

  @NonNull
  public final LinearLayout refreshLoading;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPopTips;

  @NonNull
  public final TextView tvProcessTime;

  @NonNull
  public final TextView tvSwitchLineLoading;

  /**
   * Only bind calls this, after every lookup has returned a view, so no parameter is ever null
   * here.
   */
  private OnlineXolscPhoneViewTrisecPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoursewareAreaView contentLayerCourseArea, @NonNull TextView contentText,
      @NonNull LinearLayout corverView, @NonNull Button errorReloadBtn,
      @NonNull FrameLayout flContentSeat, @NonNull ImageView imgToast, @NonNull ImageView ivPlayStop,
      @NonNull ImageView ivPopTips, @NonNull LinearLayout llPopTips,
      @NonNull LinearLayout llProcessTime, @NonNull LinearLayout llTopToast,
      @NonNull LoadingView loading, @NonNull ConstraintLayout playBackRoot,
      @NonNull LiveCutPlayerView playbackVideoCutPlayer,
      @NonNull PlaybackPlayerView playbackVideoPlayer, @NonNull ProgressBar progressBarToast,
      @NonNull LinearLayout refreshLoading, @NonNull ImageView titleImage,
      @NonNull TextView tvDuration, @NonNull TextView tvPopTips, @NonNull TextView tvProcessTime,
      @NonNull TextView tvSwitchLineLoading) {
    this.rootView = rootView;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentText = contentText;
    this.corverView = corverView;
    this.errorReloadBtn = errorReloadBtn;
    this.flContentSeat = flContentSeat;
    this.imgToast = imgToast;
    this.ivPlayStop = ivPlayStop;
    this.ivPopTips = ivPopTips;
    this.llPopTips = llPopTips;
    this.llProcessTime = llProcessTime;
    this.llTopToast = llTopToast;
    this.loading = loading;
    this.playBackRoot = playBackRoot;
    this.playbackVideoCutPlayer = playbackVideoCutPlayer;
    this.playbackVideoPlayer = playbackVideoPlayer;
    this.progressBarToast = progressBarToast;
    this.refreshLoading = refreshLoading;
    this.titleImage = titleImage;
    this.tvDuration = tvDuration;
    this.tvPopTips = tvPopTips;
    this.tvProcessTime = tvProcessTime;
    this.tvSwitchLineLoading = tvSwitchLineLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes produce no layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only so the root gets matching layout parameters. Attaching
    // happens separately below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_trisec_playback, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and left unchanged on a break, so it always holds the id that
    // failed. For example, if tv_duration is missing, the seventeen lookups before it succeed, id
    // holds R.id.tv_duration at the break, and the message names it.
    missingId: {
      id = R.id.content_layer_course_area;
      CoursewareAreaView contentLayerCourseArea = rootView.findViewById(id);
      if (contentLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.corverView;
      LinearLayout corverView = rootView.findViewById(id);
      if (corverView == null) {
        break missingId;
      }

      id = R.id.errorReloadBtn;
      Button errorReloadBtn = rootView.findViewById(id);
      if (errorReloadBtn == null) {
        break missingId;
      }

      id = R.id.fl_content_seat;
      FrameLayout flContentSeat = rootView.findViewById(id);
      if (flContentSeat == null) {
        break missingId;
      }

      id = R.id.img_toast;
      ImageView imgToast = rootView.findViewById(id);
      if (imgToast == null) {
        break missingId;
      }

      id = R.id.iv_play_stop;
      ImageView ivPlayStop = rootView.findViewById(id);
      if (ivPlayStop == null) {
        break missingId;
      }

      id = R.id.iv_pop_tips;
      ImageView ivPopTips = rootView.findViewById(id);
      if (ivPopTips == null) {
        break missingId;
      }

      id = R.id.ll_pop_tips;
      LinearLayout llPopTips = rootView.findViewById(id);
      if (llPopTips == null) {
        break missingId;
      }

      id = R.id.ll_process_time;
      LinearLayout llProcessTime = rootView.findViewById(id);
      if (llProcessTime == null) {
        break missingId;
      }

      id = R.id.ll_top_toast;
      LinearLayout llTopToast = rootView.findViewById(id);
      if (llTopToast == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first twelve lookups succeed, and the ids after this
      // point are never checked.
      ConstraintLayout playBackRoot = (ConstraintLayout) rootView;

      id = R.id.playback_video_cut_player;
      LiveCutPlayerView playbackVideoCutPlayer = rootView.findViewById(id);
      if (playbackVideoCutPlayer == null) {
        break missingId;
      }

      id = R.id.playback_video_player;
      PlaybackPlayerView playbackVideoPlayer = rootView.findViewById(id);
      if (playbackVideoPlayer == null) {
        break missingId;
      }

      id = R.id.progress_bar_toast;
      ProgressBar progressBarToast = rootView.findViewById(id);
      if (progressBarToast == null) {
        break missingId;
      }

      id = R.id.refreshLoading;
      LinearLayout refreshLoading = rootView.findViewById(id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_pop_tips;
      TextView tvPopTips = rootView.findViewById(id);
      if (tvPopTips == null) {
        break missingId;
      }

      id = R.id.tv_process_time;
      TextView tvProcessTime = rootView.findViewById(id);
      if (tvProcessTime == null) {
        break missingId;
      }

      id = R.id.tv_switch_line_loading;
      TextView tvSwitchLineLoading = rootView.findViewById(id);
      if (tvSwitchLineLoading == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded. This cast cannot fail because the same cast already
      // passed above. rootView ends up in both the rootView and playBackRoot fields.
      return new OnlineXolscPhoneViewTrisecPlaybackBinding((ConstraintLayout) rootView,
          contentLayerCourseArea, contentText, corverView, errorReloadBtn, flContentSeat, imgToast,
          ivPlayStop, ivPopTips, llPopTips, llProcessTime, llTopToast, loading, playBackRoot,
          playbackVideoCutPlayer, playbackVideoPlayer, progressBarToast, refreshLoading, titleImage,
          tvDuration, tvPopTips, tvProcessTime, tvSwitchLineLoading);
    }
    // The resource name replaces the raw integer in the message, so a missing view shows as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

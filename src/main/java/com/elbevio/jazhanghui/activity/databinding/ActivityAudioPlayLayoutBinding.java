/*
 * Binds the audio playback screen's layout to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_audio_play_layout and hands its root to bind. bind finds eighteen required
 * children by id, stops at the first absent one, and otherwise passes them all, plus the root, to
 * the private constructor. Every field is final, and getRoot returns the top ConstraintLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.audioplay.view.LrcTextGroup;
import com.elbevio.jazhanghui.activity.widget.IndicatorSeekBar;

public final class ActivityAudioPlayLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; viewRoot refers to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorSeekBar isbAudioProgress;

  @NonNull
  public final ImageView ivAudioCoverPic;

  @NonNull
  public final ImageView ivAudioNext;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioPlayMode;

  @NonNull
  public final ImageView ivAudioPlayTimedOut;

  @NonNull
  public final ImageView ivAudioPrevious;

  @NonNull
  public final ImageView ivBc;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * Required like every other child, so a layout without play_lrc makes bind throw before any
   * binding is returned.
   */
  @NonNull
  public final LrcTextGroup playLrc;

  /**
   * Guidelines draw nothing, yet bind still requires both of them, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline seekBarGuideLeft;

  @NonNull
  public final Guideline seekBarGuideRight;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The root ConstraintLayout again; bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * instance is null.
   */
  private ActivityAudioPlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar isbAudioProgress, @NonNull ImageView ivAudioCoverPic,
      @NonNull ImageView ivAudioNext, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivAudioPlayMode, @NonNull ImageView ivAudioPlayTimedOut,
      @NonNull ImageView ivAudioPrevious, @NonNull ImageView ivBc, @NonNull ImageView ivBlur,
      @NonNull ImageView ivClose, @NonNull NestedScrollView nestScroll,
      @NonNull LrcTextGroup playLrc, @NonNull Guideline seekBarGuideLeft,
      @NonNull Guideline seekBarGuideRight, @NonNull TextView tvAudioName,
      @NonNull TextView tvCurTime, @NonNull TextView tvPlaySpeed, @NonNull TextView tvTotalTime,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.isbAudioProgress = isbAudioProgress;
    this.ivAudioCoverPic = ivAudioCoverPic;
    this.ivAudioNext = ivAudioNext;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioPlayMode = ivAudioPlayMode;
    this.ivAudioPlayTimedOut = ivAudioPlayTimedOut;
    this.ivAudioPrevious = ivAudioPrevious;
    this.ivBc = ivBc;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.nestScroll = nestScroll;
    this.playLrc = playLrc;
    this.seekBarGuideLeft = seekBarGuideLeft;
    this.seekBarGuideRight = seekBarGuideRight;
    this.tvAudioName = tvAudioName;
    this.tvCurTime = tvCurTime;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvTotalTime = tvTotalTime;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout root rather than the
    // parent; a non-null parent still supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_audio_play_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found, and views after it are not checked. For example, if iv_audio_play is absent but the
    // four before it exist, lookups stop there and the message names iv_audio_play.
    missingId: {
      id = R.id.isb_audio_progress;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      IndicatorSeekBar isbAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbAudioProgress == null) {
        break missingId;
      }

      id = R.id.iv_audio_cover_pic;
      ImageView ivAudioCoverPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCoverPic == null) {
        break missingId;
      }

      id = R.id.iv_audio_next;
      ImageView ivAudioNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioNext == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_mode;
      ImageView ivAudioPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_timed_out;
      ImageView ivAudioPlayTimedOut = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayTimedOut == null) {
        break missingId;
      }

      id = R.id.iv_audio_previous;
      ImageView ivAudioPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPrevious == null) {
        break missingId;
      }

      id = R.id.iv_bc;
      ImageView ivBc = ViewBindings.findChildViewById(rootView, id);
      if (ivBc == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nest_scroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.play_lrc;
      LrcTextGroup playLrc = ViewBindings.findChildViewById(rootView, id);
      if (playLrc == null) {
        break missingId;
      }

      id = R.id.seekBar_guide_left;
      Guideline seekBarGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGuideLeft == null) {
        break missingId;
      }

      id = R.id.seekBar_guide_right;
      Guideline seekBarGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGuideRight == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root is cast because none of the lookups above can match it; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityAudioPlayLayoutBinding((ConstraintLayout) rootView, isbAudioProgress,
          ivAudioCoverPic, ivAudioNext, ivAudioPlay, ivAudioPlayMode, ivAudioPlayTimedOut,
          ivAudioPrevious, ivBc, ivBlur, ivClose, nestScroll, playLrc, seekBarGuideLeft,
          seekBarGuideRight, tvAudioName, tvCurTime, tvPlaySpeed, tvTotalTime, viewRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

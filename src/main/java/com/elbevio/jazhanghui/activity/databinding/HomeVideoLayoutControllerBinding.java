/*
 * Wraps an inflated home_video_layout_controller view tree and exposes 26 of its descendants as
 * typed public final fields, so callers need no findViewById calls of their own. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child id in field
 * order, then either builds the object through the private constructor or throws, naming the first
 * id it could not find. An instance holds nothing but these view references and the root, which
 * getRoot returns as a FrameLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Instances are created only through bind, because the constructor is private; each field is
 * assigned once and has already passed a null check in bind.
 */
public final class HomeVideoLayoutControllerBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the passed view to FrameLayout, so a layout whose
   * root is another type fails there with ClassCastException, after every child lookup has
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field below is resolved once in bind and never reassigned; keeping a binding
   * alive keeps the whole view tree reachable.
   */
  @NonNull
  public final LinearLayout fullscreenBottomll;

  @NonNull
  public final RelativeLayout fullscreenRl;

  @NonNull
  public final LinearLayout fullscreenTitleRl;

  @NonNull
  public final ImageView ivFullVideoPlay;

  @NonNull
  public final ImageView ivOutVoice;

  @NonNull
  public final ImageView ivSmallVideoDetail;

  @NonNull
  public final ImageView ivSmallVideoPlay;

  @NonNull
  public final ImageView ivSmallVideoRePlay;

  @NonNull
  public final ImageView ivSmallVoice;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final ImageView ivVideoFull;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout playFinishCl;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout smallScreenBottomll;

  @NonNull
  public final RelativeLayout smallScreenRl;

  @NonNull
  public final SeekBar smallSeekBar;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvCheckDetails;

  @NonNull
  public final TextView tvGoTime;

  @NonNull
  public final TextView tvSmallGoTime;

  @NonNull
  public final TextView tvSmallTime;

  @NonNull
  public final TextView tvSmallTotalTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Only stores references. The argument order must match the call at the end of bind, because
   * fields of the same type, such as the ten ImageViews, could be swapped with no compile error.
   */
  private HomeVideoLayoutControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fullscreenBottomll, @NonNull RelativeLayout fullscreenRl,
      @NonNull LinearLayout fullscreenTitleRl, @NonNull ImageView ivFullVideoPlay,
      @NonNull ImageView ivOutVoice, @NonNull ImageView ivSmallVideoDetail,
      @NonNull ImageView ivSmallVideoPlay, @NonNull ImageView ivSmallVideoRePlay,
      @NonNull ImageView ivSmallVoice, @NonNull ImageView ivVideoBack,
      @NonNull ImageView ivVideoFull, @NonNull ImageView ivVoice, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout playFinishCl, @NonNull SeekBar seekBar,
      @NonNull LinearLayout smallScreenBottomll, @NonNull RelativeLayout smallScreenRl,
      @NonNull SeekBar smallSeekBar, @NonNull ImageView thumb, @NonNull TextView tvCheckDetails,
      @NonNull TextView tvGoTime, @NonNull TextView tvSmallGoTime, @NonNull TextView tvSmallTime,
      @NonNull TextView tvSmallTotalTime, @NonNull TextView tvTotalTime,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.fullscreenBottomll = fullscreenBottomll;
    this.fullscreenRl = fullscreenRl;
    this.fullscreenTitleRl = fullscreenTitleRl;
    this.ivFullVideoPlay = ivFullVideoPlay;
    this.ivOutVoice = ivOutVoice;
    this.ivSmallVideoDetail = ivSmallVideoDetail;
    this.ivSmallVideoPlay = ivSmallVideoPlay;
    this.ivSmallVideoRePlay = ivSmallVideoRePlay;
    this.ivSmallVoice = ivSmallVoice;
    this.ivVideoBack = ivVideoBack;
    this.ivVideoFull = ivVideoFull;
    this.ivVoice = ivVoice;
    this.loading = loading;
    this.playFinishCl = playFinishCl;
    this.seekBar = seekBar;
    this.smallScreenBottomll = smallScreenBottomll;
    this.smallScreenRl = smallScreenRl;
    this.smallSeekBar = smallSeekBar;
    this.thumb = thumb;
    this.tvCheckDetails = tvCheckDetails;
    this.tvGoTime = tvGoTime;
    this.tvSmallGoTime = tvSmallGoTime;
    this.tvSmallTime = tvSmallTime;
    this.tvSmallTotalTime = tvSmallTotalTime;
    this.tvTotalTime = tvTotalTime;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree: with a null parent the inflater drops the root's layout_*
   * attributes, and the root has no LayoutParams until something adds it to a container.
   */
  @NonNull
  public static HomeVideoLayoutControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root from the layout's layout_*
   * attributes; attaching is then done separately with addView. When attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static HomeVideoLayoutControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and that root is the view bind has to search.
    View root = inflater.inflate(R.layout.home_video_layout_controller, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 26 ids, whether it came from inflate or from
   * elsewhere; calling it twice on the same root gives two objects that refer to the same views.
   */
  @NonNull
  public static HomeVideoLayoutControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned before every lookup so that, after a break, it still holds the id of the
      // view that was missing.
      id = R.id.fullscreenBottomll;
      LinearLayout fullscreenBottomll = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBottomll == null) {
        break missingId;
      }

      id = R.id.fullscreenRl;
      RelativeLayout fullscreenRl = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenRl == null) {
        break missingId;
      }

      id = R.id.fullscreenTitleRl;
      LinearLayout fullscreenTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenTitleRl == null) {
        break missingId;
      }

      id = R.id.ivFullVideoPlay;
      ImageView ivFullVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFullVideoPlay == null) {
        break missingId;
      }

      id = R.id.ivOutVoice;
      ImageView ivOutVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivOutVoice == null) {
        break missingId;
      }

      id = R.id.ivSmallVideoDetail;
      ImageView ivSmallVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallVideoDetail == null) {
        break missingId;
      }

      id = R.id.ivSmallVideoPlay;
      ImageView ivSmallVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallVideoPlay == null) {
        break missingId;
      }

      id = R.id.ivSmallVideoRePlay;
      ImageView ivSmallVideoRePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallVideoRePlay == null) {
        break missingId;
      }

      id = R.id.ivSmallVoice;
      ImageView ivSmallVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallVoice == null) {
        break missingId;
      }

      id = R.id.ivVideoBack;
      ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.ivVideoFull;
      ImageView ivVideoFull = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFull == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.playFinishCl;
      ConstraintLayout playFinishCl = ViewBindings.findChildViewById(rootView, id);
      if (playFinishCl == null) {
        break missingId;
      }

      // Example: if the layout lacks seekBar, the 14 lookups before it succeed and this one
      // returns null. The block is left with id equal to R.id.seekBar, and the message names
      // seekBar even if later views such as thumb are missing too.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.smallScreenBottomll;
      LinearLayout smallScreenBottomll = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenBottomll == null) {
        break missingId;
      }

      id = R.id.smallScreenRl;
      RelativeLayout smallScreenRl = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenRl == null) {
        break missingId;
      }

      id = R.id.smallSeekBar;
      SeekBar smallSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (smallSeekBar == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvCheckDetails;
      TextView tvCheckDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetails == null) {
        break missingId;
      }

      id = R.id.tvGoTime;
      TextView tvGoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTime == null) {
        break missingId;
      }

      id = R.id.tvSmallGoTime;
      TextView tvSmallGoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallGoTime == null) {
        break missingId;
      }

      id = R.id.tvSmallTime;
      TextView tvSmallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTime == null) {
        break missingId;
      }

      id = R.id.tvSmallTotalTime;
      TextView tvSmallTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view; the FrameLayout cast here is the only
      // check on the root's own type.
      return new HomeVideoLayoutControllerBinding((FrameLayout) rootView, fullscreenBottomll,
          fullscreenRl, fullscreenTitleRl, ivFullVideoPlay, ivOutVoice, ivSmallVideoDetail,
          ivSmallVideoPlay, ivSmallVideoRePlay, ivSmallVoice, ivVideoBack, ivVideoFull, ivVoice,
          loading, playFinishCl, seekBar, smallScreenBottomll, smallScreenRl, smallSeekBar, thumb,
          tvCheckDetails, tvGoTime, tvSmallGoTime, tvSmallTime, tvSmallTotalTime, tvTotalTime,
          tvVideoTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, and it throws Resources.NotFoundException instead if these
    // resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so the message is a caller's only way to tell
    // which required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the short_video_controller_layout tree, holding its FrameLayout root and eight required
 * descendants: time labels, a progress bar, a seek bar, a thumb image, a play icon, a bottom
 * container and a bottom view. inflate creates the tree and passes its root to bind, which
 * resolves the descendants in order and constructs the holder only if all exist, otherwise
 * throwing a NullPointerException with the missing id's name. One field, flContainer, is not
 * searched for at all: it is the root itself, so flContainer and getRoot() refer to the same
 * FrameLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.player.seekbar.VideoIndicatorSeekBar;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoBottomView;

/**
 * Class to inflate views in form short_video_controller_layout
 */
public final class ShortVideoControllerLayoutBinding implements ViewBinding {
  /**
   * Root view
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Current time view
   */
  @NonNull
  public final TextView currTime;

  /**
   * Container
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Play mini icon view
   */
  @NonNull
  public final ImageView ivPlayMini;

  /**
   * Bottom progress bar
   */
  @NonNull
  public final ProgressBar pbBottomProgressbar;

  /**
   * ConstraintLayout container
   */
  @NonNull
  public final ConstraintLayout photoBottomContainer;

  /**
   * Photo seekbar view
   */
  @NonNull
  public final VideoIndicatorSeekBar photoSeekBar;

  /**
   * Photo thumb view
   */
  @NonNull
  public final ImageView photoThumb;

  /**
   * Short video bottom view
   */
  @NonNull
  public final ShortVideoBottomView svbvShortVideoBottom;

  /**
   * Total time view
   */
  @NonNull
  public final TextView totalTime;

  /**
   * Private so that bind is the only source of instances; flContainer and rootView arrive as the
   * same object.
   */
  private ShortVideoControllerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currTime, @NonNull FrameLayout flContainer, @NonNull ImageView ivPlayMini,
      @NonNull ProgressBar pbBottomProgressbar, @NonNull ConstraintLayout photoBottomContainer,
      @NonNull VideoIndicatorSeekBar photoSeekBar, @NonNull ImageView photoThumb,
      @NonNull ShortVideoBottomView svbvShortVideoBottom, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.currTime = currTime;
    this.flContainer = flContainer;
    this.ivPlayMini = ivPlayMini;
    this.pbBottomProgressbar = pbBottomProgressbar;
    this.photoBottomContainer = photoBottomContainer;
    this.photoSeekBar = photoSeekBar;
    this.photoThumb = photoThumb;
    this.svbvShortVideoBottom = svbvShortVideoBottom;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout, identical to the public flContainer field.
    return rootView;
  }

  @NonNull
  public static ShortVideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes in the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated FrameLayout rather than parent, which bind requires; with
    // attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.short_video_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoControllerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // id is set just before each lookup, so after a break it holds the first id that was not
    // found; if curr_time exists but photo_seekBar does not, the message names photo_seekBar.
    missingId: {
      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      // This cast happens before the remaining lookups; it throws ClassCastException on a root
      // that is not a FrameLayout, whether or not the children are present.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_play_mini;
      ImageView ivPlayMini = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMini == null) {
        break missingId;
      }

      id = R.id.pb_bottom_progressbar;
      ProgressBar pbBottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pbBottomProgressbar == null) {
        break missingId;
      }

      id = R.id.photo_bottom_container;
      ConstraintLayout photoBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoBottomContainer == null) {
        break missingId;
      }

      id = R.id.photo_seekBar;
      // VideoIndicatorSeekBar comes from the player library; the generic lookup casts at this
      // assignment, so another view class under photo_seekBar throws ClassCastException instead of
      // breaking out.
      VideoIndicatorSeekBar photoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (photoSeekBar == null) {
        break missingId;
      }

      id = R.id.photo_thumb;
      ImageView photoThumb = ViewBindings.findChildViewById(rootView, id);
      if (photoThumb == null) {
        break missingId;
      }

      id = R.id.svbv_short_video_bottom;
      // ShortVideoBottomView is an app view class; like the seek bar above, it fails at this
      // assignment if the layout places a different class under the id.
      ShortVideoBottomView svbvShortVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (svbvShortVideoBottom == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and again as flContainer, so both fields hold
      // one object.
      return new ShortVideoControllerLayoutBinding((FrameLayout) rootView, currTime, flContainer,
          ivPlayMini, pbBottomProgressbar, photoBottomContainer, photoSeekBar, photoThumb,
          svbvShortVideoBottom, totalTime);
    }
    // getResourceName converts the remembered id into its "package:id/entry" form so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

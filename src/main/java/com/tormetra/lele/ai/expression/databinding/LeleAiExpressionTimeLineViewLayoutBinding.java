/*
 * Binds the timeline controls layout: play and pause, fullscreen and preview buttons, a seek bar,
 * time and speed labels, nested containers, and five plain views. inflate builds the tree from the
 * layout resource and passes the root to bind. bind checks fourteen child ids in declaration order
 * and treats the root itself as timeLineContainerParent. It returns the binding only if every
 * lookup succeeds. The first missing id ends the process with a NullPointerException that carries
 * that id's resource name, so callers never receive a partly filled binding.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;

/**
 * Only bind builds instances, through the private constructor. Every public field is final and
 * non-null once construction finishes.
 */
public final class LeleAiExpressionTimeLineViewLayoutBinding implements ViewBinding {
  /**
   * The same view that bind received. It is also stored as timeLineContainerParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPreviewBtn;

  @NonNull
  public final ConstraintLayout ivPreviewBtnContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout timeLineContainer;

  /**
   * Refers to the same object as rootView, because bind uses the root directly instead of finding
   * a child with this name.
   */
  @NonNull
  public final ConstraintLayout timeLineContainerParent;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * view1 through view5 are typed as plain View, so bind needs no cast for them. Any view class
   * with these ids is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private LeleAiExpressionTimeLineViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivPreviewBtn, @NonNull ConstraintLayout ivPreviewBtnContainer,
      @NonNull SeekBar seekBar, @NonNull ConstraintLayout timeLineContainer,
      @NonNull ConstraintLayout timeLineContainerParent, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvSpeed, @NonNull TextView tvTotalTime, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.ivFullscreen = ivFullscreen;
    this.ivPlayPause = ivPlayPause;
    this.ivPreviewBtn = ivPreviewBtn;
    this.ivPreviewBtnContainer = ivPreviewBtnContainer;
    this.seekBar = seekBar;
    this.timeLineContainer = timeLineContainer;
    this.timeLineContainerParent = timeLineContainerParent;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSpeed = tvSpeed;
    this.tvTotalTime = tvTotalTime;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionTimeLineViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionTimeLineViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build the root's layout params, because
    // attachToRoot is false. Attaching is done by the addView step, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lele_ai_expression_time_line_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionTimeLineViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks out of this block, which skips the return and leads to the
    // exception. When that happens, id names the lookup that failed.
    missingId: {
      id = R.id.iv_fullscreen;
      // findViewById looks through rootView and its descendants. If the matching view is not an
      // ImageView, this cast throws a ClassCastException rather than being treated as missing.
      ImageView ivFullscreen = (ImageView) rootView.findViewById(id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = (ImageView) rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_preview_btn;
      ImageView ivPreviewBtn = (ImageView) rootView.findViewById(id);
      if (ivPreviewBtn == null) {
        break missingId;
      }

      id = R.id.iv_preview_btn_container;
      // A nested ConstraintLayout found by id, unlike timeLineContainerParent, which is the root.
      // Both containers must exist for bind to succeed.
      ConstraintLayout ivPreviewBtnContainer = (ConstraintLayout) rootView.findViewById(id);
      if (ivPreviewBtnContainer == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.time_line_container;
      ConstraintLayout timeLineContainer = (ConstraintLayout) rootView.findViewById(id);
      if (timeLineContainer == null) {
        break missingId;
      }

      // This step has no lookup and no null check, so the root always fills this field. The cast
      // fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout timeLineContainerParent = (ConstraintLayout) rootView;

      id = R.id.tv_current_time;
      TextView tvCurrentTime = (TextView) rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view1;
      // Only a missing view can fail here, because there is no cast. A null result still aborts
      // the bind.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only after all fourteen child lookups return non-null views. The root fills both
      // the first and the eighth constructor argument.
      return new LeleAiExpressionTimeLineViewLayoutBinding((ConstraintLayout) rootView, ivFullscreen,
          ivPlayPause, ivPreviewBtn, ivPreviewBtnContainer, seekBar, timeLineContainer,
          timeLineContainerParent, tvCurrentTime, tvSpeed, tvTotalTime, view1, view2, view3, view4,
          view5);
    }
    // Only the first missing id is reported. For example, if tv_speed and view3 are both absent,
    // the message names tv_speed, because it is checked earlier and the remaining lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

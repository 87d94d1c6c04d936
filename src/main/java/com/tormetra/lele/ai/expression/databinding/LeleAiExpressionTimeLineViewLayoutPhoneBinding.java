/*
 * Holds typed references to the views of the phone time line layout that callers need: image
 * buttons, a seek bar, time and speed labels, containers and five plain views. The two inflate
 * methods build the view tree from R.layout.lele_ai_expression_time_line_view_layout_phone and
 * pass its root to bind. bind looks up each id in a fixed order, throws at the first one that is
 * absent, and otherwise passes every view to the private constructor. Callers then read the final
 * fields and never look the views up again.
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

public final class LeleAiExpressionTimeLineViewLayoutPhoneBinding implements ViewBinding {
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
   * Refers to the same ConstraintLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout timeLineContainerParent;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalTime;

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

  /**
   * Private, so bind is the only way to build an instance. It only stores references and does no
   * checks, because bind has already rejected every null.
   */
  private LeleAiExpressionTimeLineViewLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LeleAiExpressionTimeLineViewLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionTimeLineViewLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching stays
    // false because, with true, LayoutInflater returns the parent instead of the inflated root,
    // and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.lele_ai_expression_time_line_view_layout_phone, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionTimeLineViewLayoutPhoneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each lookup below runs in order and breaks out at the first null. Normal completion returns
    // from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.iv_fullscreen;
      // findViewById searches rootView itself and its descendants. The cast throws
      // ClassCastException if the view with this id has another type, and that case is not
      // reported as a missing view.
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

      // The root is cast directly instead of being looked up. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException before the remaining ids are
      // checked.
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

      return new LeleAiExpressionTimeLineViewLayoutPhoneBinding((ConstraintLayout) rootView,
          ivFullscreen, ivPlayPause, ivPreviewBtn, ivPreviewBtnContainer, seekBar,
          timeLineContainer, timeLineContainerParent, tvCurrentTime, tvSpeed, tvTotalTime, view1,
          view2, view3, view4, view5);
    }
    // Example: if tv_speed is absent, id still equals R.id.tv_speed here, and the message ends
    // with its resource name in the form package:id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

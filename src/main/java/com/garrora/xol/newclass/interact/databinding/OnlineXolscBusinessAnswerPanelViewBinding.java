/*
 * Binds the answer panel layout to typed view references. inflate creates the tree, and bind
 * resolves six required children by id before the constructor stores them. The fields root and
 * rootView end up holding the same object, the bound view cast to ConstraintLayout: root backs
 * getRoot, and rootView is exposed publicly. seekCountdownDuration is looked up as a
 * NoTouchSeekBar, so the layout must declare that class, or a subclass of it, under that id, or
 * the cast in bind fails.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.widget.NoTouchSeekBar;

/**
 * 答题器面板
 */
public final class OnlineXolscBusinessAnswerPanelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clSubContent;

  @NonNull
  public final ImageView ivAnswerPanelArrow;

  @NonNull
  public final LinearLayout llInputLayout;

  /**
   * Typed as a plain View, so bind does no cast for it and any view type with this id is accepted.
   */
  @NonNull
  public final View panelClosedBottomPaddingView;

  /**
   * Same instance as root; both come from casting the one view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoTouchSeekBar seekCountdownDuration;

  @NonNull
  public final TextView tvRecordHint;

  private OnlineXolscBusinessAnswerPanelViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clSubContent, @NonNull ImageView ivAnswerPanelArrow,
      @NonNull LinearLayout llInputLayout, @NonNull View panelClosedBottomPaddingView,
      @NonNull ConstraintLayout rootView, @NonNull NoTouchSeekBar seekCountdownDuration,
      @NonNull TextView tvRecordHint) {
    this.root = root;
    this.clSubContent = clSubContent;
    this.ivAnswerPanelArrow = ivAnswerPanelArrow;
    this.llInputLayout = llInputLayout;
    this.panelClosedBottomPaddingView = panelClosedBottomPaddingView;
    this.rootView = rootView;
    this.seekCountdownDuration = seekCountdownDuration;
    this.tvRecordHint = tvRecordHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineXolscBusinessAnswerPanelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessAnswerPanelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the root's XML layout
    // params; attaching happens below. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_answer_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessAnswerPanelViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the throw below reports
    // the first view not found, in the order listed. If both ll_input_layout and tv_record_hint
    // are absent, only ll_input_layout is named.
    missingId: {
      id = R.id.cl_sub_content;
      ConstraintLayout clSubContent = (ConstraintLayout) rootView.findViewById(id);
      if (clSubContent == null) {
        break missingId;
      }

      id = R.id.iv_answer_panel_arrow;
      ImageView ivAnswerPanelArrow = (ImageView) rootView.findViewById(id);
      if (ivAnswerPanelArrow == null) {
        break missingId;
      }

      id = R.id.ll_input_layout;
      LinearLayout llInputLayout = (LinearLayout) rootView.findViewById(id);
      if (llInputLayout == null) {
        break missingId;
      }

      id = R.id.panel_closed_bottom_padding_view;
      View panelClosedBottomPaddingView = rootView.findViewById(id);
      if (panelClosedBottomPaddingView == null) {
        break missingId;
      }

      // This cast runs before the last two lookups. A root that is not a ConstraintLayout throws a
      // ClassCastException here once the first four children are found, even if
      // seek_countdown_duration or tv_record_hint is absent.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.seek_countdown_duration;
      NoTouchSeekBar seekCountdownDuration = (NoTouchSeekBar) rootView.findViewById(id);
      if (seekCountdownDuration == null) {
        break missingId;
      }

      id = R.id.tv_record_hint;
      TextView tvRecordHint = (TextView) rootView.findViewById(id);
      if (tvRecordHint == null) {
        break missingId;
      }

      return new OnlineXolscBusinessAnswerPanelViewBinding((ConstraintLayout) rootView, clSubContent,
          ivAnswerPanelArrow, llInputLayout, panelClosedBottomPaddingView, rootLayout,
          seekCountdownDuration, tvRecordHint);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

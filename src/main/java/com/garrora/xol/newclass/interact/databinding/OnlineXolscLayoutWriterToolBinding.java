/*
 * Binds the writer tool panel, a ConstraintLayout root holding a submit area and three tool
 * groups. The submit area is a RelativeLayout with an image and a progress bar. Each tool group
 * (pen, line, enume) is a ConstraintLayout paired with an ImageView. There is also a plain divider
 * view. inflate builds the tree and passes it to bind. bind finds all ten children in a fixed
 * order and returns a binding only if every one is found. A layout change that removes or renames
 * any of these ids therefore makes every bind call on this layout throw. Callers keep the binding
 * and use its fields to toggle tools and submit state.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscLayoutWriterToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYesNoSubmit;

  @NonNull
  public final ProgressBar pbSubmitProgress;

  @NonNull
  public final RelativeLayout submit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout wtwEnumeCl;

  @NonNull
  public final ImageView wtwEnumeIv;

  @NonNull
  public final ConstraintLayout wtwLineCl;

  @NonNull
  public final ImageView wtwLineIv;

  @NonNull
  public final ConstraintLayout wtwPenCl;

  @NonNull
  public final ImageView wtwPenIv;

  private OnlineXolscLayoutWriterToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYesNoSubmit, @NonNull ProgressBar pbSubmitProgress,
      @NonNull RelativeLayout submit, @NonNull View viewLine,
      @NonNull ConstraintLayout wtwEnumeCl, @NonNull ImageView wtwEnumeIv,
      @NonNull ConstraintLayout wtwLineCl, @NonNull ImageView wtwLineIv,
      @NonNull ConstraintLayout wtwPenCl, @NonNull ImageView wtwPenIv) {
    this.rootView = rootView;
    this.ivYesNoSubmit = ivYesNoSubmit;
    this.pbSubmitProgress = pbSubmitProgress;
    this.submit = submit;
    this.viewLine = viewLine;
    this.wtwEnumeCl = wtwEnumeCl;
    this.wtwEnumeIv = wtwEnumeIv;
    this.wtwLineCl = wtwLineCl;
    this.wtwLineIv = wtwLineIv;
    this.wtwPenCl = wtwPenCl;
    this.wtwPenIv = wtwPenIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscLayoutWriterToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscLayoutWriterToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets suitable layout params, but the root is not attached
    // by the inflater. The addView below attaches it only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_layout_writer_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscLayoutWriterToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order: iv_yes_no_submit, pb_submit_progress, submit, view_line, then
    // the enume, line and pen pairs, each container before its image. The first null stops the
    // search, so later ids are never checked. For example, if wtw_line_Cl is missing, id holds
    // wtw_line_Cl and the pen views are not looked up.
    missingId: {
      id = R.id.iv_yes_no_submit;
      ImageView ivYesNoSubmit = rootView.findViewById(id);
      if (ivYesNoSubmit == null) {
        break missingId;
      }

      id = R.id.pb_submit_progress;
      ProgressBar pbSubmitProgress = rootView.findViewById(id);
      if (pbSubmitProgress == null) {
        break missingId;
      }

      id = R.id.submit;
      RelativeLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // view_line is typed as a plain View, so any view type carrying this id satisfies the
      // lookup. Only its absence fails.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The ids wtw_enume_Cl, wtw_line_Cl and wtw_pen_Cl mix case. A layout must use exactly these
      // spellings, because a different spelling resolves to a different id and the lookup fails.
      id = R.id.wtw_enume_Cl;
      ConstraintLayout wtwEnumeCl = rootView.findViewById(id);
      if (wtwEnumeCl == null) {
        break missingId;
      }

      id = R.id.wtw_enume_iv;
      ImageView wtwEnumeIv = rootView.findViewById(id);
      if (wtwEnumeIv == null) {
        break missingId;
      }

      id = R.id.wtw_line_Cl;
      ConstraintLayout wtwLineCl = rootView.findViewById(id);
      if (wtwLineCl == null) {
        break missingId;
      }

      id = R.id.wtw_line_iv;
      ImageView wtwLineIv = rootView.findViewById(id);
      if (wtwLineIv == null) {
        break missingId;
      }

      id = R.id.wtw_pen_Cl;
      ConstraintLayout wtwPenCl = rootView.findViewById(id);
      if (wtwPenCl == null) {
        break missingId;
      }

      id = R.id.wtw_pen_iv;
      ImageView wtwPenIv = rootView.findViewById(id);
      if (wtwPenIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root type throws
      // ClassCastException even after all ten children are found.
      return new OnlineXolscLayoutWriterToolBinding((ConstraintLayout) rootView, ivYesNoSubmit,
          pbSubmitProgress, submit, viewLine, wtwEnumeCl, wtwEnumeIv, wtwLineCl, wtwLineIv,
          wtwPenCl, wtwPenIv);
    }
    // The message uses getResourceName on the failed id, so it shows the full resource name of
    // whichever view in the sequence was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

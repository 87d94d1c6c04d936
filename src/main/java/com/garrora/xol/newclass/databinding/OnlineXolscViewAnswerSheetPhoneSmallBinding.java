/*
 * Gives typed access to the small phone answer sheet layout: a ConstraintLayout root with two
 * ImageViews, a LinearLayout, a RecyclerView and four TextViews beneath it. Either inflate
 * overload ends in bind, which resolves all eight children by ID in declaration order and only
 * then builds the binding. A missing child makes bind throw with that child's resource name
 * instead. The binding stores view references only; it does not fill the RecyclerView or attach
 * any listeners.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscViewAnswerSheetPhoneSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerSheetBg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView recyclerViewAnswerSheet;

  @NonNull
  public final TextView tvAnswerSheetFinish;

  @NonNull
  public final TextView tvAnswerSheetNoFinish;

  @NonNull
  public final TextView tvAnswerSheetTitle;

  /**
   * Declared as ImageView, so bind needs the view under txt_close to be an ImageView or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView txtClose;

  @NonNull
  public final TextView txtCommit;

  private OnlineXolscViewAnswerSheetPhoneSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerSheetBg, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView recyclerViewAnswerSheet, @NonNull TextView tvAnswerSheetFinish,
      @NonNull TextView tvAnswerSheetNoFinish, @NonNull TextView tvAnswerSheetTitle,
      @NonNull ImageView txtClose, @NonNull TextView txtCommit) {
    this.rootView = rootView;
    this.answerSheetBg = answerSheetBg;
    this.llInfo = llInfo;
    this.recyclerViewAnswerSheet = recyclerViewAnswerSheet;
    this.tvAnswerSheetFinish = tvAnswerSheetFinish;
    this.tvAnswerSheetNoFinish = tvAnswerSheetNoFinish;
    this.tvAnswerSheetTitle = tvAnswerSheetTitle;
    this.txtClose = txtClose;
    this.txtCommit = txtCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewAnswerSheetPhoneSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewAnswerSheetPhoneSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // the parent while this method decides about adding.
    View root = inflater.inflate(R.layout.online_xolsc_view_answer_sheet_phone_small, parent,
        false);
    // A true attachToParent with a null parent fails at addView; when it succeeds, the view is in
    // the parent before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewAnswerSheetPhoneSmallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.answer_sheet_bg;
      ImageView answerSheetBg = rootView.findViewById(id);
      if (answerSheetBg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView_answer_sheet;
      RecyclerView recyclerViewAnswerSheet = rootView.findViewById(id);
      if (recyclerViewAnswerSheet == null) {
        break missingId;
      }

      id = R.id.tv_answer_sheet_finish;
      TextView tvAnswerSheetFinish = rootView.findViewById(id);
      if (tvAnswerSheetFinish == null) {
        break missingId;
      }

      id = R.id.tv_answer_sheet_no_finish;
      TextView tvAnswerSheetNoFinish = rootView.findViewById(id);
      if (tvAnswerSheetNoFinish == null) {
        break missingId;
      }

      id = R.id.tv_answer_sheet_title;
      TextView tvAnswerSheetTitle = rootView.findViewById(id);
      if (tvAnswerSheetTitle == null) {
        break missingId;
      }

      // If recyclerView_answer_sheet and txt_close are both absent, the earlier lookup breaks
      // first, so the message names recyclerView_answer_sheet.
      id = R.id.txt_close;
      ImageView txtClose = rootView.findViewById(id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_commit;
      TextView txtCommit = rootView.findViewById(id);
      if (txtCommit == null) {
        break missingId;
      }

      // Every child was found; rootView must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new OnlineXolscViewAnswerSheetPhoneSmallBinding((ConstraintLayout) rootView,
          answerSheetBg, llInfo, recyclerViewAnswerSheet, tvAnswerSheetFinish,
          tvAnswerSheetNoFinish, tvAnswerSheetTitle, txtClose, txtCommit);
    }
    // getResourceName turns the ID of the first missing child into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

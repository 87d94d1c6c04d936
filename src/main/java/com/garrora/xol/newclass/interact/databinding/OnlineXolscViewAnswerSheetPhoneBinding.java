/*
 * Holds typed references to the views of the phone answer sheet layout, whose root must be a
 * ConstraintLayout. Its finish and unfinished text views sit alongside the shared background, info
 * row, list, title, close and commit views. Each inflate overload creates the layout and passes
 * its root to bind. bind checks eight child ids in a fixed order and builds the immutable binding
 * only if every one is found; otherwise it throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscViewAnswerSheetPhoneBinding implements ViewBinding {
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

  @NonNull
  public final ImageView txtClose;

  @NonNull
  public final TextView txtCommit;

  private OnlineXolscViewAnswerSheetPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscViewAnswerSheetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewAnswerSheetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent. The separate addView then attaches it only on request, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_view_answer_sheet_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewAnswerSheetPhoneBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the missing view.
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

      // Example: if the layout lacks tv_answer_sheet_finish, the first three lookups succeed, id
      // is left at that id, and the break skips the constructor to reach the throw below.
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

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new OnlineXolscViewAnswerSheetPhoneBinding((ConstraintLayout) rootView, answerSheetBg,
          llInfo, recyclerViewAnswerSheet, tvAnswerSheetFinish, tvAnswerSheetNoFinish,
          tvAnswerSheetTitle, txtClose, txtCommit);
    }
    // Resolves the failing id to its resource name, so the NullPointerException message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

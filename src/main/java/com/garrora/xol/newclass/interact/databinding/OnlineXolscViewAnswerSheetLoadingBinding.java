/*
 * Holds typed references to the views of the answer sheet loading layout, whose root must be a
 * ConstraintLayout. Each inflate overload creates the layout and passes its root to bind. bind
 * looks up six child views by id and builds the binding through the private constructor. bind can
 * also be called on a view that is already inflated. The fields are set once at construction, so
 * callers read them without further null checks.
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

public final class OnlineXolscViewAnswerSheetLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerSheetBg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView recyclerViewAnswerSheet;

  @NonNull
  public final TextView tvAnswerSheetTitle;

  @NonNull
  public final ImageView txtClose;

  @NonNull
  public final TextView txtCommit;

  private OnlineXolscViewAnswerSheetLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerSheetBg, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView recyclerViewAnswerSheet, @NonNull TextView tvAnswerSheetTitle,
      @NonNull ImageView txtClose, @NonNull TextView txtCommit) {
    this.rootView = rootView;
    this.answerSheetBg = answerSheetBg;
    this.llInfo = llInfo;
    this.recyclerViewAnswerSheet = recyclerViewAnswerSheet;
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
  public static OnlineXolscViewAnswerSheetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewAnswerSheetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.online_xolsc_view_answer_sheet_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewAnswerSheetLoadingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found.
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

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new OnlineXolscViewAnswerSheetLoadingBinding((ConstraintLayout) rootView, answerSheetBg,
          llInfo, recyclerViewAnswerSheet, tvAnswerSheetTitle, txtClose, txtCommit);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

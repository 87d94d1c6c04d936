/*
 * Binds the answer-history stage layout: a list plus several tip containers and the text views
 * inside one of them, all exposed as final fields of an immutable holder. The inflate overloads
 * only produce the view tree and hand it to bind. bind resolves the six children in a fixed order
 * and fails fast on the first absent id.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

/**
 * A holder built by bind always carries all six child references, because any missing view throws
 * before the private constructor runs.
 */
public final class LeleSettlementAnswerHistoryStageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goStageExt;

  @NonNull
  public final ConstraintLayout goStageExtCl;

  @NonNull
  public final TextView goStageExtTip;

  @NonNull
  public final ConstraintLayout leftTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rightTip;

  private LeleSettlementAnswerHistoryStageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goStageExt, @NonNull ConstraintLayout goStageExtCl,
      @NonNull TextView goStageExtTip, @NonNull ConstraintLayout leftTip,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rightTip) {
    this.rootView = rootView;
    this.goStageExt = goStageExt;
    this.goStageExtCl = goStageExtCl;
    this.goStageExtTip = goStageExtTip;
    this.leftTip = leftTip;
    this.recyclerView = recyclerView;
    this.rightTip = rightTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleSettlementAnswerHistoryStageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleSettlementAnswerHistoryStageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the explicit addView
    // below, so that bind is handed the inflated root itself.
    View root = inflater.inflate(R.layout.lele_settlement_answer_history_stage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSettlementAnswerHistoryStageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.go_stage_ext;
      TextView goStageExt = rootView.findViewById(id);
      if (goStageExt == null) {
        break missingId;
      }

      id = R.id.go_stage_ext_cl;
      ConstraintLayout goStageExtCl = rootView.findViewById(id);
      if (goStageExtCl == null) {
        break missingId;
      }

      id = R.id.go_stage_ext_tip;
      TextView goStageExtTip = rootView.findViewById(id);
      if (goStageExtTip == null) {
        break missingId;
      }

      id = R.id.left_tip;
      ConstraintLayout leftTip = rootView.findViewById(id);
      if (leftTip == null) {
        break missingId;
      }

      // Ids are resolved only inside this root's subtree, so another layout that reuses the
      // recyclerView id does not interfere as long as it lies outside this tree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_tip;
      ConstraintLayout rightTip = rootView.findViewById(id);
      if (rightTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; every child found above is passed
      // in the same order the constructor declares.
      return new LeleSettlementAnswerHistoryStageViewBinding((ConstraintLayout) rootView, goStageExt,
          goStageExtCl, goStageExtTip, leftTip, recyclerView, rightTip);
    }
    // The numeric id is turned into a readable resource name so the thrown message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

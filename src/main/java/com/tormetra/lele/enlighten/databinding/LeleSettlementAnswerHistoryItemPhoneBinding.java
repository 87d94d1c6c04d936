/*
 * Wraps one inflated answer-history item layout in a holder of typed references, so callers reach
 * its child views as fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each of the eight children by id. It either returns a holder with every reference set
 * or throws naming the first id it could not find. All fields are final and point into the same
 * view tree that getRoot returns.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

/**
 * Callers can only get an instance through bind, because the constructor is private, so each child
 * reference in a holder has passed a null check.
 */
public final class LeleSettlementAnswerHistoryItemPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerActionBg;

  @NonNull
  public final TextView answerActionTv;

  @NonNull
  public final TextView answerIndex;

  @NonNull
  public final ImageView answerStatusIcon;

  @NonNull
  public final ImageView answerVideoAnalysis;

  @NonNull
  public final TextView correctedTv;

  @NonNull
  public final View holdRight;

  @NonNull
  public final View holdTop;

  private LeleSettlementAnswerHistoryItemPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerActionBg, @NonNull TextView answerActionTv,
      @NonNull TextView answerIndex, @NonNull ImageView answerStatusIcon,
      @NonNull ImageView answerVideoAnalysis, @NonNull TextView correctedTv,
      @NonNull View holdRight, @NonNull View holdTop) {
    this.rootView = rootView;
    this.answerActionBg = answerActionBg;
    this.answerActionTv = answerActionTv;
    this.answerIndex = answerIndex;
    this.answerStatusIcon = answerStatusIcon;
    this.answerVideoAnalysis = answerVideoAnalysis;
    this.correctedTv = correctedTv;
    this.holdRight = holdRight;
    this.holdTop = holdTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleSettlementAnswerHistoryItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout
    // root's own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleSettlementAnswerHistoryItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params matching
    // the parent's type without adding the view. Attaching is left to the explicit addView below,
    // so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.lele_settlement_answer_history_item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSettlementAnswerHistoryItemPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.answer_action_bg;
      // findViewById searches rootView and all its descendants, so the first view with this id in
      // tree order is bound.
      ConstraintLayout answerActionBg = rootView.findViewById(id);
      if (answerActionBg == null) {
        break missingId;
      }

      id = R.id.answer_action_tv;
      TextView answerActionTv = rootView.findViewById(id);
      if (answerActionTv == null) {
        break missingId;
      }

      id = R.id.answer_index;
      TextView answerIndex = rootView.findViewById(id);
      if (answerIndex == null) {
        break missingId;
      }

      id = R.id.answer_status_icon;
      ImageView answerStatusIcon = rootView.findViewById(id);
      if (answerStatusIcon == null) {
        break missingId;
      }

      id = R.id.answer_video_analysis;
      ImageView answerVideoAnalysis = rootView.findViewById(id);
      if (answerVideoAnalysis == null) {
        break missingId;
      }

      id = R.id.corrected_tv;
      TextView correctedTv = rootView.findViewById(id);
      if (correctedTv == null) {
        break missingId;
      }

      id = R.id.hold_right;
      View holdRight = rootView.findViewById(id);
      if (holdRight == null) {
        break missingId;
      }

      id = R.id.hold_top;
      View holdTop = rootView.findViewById(id);
      if (holdTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new LeleSettlementAnswerHistoryItemPhoneBinding((ConstraintLayout) rootView,
          answerActionBg, answerActionTv, answerIndex, answerStatusIcon, answerVideoAnalysis,
          correctedTv, holdRight, holdTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

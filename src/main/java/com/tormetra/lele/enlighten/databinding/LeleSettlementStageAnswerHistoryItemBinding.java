/*
 * Holds typed references to the six child views of the lele_settlement_stage_answer_history_item
 * layout and to its ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class LeleSettlementStageAnswerHistoryItemBinding implements ViewBinding {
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

  /**
   * The constructor is private, so every instance comes from bind. There are three TextView and
   * two ImageView parameters, so the argument order in bind's call is what ties each field to its
   * id.
   */
  private LeleSettlementStageAnswerHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerActionBg, @NonNull TextView answerActionTv,
      @NonNull TextView answerIndex, @NonNull ImageView answerStatusIcon,
      @NonNull ImageView answerVideoAnalysis, @NonNull TextView correctedTv) {
    this.rootView = rootView;
    this.answerActionBg = answerActionBg;
    this.answerActionTv = answerActionTv;
    this.answerIndex = answerIndex;
    this.answerStatusIcon = answerStatusIcon;
    this.answerVideoAnalysis = answerVideoAnalysis;
    this.correctedTv = correctedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleSettlementStageAnswerHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false so the returned root is the item itself, then
   * added by hand when asked. Passing attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static LeleSettlementStageAnswerHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_settlement_stage_answer_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSettlementStageAnswerHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The root is cast only in the return. A root that is not a ConstraintLayout passes all six
    // lookups and then fails with ClassCastException.
    missingId: {
      id = R.id.answer_action_bg;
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

      return new LeleSettlementStageAnswerHistoryItemBinding((ConstraintLayout) rootView,
          answerActionBg, answerActionTv, answerIndex, answerStatusIcon, answerVideoAnalysis,
          correctedTv);
    }
    // This is reached only through a break, with id set to the lookup that returned null. For
    // example, a layout without corrected_tv reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

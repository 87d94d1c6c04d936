/*
 * Binds the views of the phone answer-history item layout to typed fields. The inflate overloads
 * expand the layout and pass its root to bind. bind looks up six required child views by ID and
 * either builds a binding holding them with the root, or throws naming the first ID it could not
 * find. The layout's root must be a ConstraintLayout, because bind casts it to that type.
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

public final class LeleSettlementStageAnswerHistoryItemPhoneBinding implements ViewBinding {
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

  private LeleSettlementStageAnswerHistoryItemPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleSettlementStageAnswerHistoryItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is never attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleSettlementStageAnswerHistoryItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand below instead. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lele_settlement_stage_answer_history_item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSettlementStageAnswerHistoryItemPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this labeled block
    // leaves id holding the first missing view's ID for the error below.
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

      // Casting rootView throws a ClassCastException if the bound view is not a ConstraintLayout.
      return new LeleSettlementStageAnswerHistoryItemPhoneBinding((ConstraintLayout) rootView,
          answerActionBg, answerActionTv, answerIndex, answerStatusIcon, answerVideoAnalysis,
          correctedTv);
    }
    // getResourceName gives the full "package:id/entry" name, for example ending in
    // "id/answer_index", so the exception message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

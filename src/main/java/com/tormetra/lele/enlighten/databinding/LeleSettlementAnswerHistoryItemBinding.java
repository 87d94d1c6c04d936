/*
 * Gives typed access to one answer history item layout. Its eight required children are a
 * ConstraintLayout, three TextView fields, two ImageView fields and two plain views. Both inflate
 * overloads hand the freshly inflated root to bind, and bind can also be called directly on an
 * existing item view. bind looks the children up in a fixed order and builds the object only if
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class LeleSettlementAnswerHistoryItemBinding implements ViewBinding {
  /**
   * Private. getRoot returns it already typed as ConstraintLayout, which bind enforces with a
   * cast.
   */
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

  private LeleSettlementAnswerHistoryItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleSettlementAnswerHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with a null parent. The root's layout_ attributes take effect only
    // once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleSettlementAnswerHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. The parent only supplies LayoutParams,
    // and this keeps the result the item root rather than the parent.
    View root = inflater.inflate(R.layout.lele_settlement_answer_history_item, parent, false);
    // Manual attach. A null parent together with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSettlementAnswerHistoryItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If a lookup breaks out, it names the first child
    // that was missing.
    int id;
    // A break from any check below skips the constructor and jumps to the shared throw at the end
    // of the method.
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

      // Reached only after all eight views are found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LeleSettlementAnswerHistoryItemBinding((ConstraintLayout) rootView,
          answerActionBg, answerActionTv, answerIndex, answerStatusIcon, answerVideoAnalysis,
          correctedTv, holdRight, holdTop);
    }
    // Reports the missing child by resource name. For example, an absent corrected_tv is named by
    // its corrected_tv entry rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

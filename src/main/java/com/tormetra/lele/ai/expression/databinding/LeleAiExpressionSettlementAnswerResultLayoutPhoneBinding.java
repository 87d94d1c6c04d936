/*
 * Maps the ten required children of the lele_ai_expression_settlement_answer_result_layout_phone
 * tree onto typed fields. Both inflate overloads end in bind, which can also wrap a tree inflated
 * elsewhere. bind looks up each child by id in field order and, at the first null, throws with
 * that id's resource name. Only a complete set reaches the private constructor, so getRoot and
 * every field are non-null.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;

public final class LeleAiExpressionSettlementAnswerResultLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final ConstraintLayout part2;

  @NonNull
  public final ConstraintLayout part3;

  @NonNull
  public final ConstraintLayout part4;

  @NonNull
  public final TextView part4Tag;

  @NonNull
  public final ImageView res;

  @NonNull
  public final TextView resultBeans;

  @NonNull
  public final TextView resultRightAccuracy;

  @NonNull
  public final TextView resultUseTime;

  /**
   * Arguments arrive already null-checked by bind; since adjacent parameters often share a type, a
   * reordering here must be mirrored in bind's call.
   */
  private LeleAiExpressionSettlementAnswerResultLayoutPhoneBinding(
      @NonNull ConstraintLayout rootView, @NonNull View div2, @NonNull View div3,
      @NonNull ConstraintLayout part2, @NonNull ConstraintLayout part3,
      @NonNull ConstraintLayout part4, @NonNull TextView part4Tag, @NonNull ImageView res,
      @NonNull TextView resultBeans, @NonNull TextView resultRightAccuracy,
      @NonNull TextView resultUseTime) {
    this.rootView = rootView;
    this.div2 = div2;
    this.div3 = div3;
    this.part2 = part2;
    this.part3 = part3;
    this.part4 = part4;
    this.part4Tag = part4Tag;
    this.res = res;
    this.resultBeans = resultBeans;
    this.resultRightAccuracy = resultRightAccuracy;
    this.resultUseTime = resultUseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionSettlementAnswerResultLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the layout root's XML layout parameters go
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementAnswerResultLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, rather than
    // parent; a non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_answer_result_layout_phone, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root joins parent before bind runs, so a failing bind leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementAnswerResultLayoutPhoneBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block; reaching its end normally is impossible,
    // because success returns inside.
    missingId: {
      // id is reassigned before every lookup. If div_2 is present but res is missing, the break
      // occurs with res's id and the later result_* views are never searched.
      id = R.id.div_2;
      View div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div_3;
      View div3 = rootView.findViewById(id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.part_2;
      ConstraintLayout part2 = rootView.findViewById(id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part_3;
      ConstraintLayout part3 = rootView.findViewById(id);
      if (part3 == null) {
        break missingId;
      }

      id = R.id.part_4;
      ConstraintLayout part4 = rootView.findViewById(id);
      if (part4 == null) {
        break missingId;
      }

      // A view found under this id must be a TextView, or the implicit cast on assignment throws
      // ClassCastException.
      id = R.id.part_4_tag;
      TextView part4Tag = rootView.findViewById(id);
      if (part4Tag == null) {
        break missingId;
      }

      id = R.id.res;
      ImageView res = rootView.findViewById(id);
      if (res == null) {
        break missingId;
      }

      id = R.id.result_beans;
      TextView resultBeans = rootView.findViewById(id);
      if (resultBeans == null) {
        break missingId;
      }

      id = R.id.result_right_accuracy;
      TextView resultRightAccuracy = rootView.findViewById(id);
      if (resultRightAccuracy == null) {
        break missingId;
      }

      id = R.id.result_use_time;
      TextView resultUseTime = rootView.findViewById(id);
      if (resultUseTime == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another class fails with
      // ClassCastException, not the missing-view message.
      return new LeleAiExpressionSettlementAnswerResultLayoutPhoneBinding((ConstraintLayout) rootView,
          div2, div3, part2, part3, part4, part4Tag, res, resultBeans, resultRightAccuracy,
          resultUseTime);
    }
    // For example, a missing result_use_time gives a message ending in the resource name
    // id/result_use_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

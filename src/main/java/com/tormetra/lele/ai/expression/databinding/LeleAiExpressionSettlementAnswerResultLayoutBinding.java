/*
 * Gives typed access to the ten required children of the
 * lele_ai_expression_settlement_answer_result_layout tree. inflate builds the tree and passes its
 * root to bind, or bind takes a root inflated elsewhere. bind checks each child by id in field
 * order and throws on the first absent one, naming it. Otherwise it builds the object through the
 * private constructor, so every public field is non-null.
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

public final class LeleAiExpressionSettlementAnswerResultLayoutBinding implements ViewBinding {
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

  /**
   * res is the only ImageView child; bind's lookup for it rejects views of other classes with
   * ClassCastException.
   */
  @NonNull
  public final ImageView res;

  @NonNull
  public final TextView resultBeans;

  @NonNull
  public final TextView resultRightAccuracy;

  @NonNull
  public final TextView resultUseTime;

  /**
   * Only bind calls this, after checking every view; many arguments share types, so their order
   * must match bind's call exactly.
   */
  private LeleAiExpressionSettlementAnswerResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View div2, @NonNull View div3, @NonNull ConstraintLayout part2,
      @NonNull ConstraintLayout part3, @NonNull ConstraintLayout part4,
      @NonNull TextView part4Tag, @NonNull ImageView res, @NonNull TextView resultBeans,
      @NonNull TextView resultRightAccuracy, @NonNull TextView resultUseTime) {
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
  public static LeleAiExpressionSettlementAnswerResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout root's XML layout parameters are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementAnswerResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the layout root rather than parent.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_answer_result_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementAnswerResultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // Leaving this labeled block by break is the only way to reach the error path; success returns
    // from inside it.
    missingId: {
      // Only the first missing view is reported. With part_3 and result_beans both absent, id
      // holds part_3's id when the break happens.
      id = R.id.div_2;
      // findViewById searches rootView and its descendants; assigning its generic result casts it
      // to the declared type.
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

      // This cast comes after all ten lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LeleAiExpressionSettlementAnswerResultLayoutBinding((ConstraintLayout) rootView,
          div2, div3, part2, part3, part4, part4Tag, res, resultBeans, resultRightAccuracy,
          resultUseTime);
    }
    // The id saved at the break becomes a package:type/entry name, such as one ending in id/div_3,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

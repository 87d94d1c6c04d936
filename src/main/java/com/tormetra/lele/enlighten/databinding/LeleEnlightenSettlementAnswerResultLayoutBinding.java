/*
 * Binds the lele_enlighten_settlement_answer_result_layout view tree to fourteen typed fields.
 * These are three dividers, four section containers, a tag label, a result image and five result
 * text views. Both inflate overloads end in bind, which checks each view by id in a fixed order
 * from div_1 to result_use_time. bind stops at the first id that cannot be found and throws, so a
 * returned holder always has every field set. The constructor is private, so bind is the only way
 * to get an instance.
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

public final class LeleEnlightenSettlementAnswerResultLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, so the layout's top view
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dividers are kept as plain View. bind does not cast them, so any view class under
   * these ids is accepted.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  /**
   * The four part containers are cast to ConstraintLayout in bind. A view of another class under
   * one of these ids causes a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout part1;

  @NonNull
  public final ConstraintLayout part2;

  @NonNull
  public final ConstraintLayout part3;

  @NonNull
  public final ConstraintLayout part4;

  @NonNull
  public final TextView part4Tag;

  /**
   * Typed as ImageView, so a view with id res that is not an ImageView fails in the cast rather
   * than with the missing-view message.
   */
  @NonNull
  public final ImageView res;

  /**
   * The five result fields are TextViews, looked up in the order result_beans, result_right,
   * result_right_accuracy, result_total, result_use_time.
   */
  @NonNull
  public final TextView resultBeans;

  @NonNull
  public final TextView resultRight;

  @NonNull
  public final TextView resultRightAccuracy;

  @NonNull
  public final TextView resultTotal;

  @NonNull
  public final TextView resultUseTime;

  private LeleEnlightenSettlementAnswerResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View div1, @NonNull View div2, @NonNull View div3, @NonNull ConstraintLayout part1,
      @NonNull ConstraintLayout part2, @NonNull ConstraintLayout part3,
      @NonNull ConstraintLayout part4, @NonNull TextView part4Tag, @NonNull ImageView res,
      @NonNull TextView resultBeans, @NonNull TextView resultRight,
      @NonNull TextView resultRightAccuracy, @NonNull TextView resultTotal,
      @NonNull TextView resultUseTime) {
    this.rootView = rootView;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.part4 = part4;
    this.part4Tag = part4Tag;
    this.res = res;
    this.resultBeans = resultBeans;
    this.resultRight = resultRight;
    this.resultRightAccuracy = resultRightAccuracy;
    this.resultTotal = resultTotal;
    this.resultUseTime = resultUseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSettlementAnswerResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementAnswerResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done by addView
    // below when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_answer_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementAnswerResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. A null result breaks here with that value,
    // so the error names exactly the first absent view. For example, if part_3 is missing, the
    // lookups of part_4 and later ids never run.
    missingId: {
      id = R.id.div_1;
      // findViewById searches rootView and its descendants, so a view deeper in the tree is found
      // too.
      View div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }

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

      id = R.id.part_1;
      ConstraintLayout part1 = (ConstraintLayout) rootView.findViewById(id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part_2;
      ConstraintLayout part2 = (ConstraintLayout) rootView.findViewById(id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part_3;
      ConstraintLayout part3 = (ConstraintLayout) rootView.findViewById(id);
      if (part3 == null) {
        break missingId;
      }

      id = R.id.part_4;
      ConstraintLayout part4 = (ConstraintLayout) rootView.findViewById(id);
      if (part4 == null) {
        break missingId;
      }

      id = R.id.part_4_tag;
      TextView part4Tag = (TextView) rootView.findViewById(id);
      if (part4Tag == null) {
        break missingId;
      }

      id = R.id.res;
      ImageView res = (ImageView) rootView.findViewById(id);
      if (res == null) {
        break missingId;
      }

      id = R.id.result_beans;
      TextView resultBeans = (TextView) rootView.findViewById(id);
      if (resultBeans == null) {
        break missingId;
      }

      id = R.id.result_right;
      TextView resultRight = (TextView) rootView.findViewById(id);
      if (resultRight == null) {
        break missingId;
      }

      id = R.id.result_right_accuracy;
      TextView resultRightAccuracy = (TextView) rootView.findViewById(id);
      if (resultRightAccuracy == null) {
        break missingId;
      }

      id = R.id.result_total;
      TextView resultTotal = (TextView) rootView.findViewById(id);
      if (resultTotal == null) {
        break missingId;
      }

      id = R.id.result_use_time;
      TextView resultUseTime = (TextView) rootView.findViewById(id);
      if (resultUseTime == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups returned non-null, so no field of the new
      // holder is null.
      return new LeleEnlightenSettlementAnswerResultLayoutBinding((ConstraintLayout) rootView, div1,
          div2, div3, part1, part2, part3, part4, part4Tag, res, resultBeans, resultRight,
          resultRightAccuracy, resultTotal, resultUseTime);
    }
    // Only a break leads here. getResourceName turns the failed numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the submit-done layout, giving typed access to its title, its two images, and the
 * answer-count and answer-time texts, each with its own tip and unit views. Callers get an
 * instance from either inflate overload, which both route through bind, or by calling bind on an
 * existing root. bind checks eleven required children in a fixed order and throws, naming the
 * first absent one, so a returned instance never holds a null view.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewSubmitDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAnswerCountTip;

  @NonNull
  public final TextView tvAnswerCountUnit;

  @NonNull
  public final TextView tvAnswerTimeMin;

  @NonNull
  public final TextView tvAnswerTimeMinUnit;

  @NonNull
  public final TextView tvAnswerTimeSecond;

  @NonNull
  public final TextView tvAnswerTimeSecondUnit;

  @NonNull
  public final TextView tvAnswerTimeTip;

  @NonNull
  public final TextView tvTitle;

  private OnlineXolscPhoneViewSubmitDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivLine, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvAnswerCountTip, @NonNull TextView tvAnswerCountUnit,
      @NonNull TextView tvAnswerTimeMin, @NonNull TextView tvAnswerTimeMinUnit,
      @NonNull TextView tvAnswerTimeSecond, @NonNull TextView tvAnswerTimeSecondUnit,
      @NonNull TextView tvAnswerTimeTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivLine = ivLine;
    this.tvAnswerCount = tvAnswerCount;
    this.tvAnswerCountTip = tvAnswerCountTip;
    this.tvAnswerCountUnit = tvAnswerCountUnit;
    this.tvAnswerTimeMin = tvAnswerTimeMin;
    this.tvAnswerTimeMinUnit = tvAnswerTimeMinUnit;
    this.tvAnswerTimeSecond = tvAnswerTimeSecond;
    this.tvAnswerTimeSecondUnit = tvAnswerTimeSecondUnit;
    this.tvAnswerTimeTip = tvAnswerTimeTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSubmitDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params, and the root is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSubmitDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only supply layout params; the root is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_submit_done, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing ID throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSubmitDoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves it holding the first missing view's ID;
    // later lookups are skipped.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = rootView.findViewById(id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_answer_count_tip;
      TextView tvAnswerCountTip = rootView.findViewById(id);
      if (tvAnswerCountTip == null) {
        break missingId;
      }

      id = R.id.tv_answer_count_unit;
      TextView tvAnswerCountUnit = rootView.findViewById(id);
      if (tvAnswerCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_answer_time_min;
      TextView tvAnswerTimeMin = rootView.findViewById(id);
      if (tvAnswerTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_answer_time_min_unit;
      TextView tvAnswerTimeMinUnit = rootView.findViewById(id);
      if (tvAnswerTimeMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_answer_time_second;
      TextView tvAnswerTimeSecond = rootView.findViewById(id);
      if (tvAnswerTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_answer_time_second_unit;
      TextView tvAnswerTimeSecondUnit = rootView.findViewById(id);
      if (tvAnswerTimeSecondUnit == null) {
        break missingId;
      }

      id = R.id.tv_answer_time_tip;
      TextView tvAnswerTimeTip = rootView.findViewById(id);
      if (tvAnswerTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here, after all eleven lookups have passed.
      return new OnlineXolscPhoneViewSubmitDoneBinding((ConstraintLayout) rootView, ivContent,
          ivLine, tvAnswerCount, tvAnswerCountTip, tvAnswerCountUnit, tvAnswerTimeMin,
          tvAnswerTimeMinUnit, tvAnswerTimeSecond, tvAnswerTimeSecondUnit, tvAnswerTimeTip,
          tvTitle);
    }
    // For example, if tv_answer_time_min were absent, the first five lookups succeed, id holds
    // R.id.tv_answer_time_min, and the message ends with that ID's package:id/tv_answer_time_min
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

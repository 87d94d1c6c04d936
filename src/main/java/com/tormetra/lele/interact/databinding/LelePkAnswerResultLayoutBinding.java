/*
 * Binds the answer-result layout. A ConstraintLayout root holds an inner content ConstraintLayout,
 * two ImageViews, one InteractLottieAnimationView and four TextViews. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds the eight children in declaration order
 * and builds a holder with final fields, or throws naming the first missing id. Callers therefore
 * either get every view or an exception, never a half-filled binding.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LelePkAnswerResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pkAnswerResultLayoutContent;

  @NonNull
  public final ImageView pkAnswerResultTitleContent;

  @NonNull
  public final ImageView pkAnswerResultTitleIv;

  /**
   * This field is typed as the lib_base InteractLottieAnimationView, so the view with this id has
   * to be that class or a subclass.
   */
  @NonNull
  public final InteractLottieAnimationView pkAnswerResultTitleLottie;

  @NonNull
  public final TextView tvPkAnswerCountNum;

  @NonNull
  public final TextView tvPkAnswerDouNum;

  @NonNull
  public final TextView tvPkAnswerParseBtn;

  @NonNull
  public final TextView tvPkAnswerRightNum;

  private LelePkAnswerResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pkAnswerResultLayoutContent,
      @NonNull ImageView pkAnswerResultTitleContent, @NonNull ImageView pkAnswerResultTitleIv,
      @NonNull InteractLottieAnimationView pkAnswerResultTitleLottie,
      @NonNull TextView tvPkAnswerCountNum, @NonNull TextView tvPkAnswerDouNum,
      @NonNull TextView tvPkAnswerParseBtn, @NonNull TextView tvPkAnswerRightNum) {
    this.rootView = rootView;
    this.pkAnswerResultLayoutContent = pkAnswerResultLayoutContent;
    this.pkAnswerResultTitleContent = pkAnswerResultTitleContent;
    this.pkAnswerResultTitleIv = pkAnswerResultTitleIv;
    this.pkAnswerResultTitleLottie = pkAnswerResultTitleLottie;
    this.tvPkAnswerCountNum = tvPkAnswerCountNum;
    this.tvPkAnswerDouNum = tvPkAnswerDouNum;
    this.tvPkAnswerParseBtn = tvPkAnswerParseBtn;
    this.tvPkAnswerRightNum = tvPkAnswerRightNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePkAnswerResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkAnswerResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, with parent supplying only
    // layout params. The explicit addView below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_pk_answer_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkAnswerResultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    // The lookups follow field order. If tv_pk_answer_dou_num and tv_pk_answer_right_num are both
    // missing, the exception names tv_pk_answer_dou_num.
    missingId: {
      id = R.id.pk_answer_result_layout_content;
      ConstraintLayout pkAnswerResultLayoutContent = rootView.findViewById(id);
      if (pkAnswerResultLayoutContent == null) {
        break missingId;
      }

      id = R.id.pk_answer_result_title_content;
      ImageView pkAnswerResultTitleContent = rootView.findViewById(id);
      if (pkAnswerResultTitleContent == null) {
        break missingId;
      }

      id = R.id.pk_answer_result_title_iv;
      ImageView pkAnswerResultTitleIv = rootView.findViewById(id);
      if (pkAnswerResultTitleIv == null) {
        break missingId;
      }

      id = R.id.pk_answer_result_title_lottie;
      // findViewById is generic, so the result is cast at this assignment. A plain view with id
      // pk_answer_result_title_lottie throws ClassCastException here instead of reaching the
      // missing-view message.
      InteractLottieAnimationView pkAnswerResultTitleLottie = rootView.findViewById(id);
      if (pkAnswerResultTitleLottie == null) {
        break missingId;
      }

      id = R.id.tv_pk_answer_count_num;
      TextView tvPkAnswerCountNum = rootView.findViewById(id);
      if (tvPkAnswerCountNum == null) {
        break missingId;
      }

      id = R.id.tv_pk_answer_dou_num;
      TextView tvPkAnswerDouNum = rootView.findViewById(id);
      if (tvPkAnswerDouNum == null) {
        break missingId;
      }

      id = R.id.tv_pk_answer_parse_btn;
      // The lookup only needs a TextView, so this id is not checked for being clickable or any
      // other role.
      TextView tvPkAnswerParseBtn = rootView.findViewById(id);
      if (tvPkAnswerParseBtn == null) {
        break missingId;
      }

      id = R.id.tv_pk_answer_right_num;
      TextView tvPkAnswerRightNum = rootView.findViewById(id);
      if (tvPkAnswerRightNum == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new LelePkAnswerResultLayoutBinding((ConstraintLayout) rootView,
          pkAnswerResultLayoutContent, pkAnswerResultTitleContent, pkAnswerResultTitleIv,
          pkAnswerResultTitleLottie, tvPkAnswerCountNum, tvPkAnswerDouNum, tvPkAnswerParseBtn,
          tvPkAnswerRightNum);
    }
    // getResourceName converts the failing numeric id to its package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

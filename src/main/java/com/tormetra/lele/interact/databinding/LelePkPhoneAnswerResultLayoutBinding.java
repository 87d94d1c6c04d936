/*
 * Holds direct references to the eight child views of the PK answer result layout: a
 * ConstraintLayout container, two ImageViews, an InteractLottieAnimationView and four TextViews.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind an existing view
 * tree. Both paths end in bind, which resolves every id in a fixed order and stops at the first
 * one it cannot find. Fields are final and set once in the private constructor, so a binding
 * always refers to the same view tree.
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

public final class LelePkPhoneAnswerResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pkAnswerResultLayoutContent;

  @NonNull
  public final ImageView pkAnswerResultTitleContent;

  @NonNull
  public final ImageView pkAnswerResultTitleIv;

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

  private LelePkPhoneAnswerResultLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LelePkPhoneAnswerResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkPhoneAnswerResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent but
    // returns the root itself. The explicit addView then attaches it only when requested, and
    // fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.lele_pk_phone_answer_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkPhoneAnswerResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left early, id still holds the view that was missing. For example, a layout lacking
    // tv_pk_answer_dou_num skips the remaining two lookups and reports that id.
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
      TextView tvPkAnswerParseBtn = rootView.findViewById(id);
      if (tvPkAnswerParseBtn == null) {
        break missingId;
      }

      id = R.id.tv_pk_answer_right_num;
      TextView tvPkAnswerRightNum = rootView.findViewById(id);
      if (tvPkAnswerRightNum == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even if all eight children were found.
      return new LelePkPhoneAnswerResultLayoutBinding((ConstraintLayout) rootView,
          pkAnswerResultLayoutContent, pkAnswerResultTitleContent, pkAnswerResultTitleIv,
          pkAnswerResultTitleLottie, tvPkAnswerCountNum, tvPkAnswerDouNum, tvPkAnswerParseBtn,
          tvPkAnswerRightNum);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

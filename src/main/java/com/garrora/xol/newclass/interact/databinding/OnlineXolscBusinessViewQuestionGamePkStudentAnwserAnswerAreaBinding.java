/*
 * Binds the views of one answer-area layout to typed final fields so callers can reach them
 * without their own lookups. Callers either inflate the layout with one of the two inflate
 * methods, which pass the new root to bind, or call bind directly on a view that already holds
 * this layout. bind looks up fifteen child views by id in a fixed order and hands them, with the
 * root, to the private constructor. If any lookup returns null, bind throws instead of building a
 * partial object. Nothing changes after construction.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind passes the root view itself here, so this field and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout answerViewParent;

  @NonNull
  public final ConstraintLayout clAnswerResultParent;

  @NonNull
  public final ImageView ivPromptGrayCircleVoice;

  @NonNull
  public final ImageView ivPromptGreenCircle;

  @NonNull
  public final ImageView ivPromptGreenCircleVoice;

  @NonNull
  public final ImageView ivPromptRedCircle;

  @NonNull
  public final LinearLayout pageNumParent;

  @NonNull
  public final CustomViewPager questionView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rvPromptNoVoice;

  @NonNull
  public final RelativeLayout rvPromptVoice;

  @NonNull
  public final TextView tvAnswerResultStatusPrompt;

  @NonNull
  public final TextView tvCurPageNum;

  @NonNull
  public final TextView tvPromptTotalTimeNum;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvTotalPageNum;

  /**
   * Private, so bind is the only way in, and it gets here only after all fifteen lookups
   * succeeded, which keeps every argument non-null.
   */
  private OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout answerViewParent,
      @NonNull ConstraintLayout clAnswerResultParent, @NonNull ImageView ivPromptGrayCircleVoice,
      @NonNull ImageView ivPromptGreenCircle, @NonNull ImageView ivPromptGreenCircleVoice,
      @NonNull ImageView ivPromptRedCircle, @NonNull LinearLayout pageNumParent,
      @NonNull CustomViewPager questionView, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rvPromptNoVoice, @NonNull RelativeLayout rvPromptVoice,
      @NonNull TextView tvAnswerResultStatusPrompt, @NonNull TextView tvCurPageNum,
      @NonNull TextView tvPromptTotalTimeNum, @NonNull TextView tvQuestionType,
      @NonNull TextView tvTotalPageNum) {
    this.rootView = rootView;
    this.answerViewParent = answerViewParent;
    this.clAnswerResultParent = clAnswerResultParent;
    this.ivPromptGrayCircleVoice = ivPromptGrayCircleVoice;
    this.ivPromptGreenCircle = ivPromptGreenCircle;
    this.ivPromptGreenCircleVoice = ivPromptGreenCircleVoice;
    this.ivPromptRedCircle = ivPromptRedCircle;
    this.pageNumParent = pageNumParent;
    this.questionView = questionView;
    this.recyclerview = recyclerview;
    this.rvPromptNoVoice = rvPromptNoVoice;
    this.rvPromptVoice = rvPromptVoice;
    this.tvAnswerResultStatusPrompt = tvAnswerResultStatusPrompt;
    this.tvCurPageNum = tvCurPageNum;
    this.tvPromptTotalTimeNum = tvPromptTotalTimeNum;
    this.tvQuestionType = tvQuestionType;
    this.tvTotalPageNum = tvTotalPageNum;
  }

  /**
   * Returns the top view of the bound layout, the one a caller adds to a container when it
   * inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add it somewhere before it shows.
   */
  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it to build the root's layout params, and attaching is then
   * done here by addView. Passing attachToParent as true needs a non-null parent, since
   * parent.addView is called on it.
   */
  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root itself rather than the
    // parent, which is the view bind expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_question_game_pk_student_anwser_answer_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding bind(
      @NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried;
    // reaching the return means every view was found.
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout answerViewParent = (ConstraintLayout) rootView;

      id = R.id.cl_answer_result_parent;
      // The lookups run in this fixed order, so when several views are absent only the first in
      // this sequence is named in the exception.
      ConstraintLayout clAnswerResultParent = rootView.findViewById(id);
      if (clAnswerResultParent == null) {
        break missingId;
      }

      id = R.id.iv_prompt_gray_circle_voice;
      ImageView ivPromptGrayCircleVoice = rootView.findViewById(id);
      if (ivPromptGrayCircleVoice == null) {
        break missingId;
      }

      id = R.id.iv_prompt_green_circle;
      ImageView ivPromptGreenCircle = rootView.findViewById(id);
      if (ivPromptGreenCircle == null) {
        break missingId;
      }

      id = R.id.iv_prompt_green_circle_voice;
      ImageView ivPromptGreenCircleVoice = rootView.findViewById(id);
      if (ivPromptGreenCircleVoice == null) {
        break missingId;
      }

      id = R.id.iv_prompt_red_circle;
      ImageView ivPromptRedCircle = rootView.findViewById(id);
      if (ivPromptRedCircle == null) {
        break missingId;
      }

      id = R.id.page_num_parent;
      LinearLayout pageNumParent = rootView.findViewById(id);
      if (pageNumParent == null) {
        break missingId;
      }

      id = R.id.question_view;
      CustomViewPager questionView = rootView.findViewById(id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rv_prompt_no_voice;
      RelativeLayout rvPromptNoVoice = rootView.findViewById(id);
      if (rvPromptNoVoice == null) {
        break missingId;
      }

      id = R.id.rv_prompt_voice;
      RelativeLayout rvPromptVoice = rootView.findViewById(id);
      if (rvPromptVoice == null) {
        break missingId;
      }

      id = R.id.tv_answer_result_status_prompt;
      TextView tvAnswerResultStatusPrompt = rootView.findViewById(id);
      if (tvAnswerResultStatusPrompt == null) {
        break missingId;
      }

      id = R.id.tv_cur_page_num;
      TextView tvCurPageNum = rootView.findViewById(id);
      if (tvCurPageNum == null) {
        break missingId;
      }

      id = R.id.tv_prompt_total_time_num;
      TextView tvPromptTotalTimeNum = rootView.findViewById(id);
      if (tvPromptTotalTimeNum == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_total_page_num;
      TextView tvTotalPageNum = rootView.findViewById(id);
      if (tvTotalPageNum == null) {
        break missingId;
      }

      return new OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding((ConstraintLayout) rootView,
          answerViewParent, clAnswerResultParent, ivPromptGrayCircleVoice, ivPromptGreenCircle,
          ivPromptGreenCircleVoice, ivPromptRedCircle, pageNumParent, questionView, recyclerview,
          rvPromptNoVoice, rvPromptVoice, tvAnswerResultStatusPrompt, tvCurPageNum,
          tvPromptTotalTimeNum, tvQuestionType, tvTotalPageNum);
    }
    // getResourceName gives the full package:type/name form; for example, a missing recyclerview
    // is reported as its package followed by :id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

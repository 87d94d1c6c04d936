/*
 * Binds an answer-area layout built from several parts. It holds a question pager of type
 * CustomViewPager and a RecyclerView, with current and total page-number labels in a LinearLayout.
 * It also has an answer-result container with a status label, and prompt views split into
 * RelativeLayout groups with and without voice. The root is reachable two ways, through getRoot
 * and through the public answerViewParent field, because bind uses the root object for both. The
 * inflate methods delegate to bind, which looks up the remaining fifteen children in order and
 * throws on the first one it cannot find.
 */
package com.garrora.online_new_phone.databinding;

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

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child.
   * Changes made through either reference affect one ConstraintLayout.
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

  /**
   * Declared as CustomViewPager, so the element with id question_view must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CustomViewPager questionView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * rvPromptNoVoice and rvPromptVoice are RelativeLayouts, unlike the recyclerview field above.
   * They are typed by what bind assigns, regardless of their prefix.
   */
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
   * Private, so only bind creates instances. It receives the root twice, once as rootView and once
   * as answerViewParent.
   */
  private OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding(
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the parent supplies layout params without the view being added. The
   * manual addView then needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_game_pk_student_anwser_answer_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This field is taken without any lookup or null check. id is not yet assigned here, and no
      // break can happen before the first lookup below assigns it. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before any child is searched.
      ConstraintLayout answerViewParent = (ConstraintLayout) rootView;

      // From here the usual chain applies: each id is stored before its lookup, and the first null
      // lookup jumps out with that id.
      id = R.id.cl_answer_result_parent;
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

      // findViewById casts to the declared type on assignment. A view with this id that is not a
      // CustomViewPager fails here with ClassCastException rather than returning null.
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

      // rootView is cast again for the private root field, so rootView and answerViewParent end up
      // as the same instance.
      return new OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding((ConstraintLayout) rootView,
          answerViewParent, clAnswerResultParent, ivPromptGrayCircleVoice, ivPromptGreenCircle,
          ivPromptGreenCircleVoice, ivPromptRedCircle, pageNumParent, questionView, recyclerview,
          rvPromptNoVoice, rvPromptVoice, tvAnswerResultStatusPrompt, tvCurPageNum,
          tvPromptTotalTimeNum, tvQuestionType, tvTotalPageNum);
    }
    // Reached only through a break. id names the first of the fifteen looked-up views that was
    // absent, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

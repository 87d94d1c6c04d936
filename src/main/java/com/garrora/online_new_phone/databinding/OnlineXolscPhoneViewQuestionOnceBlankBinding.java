/*
 * Binds the layout online_xolsc_phone_view_question_once_blank, rooted at a ConstraintLayout, to
 * typed view references. inflate builds the tree and passes it to bind. bind finds nine views by
 * id in a fixed order. The view whose id is cs_title holds an included title layout, and it is
 * wrapped in its own OnlineXolscPhoneViewQuestionSignlePaperTitleBinding. Every reference is final
 * once the private constructor stores it.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionStemView;

public final class OnlineXolscPhoneViewQuestionOnceBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included title layout, rooted at the child view whose id is cs_title; its
   * timer and name text views are reached through it.
   */
  @NonNull
  public final OnlineXolscPhoneViewQuestionSignlePaperTitleBinding csTitle;

  @NonNull
  public final FrameLayout fmBottom;

  @NonNull
  public final FrameLayout fmKeyboard;

  @NonNull
  public final ScrollView llBottom;

  @NonNull
  public final QuestionStemView questionStemView;

  @NonNull
  public final ScrollView scQuestionView;

  /**
   * Held as a plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View topbar;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvRightAnswer;

  /**
   * Private, so an instance exists only after bind has found all nine views, including the nested
   * title binding.
   */
  private OnlineXolscPhoneViewQuestionOnceBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnlineXolscPhoneViewQuestionSignlePaperTitleBinding csTitle,
      @NonNull FrameLayout fmBottom, @NonNull FrameLayout fmKeyboard, @NonNull ScrollView llBottom,
      @NonNull QuestionStemView questionStemView, @NonNull ScrollView scQuestionView,
      @NonNull View topbar, @NonNull TextView tvMyAnswer, @NonNull TextView tvRightAnswer) {
    this.rootView = rootView;
    this.csTitle = csTitle;
    this.fmBottom = fmBottom;
    this.fmKeyboard = fmKeyboard;
    this.llBottom = llBottom;
    this.questionStemView = questionStemView;
    this.scQuestionView = scQuestionView;
    this.topbar = topbar;
    this.tvMyAnswer = tvMyAnswer;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionOnceBlankBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and attached by addView only on request, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static OnlineXolscPhoneViewQuestionOnceBlankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_once_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionOnceBlankBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup so that a break reports the view that was not found.
    missingId: {
      id = R.id.cs_title;
      View csTitle = rootView.findViewById(id);
      if (csTitle == null) {
        break missingId;
      }
      // The nested bind checks tv_name, tv_timer and tv_timer_text and throws its own exception
      // naming a missing one, so no later lookup here runs; it also requires the cs_title view to
      // be a ConstraintLayout.
      OnlineXolscPhoneViewQuestionSignlePaperTitleBinding block = OnlineXolscPhoneViewQuestionSignlePaperTitleBinding.bind(csTitle);

      id = R.id.fm_bottom;
      FrameLayout fmBottom = rootView.findViewById(id);
      if (fmBottom == null) {
        break missingId;
      }

      id = R.id.fm_keyboard;
      FrameLayout fmKeyboard = rootView.findViewById(id);
      if (fmKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ScrollView llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.questionStemView;
      QuestionStemView questionStemView = rootView.findViewById(id);
      if (questionStemView == null) {
        break missingId;
      }

      id = R.id.sc_question_view;
      ScrollView scQuestionView = rootView.findViewById(id);
      if (scQuestionView == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = rootView.findViewById(id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = rootView.findViewById(id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new OnlineXolscPhoneViewQuestionOnceBlankBinding((ConstraintLayout) rootView, block,
          fmBottom, fmKeyboard, llBottom, questionStemView, scQuestionView, topbar, tvMyAnswer,
          tvRightAnswer);
    }
    // For example, a missing tv_right_answer, the last lookup, leaves id at R.id.tv_right_answer,
    // and the message ends with its resource name in package:id/tv_right_answer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

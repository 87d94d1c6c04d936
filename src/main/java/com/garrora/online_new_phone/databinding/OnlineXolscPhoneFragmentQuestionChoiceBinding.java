/*
 * Inflates the choice-question layout and binds its root ConstraintLayout with five required
 * children: a bubble view, a same-screen view, an answer toast, a ViewStub and a
 * QuestionChooseView. Both inflate overloads lead to bind, which finds each child by id in a fixed
 * order and returns a binding only when all are present. The first missing child ends the search
 * with a NullPointerException naming its resource.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.view.SameScreenViewPhoneImpl;
import com.garrora.xol.newclass.interact.questionchoose.view.QuestionChooseView;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscPhoneFragmentQuestionChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubbleQuestionChoice;

  /**
   * chooseParent is the root itself, not a child; it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout chooseParent;

  @NonNull
  public final SameScreenViewPhoneImpl sameScreenView;

  @NonNull
  public final ShowAnswerToast showAnswer;

  /**
   * Holds the stub object itself; once the stub is inflated it is replaced in the hierarchy, and
   * this field still refers to the stub rather than the view it produced.
   */
  @NonNull
  public final ViewStub tvNoAnswer;

  @NonNull
  public final QuestionChooseView viewChooseQuestion;

  private OnlineXolscPhoneFragmentQuestionChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView bubbleQuestionChoice, @NonNull ConstraintLayout chooseParent,
      @NonNull SameScreenViewPhoneImpl sameScreenView, @NonNull ShowAnswerToast showAnswer,
      @NonNull ViewStub tvNoAnswer, @NonNull QuestionChooseView viewChooseQuestion) {
    this.rootView = rootView;
    this.bubbleQuestionChoice = bubbleQuestionChoice;
    this.chooseParent = chooseParent;
    this.sameScreenView = sameScreenView;
    this.showAnswer = showAnswer;
    this.tvNoAnswer = tvNoAnswer;
    this.viewChooseQuestion = viewChooseQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params that suit the
    // parent; addView then attaches on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_question_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionChoiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // A break leaves id on the view that failed; a missing show_answer, for example, leaves id at
    // R.id.show_answer and skips the tv_no_answer and view_choose_question lookups.
    missingId: {
      id = R.id.bubble_question_choice;
      BubbleView bubbleQuestionChoice = rootView.findViewById(id);
      if (bubbleQuestionChoice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // sameScreenView and the later ids are looked up.
      ConstraintLayout chooseParent = (ConstraintLayout) rootView;

      id = R.id.sameScreenView;
      SameScreenViewPhoneImpl sameScreenView = rootView.findViewById(id);
      if (sameScreenView == null) {
        break missingId;
      }

      id = R.id.show_answer;
      ShowAnswerToast showAnswer = rootView.findViewById(id);
      if (showAnswer == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      // A ViewStub is removed from the tree once inflated, so this lookup expects the stub still
      // uninflated.
      ViewStub tvNoAnswer = rootView.findViewById(id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.view_choose_question;
      QuestionChooseView viewChooseQuestion = rootView.findViewById(id);
      if (viewChooseQuestion == null) {
        break missingId;
      }

      return new OnlineXolscPhoneFragmentQuestionChoiceBinding((ConstraintLayout) rootView,
          bubbleQuestionChoice, chooseParent, sameScreenView, showAnswer, tvNoAnswer,
          viewChooseQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the once-choice question layout. inflate builds the view tree, bind collects six required
 * children by id, and the private constructor stores them together with the root. The root is
 * stored twice: privately as rootView_ for getRoot and publicly as rootView, and both point to the
 * same ConstraintLayout. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, so callers get either a complete binding or none.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.questiononcechoice.view.subview.QuestionChoiceViewNew;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscInteractFragmentQuestionOnceChoiceBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BubbleView bubbles;

  @NonNull
  public final ConstraintLayout clAnswers;

  /**
   * Same instance as rootView_, taken from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShowAnswerToast showAnswer;

  @NonNull
  public final TextView tvMyAnswers;

  /**
   * Typed as FeedbackView here, while the other question bindings in this package bind the
   * tv_no_answer id as a ViewStub; the type follows this layout alone.
   */
  @NonNull
  public final FeedbackView tvNoAnswer;

  @NonNull
  public final TextView tvRightAnswers;

  @NonNull
  public final QuestionChoiceViewNew viewChoiceQuestion;

  private OnlineXolscInteractFragmentQuestionOnceChoiceBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BubbleView bubbles, @NonNull ConstraintLayout clAnswers,
      @NonNull ConstraintLayout rootView, @NonNull ShowAnswerToast showAnswer,
      @NonNull TextView tvMyAnswers, @NonNull FeedbackView tvNoAnswer,
      @NonNull TextView tvRightAnswers, @NonNull QuestionChoiceViewNew viewChoiceQuestion) {
    this.rootView_ = rootView_;
    this.bubbles = bubbles;
    this.clAnswers = clAnswers;
    this.rootView = rootView;
    this.showAnswer = showAnswer;
    this.tvMyAnswers = tvMyAnswers;
    this.tvNoAnswer = tvNoAnswer;
    this.tvRightAnswers = tvRightAnswers;
    this.viewChoiceQuestion = viewChoiceQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionOnceChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionOnceChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; when attachToParent is true it must be non-null, and
    // the view is added to it after inflation.
    View root = inflater.inflate(R.layout.online_xolsc_interact_fragment_question_once_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionOnceChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the id of the view that
    // failed.
    missingId: {
      id = R.id.bubbles;
      BubbleView bubbles = rootView.findViewById(id);
      if (bubbles == null) {
        break missingId;
      }

      id = R.id.cl_answers;
      ConstraintLayout clAnswers = rootView.findViewById(id);
      if (clAnswers == null) {
        break missingId;
      }

      // The root doubles as the public rootView field; the cast throws ClassCastException if the
      // layout root is another type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.show_answer;
      ShowAnswerToast showAnswer = rootView.findViewById(id);
      if (showAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answers;
      TextView tvMyAnswers = rootView.findViewById(id);
      if (tvMyAnswers == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      FeedbackView tvNoAnswer = rootView.findViewById(id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_right_answers;
      TextView tvRightAnswers = rootView.findViewById(id);
      if (tvRightAnswers == null) {
        break missingId;
      }

      id = R.id.view_choice_question;
      QuestionChoiceViewNew viewChoiceQuestion = rootView.findViewById(id);
      if (viewChoiceQuestion == null) {
        break missingId;
      }

      // rootView is cast again for the private root, while rootLayout carries the same object into
      // the public field.
      return new OnlineXolscInteractFragmentQuestionOnceChoiceBinding((ConstraintLayout) rootView,
          bubbles, clAnswers, rootLayout, showAnswer, tvMyAnswers, tvNoAnswer, tvRightAnswers,
          viewChoiceQuestion);
    }
    // Reached only through a break; the resource name, such as the full name for tv_right_answers,
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

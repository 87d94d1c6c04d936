/*
 * Binds the yes/no question layout. inflate produces the view tree, and bind looks up four
 * required children by id and combines them with the root. yesNoParent is not a separate child but
 * the root ConstraintLayout itself, so getRoot and yesNoParent return the same object. A missing
 * id stops bind with a NullPointerException that names the resource.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.interact.yesorno.view.YesNoAnswerView;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscInteractFragmentQuestionYesNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubbleQuestionYesNo;

  @NonNull
  public final ShowAnswerToast showAnswer;

  /**
   * Holds the ViewStub placeholder; the field is final, so it keeps referring to the stub after
   * the stub is inflated and replaced.
   */
  @NonNull
  public final ViewStub tvNoAnswer;

  @NonNull
  public final YesNoAnswerView viewYesNoQuestion;

  @NonNull
  public final ConstraintLayout yesNoParent;

  private OnlineXolscInteractFragmentQuestionYesNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView bubbleQuestionYesNo, @NonNull ShowAnswerToast showAnswer,
      @NonNull ViewStub tvNoAnswer, @NonNull YesNoAnswerView viewYesNoQuestion,
      @NonNull ConstraintLayout yesNoParent) {
    this.rootView = rootView;
    this.bubbleQuestionYesNo = bubbleQuestionYesNo;
    this.showAnswer = showAnswer;
    this.tvNoAnswer = tvNoAnswer;
    this.viewYesNoQuestion = viewYesNoQuestion;
    this.yesNoParent = yesNoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionYesNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionYesNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.online_xolsc_interact_fragment_question_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionYesNoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first miss breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.bubble_question_yes_no;
      BubbleView bubbleQuestionYesNo = rootView.findViewById(id);
      if (bubbleQuestionYesNo == null) {
        break missingId;
      }

      id = R.id.show_answer;
      ShowAnswerToast showAnswer = rootView.findViewById(id);
      if (showAnswer == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      ViewStub tvNoAnswer = rootView.findViewById(id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.view_yes_no_question;
      YesNoAnswerView viewYesNoQuestion = rootView.findViewById(id);
      if (viewYesNoQuestion == null) {
        break missingId;
      }

      // Taken from the root without a lookup; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout yesNoParent = (ConstraintLayout) rootView;

      return new OnlineXolscInteractFragmentQuestionYesNoBinding((ConstraintLayout) rootView,
          bubbleQuestionYesNo, showAnswer, tvNoAnswer, viewYesNoQuestion, yesNoParent);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

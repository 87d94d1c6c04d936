/*
 * Wraps the question-choice layout's views in one object. inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up each required child by id and passes them
 * all to the private constructor. The root must be a ConstraintLayout, and chooseParent is that
 * same root rather than a separate child. If any required id is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.interact.ui.boardbackview.SmallClassBoardBackView;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscInteractFragmentQuestionChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmallClassBoardBackView backQuestionView;

  @NonNull
  public final BubbleView bubbleQuestionChoice;

  /**
   * Holds the same object as the private root, because bind assigns the cast root here without a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout chooseParent;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final ShowAnswerToast showAnswer;

  /**
   * Holds the ViewStub placeholder itself; the field is final, so it keeps pointing to the stub
   * even after the stub is inflated and replaced in the tree.
   */
  @NonNull
  public final ViewStub tvNoAnswer;

  private OnlineXolscInteractFragmentQuestionChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallClassBoardBackView backQuestionView, @NonNull BubbleView bubbleQuestionChoice,
      @NonNull ConstraintLayout chooseParent, @NonNull ImageView ivSlide,
      @NonNull RecyclerView rvChoose, @NonNull ShowAnswerToast showAnswer,
      @NonNull ViewStub tvNoAnswer) {
    this.rootView = rootView;
    this.backQuestionView = backQuestionView;
    this.bubbleQuestionChoice = bubbleQuestionChoice;
    this.chooseParent = chooseParent;
    this.ivSlide = ivSlide;
    this.rvChoose = rvChoose;
    this.showAnswer = showAnswer;
    this.tvNoAnswer = tvNoAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the layout's own root; parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.online_xolsc_interact_fragment_question_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscInteractFragmentQuestionChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view that was not found; findViewById searches the root and all of its
    // descendants.
    missingId: {
      id = R.id.back_question_view;
      SmallClassBoardBackView backQuestionView = rootView.findViewById(id);
      if (backQuestionView == null) {
        break missingId;
      }

      id = R.id.bubble_question_choice;
      BubbleView bubbleQuestionChoice = rootView.findViewById(id);
      if (bubbleQuestionChoice == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout chooseParent = (ConstraintLayout) rootView;

      id = R.id.iv_slide;
      ImageView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.rv_choose;
      RecyclerView rvChoose = rootView.findViewById(id);
      if (rvChoose == null) {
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

      return new OnlineXolscInteractFragmentQuestionChoiceBinding((ConstraintLayout) rootView,
          backQuestionView, bubbleQuestionChoice, chooseParent, ivSlide, rvChoose, showAnswer,
          tvNoAnswer);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/entry name, so a missing iv_slide is reported by that name rather than by a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

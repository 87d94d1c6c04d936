/*
 * Gives typed access to the online_xolsc_pad_view_question_topbar layout: a ConstraintLayout root
 * with three AppCompatImageViews, three TextViews and a RecyclerView. The inflate overloads create
 * the view tree and forward its root to bind. bind resolves the seven children by ID in a fixed
 * order and passes them to the private constructor; callers then read the final public fields and
 * use getRoot for the top view. bind either returns a binding with every field set or throws,
 * naming the first ID it could not find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscPadViewQuestionTopbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView answerCountdownIcon;

  @NonNull
  public final AppCompatImageView answerLeftArrow;

  @NonNull
  public final AppCompatImageView answerRightArrow;

  @NonNull
  public final TextView answerSumSubjectTv;

  @NonNull
  public final TextView countdownTimeTv;

  /**
   * Holds only the RecyclerView reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView numRecyclerview;

  @NonNull
  public final TextView submitAnswerTv;

  private OnlineXolscPadViewQuestionTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView answerCountdownIcon,
      @NonNull AppCompatImageView answerLeftArrow, @NonNull AppCompatImageView answerRightArrow,
      @NonNull TextView answerSumSubjectTv, @NonNull TextView countdownTimeTv,
      @NonNull RecyclerView numRecyclerview, @NonNull TextView submitAnswerTv) {
    this.rootView = rootView;
    this.answerCountdownIcon = answerCountdownIcon;
    this.answerLeftArrow = answerLeftArrow;
    this.answerRightArrow = answerRightArrow;
    this.answerSumSubjectTv = answerSumSubjectTv;
    this.countdownTimeTv = countdownTimeTv;
    this.numRecyclerview = numRecyclerview;
    this.submitAnswerTv = submitAnswerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadViewQuestionTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadViewQuestionTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens in the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_pad_view_question_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadViewQuestionTopbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out with id holding that view's ID, so the lookups below run only while
    // every earlier one has succeeded.
    missingId: {
      id = R.id.answer_countdown_icon;
      AppCompatImageView answerCountdownIcon = rootView.findViewById(id);
      if (answerCountdownIcon == null) {
        break missingId;
      }

      id = R.id.answer_left_arrow;
      AppCompatImageView answerLeftArrow = rootView.findViewById(id);
      if (answerLeftArrow == null) {
        break missingId;
      }

      id = R.id.answer_right_arrow;
      AppCompatImageView answerRightArrow = rootView.findViewById(id);
      if (answerRightArrow == null) {
        break missingId;
      }

      id = R.id.answer_sum_subject_tv;
      TextView answerSumSubjectTv = rootView.findViewById(id);
      if (answerSumSubjectTv == null) {
        break missingId;
      }

      id = R.id.countdown_time_tv;
      TextView countdownTimeTv = rootView.findViewById(id);
      if (countdownTimeTv == null) {
        break missingId;
      }

      id = R.id.num_recyclerview;
      // The RecyclerView type is checked at this assignment, so a view of another class under
      // num_recyclerview throws ClassCastException rather than reaching the null check.
      RecyclerView numRecyclerview = rootView.findViewById(id);
      if (numRecyclerview == null) {
        break missingId;
      }

      id = R.id.submit_answer_tv;
      TextView submitAnswerTv = rootView.findViewById(id);
      if (submitAnswerTv == null) {
        break missingId;
      }

      // This cast is the only type check on the root; a layout whose root is not a
      // ConstraintLayout fails here, after all seven lookups.
      return new OnlineXolscPadViewQuestionTopbarBinding((ConstraintLayout) rootView,
          answerCountdownIcon, answerLeftArrow, answerRightArrow, answerSumSubjectTv,
          countdownTimeTv, numRecyclerview, submitAnswerTv);
    }
    // Example: if answer_right_arrow is absent, the search stops after answer_left_arrow, id
    // equals R.id.answer_right_arrow, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

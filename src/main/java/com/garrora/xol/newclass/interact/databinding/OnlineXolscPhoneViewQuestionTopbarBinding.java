/*
 * Keeps references into one inflated online_xolsc_phone_view_question_topbar layout: the
 * ConstraintLayout root and seven children, namely three AppCompatImageView, three TextView and
 * one RecyclerView. inflate creates the tree, optionally attaches it, and delegates to bind. bind
 * resolves the children by ID in declaration order. It returns a new holder only if all are found;
 * otherwise it throws naming the missing ID.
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

public final class OnlineXolscPhoneViewQuestionTopbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * answerCountdownIcon, answerLeftArrow and answerRightArrow are typed AppCompatImageView. The
   * views at those IDs must be instances of that class, or bind fails with ClassCastException.
   */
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
   * Only the RecyclerView itself is captured; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView numRecyclerview;

  @NonNull
  public final TextView submitAnswerTv;

  private OnlineXolscPhoneViewQuestionTopbarBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscPhoneViewQuestionTopbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionTopbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // The manual addView below is what attaches, so it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionTopbarBinding bind(@NonNull View rootView) {
    int id;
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

      // Example: if the first five lookups succeed and num_recyclerview is missing, id is
      // R.id.num_recyclerview at the break. The message names it, and submit_answer_tv is never
      // looked up.
      id = R.id.num_recyclerview;
      RecyclerView numRecyclerview = rootView.findViewById(id);
      if (numRecyclerview == null) {
        break missingId;
      }

      id = R.id.submit_answer_tv;
      TextView submitAnswerTv = rootView.findViewById(id);
      if (submitAnswerTv == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewQuestionTopbarBinding((ConstraintLayout) rootView,
          answerCountdownIcon, answerLeftArrow, answerRightArrow, answerSumSubjectTv,
          countdownTimeTv, numRecyclerview, submitAnswerTv);
    }
    // getResourceName maps the numeric id to its package:type/entry form, so the message shows
    // which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

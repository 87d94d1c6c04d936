/*
 * Holds typed references to the four child views of a student answer layout: three custom views
 * and one TextView. The inflate methods inflate the layout and hand its root to bind. bind finds
 * each child by id and builds the instance only when all four are present; otherwise it throws and
 * names the first missing id. Unlike the answer-area binding above, no field aliases the root,
 * which is reached only through getRoot().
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
import com.garrora.xol.newclass.interact.questionpk.view.subview.AnswerAreaViewPadImpl;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.subview.AnswerViewTitleView;
import com.garrora.xol.newclass.interact.ui.challenge.view.ChallengeAnalysisView;

public final class OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChallengeAnalysisView analysisView;

  @NonNull
  public final AnswerAreaViewPadImpl answerArea;

  @NonNull
  public final AnswerViewTitleView titleView;

  @NonNull
  public final TextView txtLeave;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeAnalysisView analysisView, @NonNull AnswerAreaViewPadImpl answerArea,
      @NonNull AnswerViewTitleView titleView, @NonNull TextView txtLeave) {
    this.rootView = rootView;
    this.analysisView = analysisView;
    this.answerArea = answerArea;
    this.titleView = titleView;
    this.txtLeave = txtLeave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the answer-area binding: false here keeps the returned
    // view the layout root, and passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_question_game_pk_student_anwser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order; the first null breaks out with its id kept for the message
    // below.
    missingId: {
      id = R.id.analysisView;
      ChallengeAnalysisView analysisView = rootView.findViewById(id);
      if (analysisView == null) {
        break missingId;
      }

      id = R.id.answer_area;
      AnswerAreaViewPadImpl answerArea = rootView.findViewById(id);
      if (answerArea == null) {
        break missingId;
      }

      id = R.id.title_view;
      AnswerViewTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txt_leave;
      TextView txtLeave = rootView.findViewById(id);
      if (txtLeave == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // ConstraintLayout passes the checks and then fails with ClassCastException.
      return new OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding((ConstraintLayout) rootView,
          analysisView, answerArea, titleView, txtLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

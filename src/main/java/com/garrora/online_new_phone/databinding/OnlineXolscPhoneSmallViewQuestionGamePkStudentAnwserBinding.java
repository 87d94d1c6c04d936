/*
 * Binds the student answer layout. It combines three project view classes, AnalysisSmallPhoneView,
 * AnswerAreaViewPhoneImpl and AnswerViewTitleView, with one TextView named txtLeave. The inflate
 * methods delegate to bind, which finds the four children in order and returns a binding only when
 * all are present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.pk.view.subview.AnswerAreaViewPhoneImpl;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.subview.AnswerViewTitleView;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.smallclass.AnalysisSmallPhoneView;

public final class OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnalysisSmallPhoneView analysisView;

  /**
   * Declared as AnswerAreaViewPhoneImpl, so the element with id answer_area must be that class or
   * a subclass. A different view type there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AnswerAreaViewPhoneImpl answerArea;

  @NonNull
  public final AnswerViewTitleView titleView;

  @NonNull
  public final TextView txtLeave;

  private OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding(
      @NonNull ConstraintLayout rootView, @NonNull AnalysisSmallPhoneView analysisView,
      @NonNull AnswerAreaViewPhoneImpl answerArea, @NonNull AnswerViewTitleView titleView,
      @NonNull TextView txtLeave) {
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
  public static OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached, without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params without the view being added.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_game_pk_student_anwser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This id is written in camel case while the others use underscores. The lookup matches
      // R.id.analysisView exactly, so renaming the id in the layout alone breaks this line.
      id = R.id.analysisView;
      AnalysisSmallPhoneView analysisView = rootView.findViewById(id);
      if (analysisView == null) {
        break missingId;
      }

      id = R.id.answer_area;
      AnswerAreaViewPhoneImpl answerArea = rootView.findViewById(id);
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

      // Building the binding requires the layout's root element to be a ConstraintLayout; any
      // other type throws ClassCastException at this cast.
      return new OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding((ConstraintLayout) rootView,
          analysisView, answerArea, titleView, txtLeave);
    }
    // id holds the id assigned just before the failing lookup, for example title_view when
    // analysisView and answer_area were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

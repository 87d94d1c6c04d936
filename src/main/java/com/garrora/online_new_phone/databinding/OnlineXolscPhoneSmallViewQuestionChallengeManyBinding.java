/*
 * Inflates or binds the many-question challenge layout and holds its RelativeLayout root and
 * fourteen child views, among them a view pager, an answer sheet, a report card, a top bar and
 * several text and image views. inflate builds the tree and passes it to bind, and bind looks up
 * each of the fourteen ids in a fixed order, calling the private constructor only when all are
 * present. The fields are final and assigned once, so callers read the same view references for
 * the binding's whole life.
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
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.QuestionTopBarViewPhoneImpl;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.smallclass.AnswerSheetSmallPhoneView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.ReportCardViewPhoneImpl;

public final class OnlineXolscPhoneSmallViewQuestionChallengeManyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the small-class phone answer sheet; the generic lookup in bind casts on assignment,
   * so a layout view of another class under this id fails with ClassCastException there.
   */
  @NonNull
  public final AnswerSheetSmallPhoneView answerSheetView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llAnswerSheet;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final ReportCardViewPhoneImpl reportCardView;

  @NonNull
  public final RelativeLayout rlSubmitDoneView;

  @NonNull
  public final QuestionTopBarViewPhoneImpl topBarView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final CustomViewPager viewPager;

  private OnlineXolscPhoneSmallViewQuestionChallengeManyBinding(@NonNull RelativeLayout rootView,
      @NonNull AnswerSheetSmallPhoneView answerSheetView, @NonNull ConstraintLayout constraint,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull LinearLayout llAnswerSheet,
      @NonNull LinearLayout llNum, @NonNull ReportCardViewPhoneImpl reportCardView,
      @NonNull RelativeLayout rlSubmitDoneView, @NonNull QuestionTopBarViewPhoneImpl topBarView,
      @NonNull TextView txt1, @NonNull TextView txt3, @NonNull TextView txtTime,
      @NonNull TextView txtTimer, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.answerSheetView = answerSheetView;
    this.constraint = constraint;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.llAnswerSheet = llAnswerSheet;
    this.llNum = llNum;
    this.reportCardView = reportCardView;
    this.rlSubmitDoneView = rlSubmitDoneView;
    this.topBarView = topBarView;
    this.txt1 = txt1;
    this.txt3 = txt3;
    this.txtTime = txtTime;
    this.txtTimer = txtTimer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionChallengeManyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionChallengeManyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches: the parent only shapes the layout params, and addView below
    // attaches on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_challenge_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionChallengeManyBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block at the first missing view, with its id left in "id".
    missingId: {
      // Lookups run in the order of the fields, and the first id found missing decides the
      // message, so a layout lacking both answerSheetView and viewPager reports only
      // answerSheetView.
      id = R.id.answerSheetView;
      AnswerSheetSmallPhoneView answerSheetView = rootView.findViewById(id);
      if (answerSheetView == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_answer_sheet;
      LinearLayout llAnswerSheet = rootView.findViewById(id);
      if (llAnswerSheet == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.reportCardView;
      ReportCardViewPhoneImpl reportCardView = rootView.findViewById(id);
      if (reportCardView == null) {
        break missingId;
      }

      id = R.id.rlSubmitDoneView;
      RelativeLayout rlSubmitDoneView = rootView.findViewById(id);
      if (rlSubmitDoneView == null) {
        break missingId;
      }

      id = R.id.topBarView;
      QuestionTopBarViewPhoneImpl topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      // viewPager is the last check, so reaching the constructor proves all fourteen lookups
      // returned views.
      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; every child was already found, so a
      // wrongly typed root fails here rather than at a lookup.
      return new OnlineXolscPhoneSmallViewQuestionChallengeManyBinding((RelativeLayout) rootView,
          answerSheetView, constraint, imgLeft, imgRight, llAnswerSheet, llNum, reportCardView,
          rlSubmitDoneView, topBarView, txt1, txt3, txtTime, txtTimer, viewPager);
    }
    // Example: if all views through txt_time are found but txt_timer is absent, id holds the
    // txt_timer id and the NullPointerException names that resource; no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

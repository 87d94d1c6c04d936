/*
 * Inflates or binds the exam-question layout, keeping its RelativeLayout root and thirteen child
 * views, including a loading answer sheet, a notes view, a view pager and image and text views.
 * Both inflate overloads end in bind, which looks up the thirteen ids in a fixed order, stops at
 * the first absent one and otherwise passes all views to the private constructor. Fields are
 * final, so each binding refers to one view tree for its whole life.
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
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes.NotesPhoneView;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.AnswerSheetLoadingPhoneView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscPhoneSmallViewQuestionExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Has the same id name as the answer sheet in the many-question challenge binding but is typed
   * AnswerSheetLoadingPhoneView here, so each layout must put its own class under that id.
   */
  @NonNull
  public final AnswerSheetLoadingPhoneView answerSheetView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgNotes;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llAnswerSheet;

  @NonNull
  public final LinearLayout llNum;

  /**
   * Bound from the notesView1 id; its class must be NotesPhoneView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final NotesPhoneView notesView1;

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

  private OnlineXolscPhoneSmallViewQuestionExamBinding(@NonNull RelativeLayout rootView,
      @NonNull AnswerSheetLoadingPhoneView answerSheetView, @NonNull ConstraintLayout constraint,
      @NonNull ImageView imgLeft, @NonNull ImageView imgNotes, @NonNull ImageView imgRight,
      @NonNull LinearLayout llAnswerSheet, @NonNull LinearLayout llNum,
      @NonNull NotesPhoneView notesView1, @NonNull TextView txt1, @NonNull TextView txt3,
      @NonNull TextView txtTime, @NonNull TextView txtTimer, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.answerSheetView = answerSheetView;
    this.constraint = constraint;
    this.imgLeft = imgLeft;
    this.imgNotes = imgNotes;
    this.imgRight = imgRight;
    this.llAnswerSheet = llAnswerSheet;
    this.llNum = llNum;
    this.notesView1 = notesView1;
    this.txt1 = txt1;
    this.txt3 = txt3;
    this.txtTime = txtTime;
    this.txtTimer = txtTimer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout passed to bind, typed narrower than the ViewBinding
    // interface so callers need no cast.
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionExamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionExamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation, and attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionExamBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block at the first missing view, with its id left in "id".
    missingId: {
      id = R.id.answerSheetView;
      AnswerSheetLoadingPhoneView answerSheetView = rootView.findViewById(id);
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

      // img_notes is checked between img_left and img_right, matching field order; a layout
      // lacking several views reports whichever comes first in this sequence.
      id = R.id.img_notes;
      ImageView imgNotes = rootView.findViewById(id);
      if (imgNotes == null) {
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

      id = R.id.notesView1;
      NotesPhoneView notesView1 = rootView.findViewById(id);
      if (notesView1 == null) {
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

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all thirteen lookups succeed, so a wrongly typed
      // root surfaces as ClassCastException, not the missing-view error.
      return new OnlineXolscPhoneSmallViewQuestionExamBinding((RelativeLayout) rootView,
          answerSheetView, constraint, imgLeft, imgNotes, imgRight, llAnswerSheet, llNum, notesView1,
          txt1, txt3, txtTime, txtTimer, viewPager);
    }
    // Example: if notesView1 is the first id not found, id holds that id and the exception message
    // ends with its resource name; later lookups such as txt1 never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

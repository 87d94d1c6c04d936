/*
 * Binds the question-exam fragment layout, a ConstraintLayout holding exam, exam-paper and notes
 * views plus an image and the fragment_ll_num and txt_num views, to a holder of final fields.
 * Construction goes through inflate to bind, which must find every listed child before the private
 * constructor runs. Otherwise bind throws, naming the first absent ID.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.exam.ExamPaperSmallPhoneView;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.exam.ExamSmallPhoneView;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes.NotesPhoneView;

public final class OnlineXolscPhoneSmallFragmentQuestionExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ExamPaperSmallPhoneView examPaperView;

  @NonNull
  public final ExamSmallPhoneView examView;

  @NonNull
  public final LinearLayout fragmentLlNum;

  @NonNull
  public final ImageView img;

  @NonNull
  public final NotesPhoneView notesView;

  /**
   * Same object as rootView_: bind passes the cast root in both positions, so this public field
   * and getRoot() give one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtNum;

  /**
   * Parameter order must match the call in bind; the two ConstraintLayout parameters both receive
   * the root, so swapping them would go unnoticed.
   */
  private OnlineXolscPhoneSmallFragmentQuestionExamBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ExamPaperSmallPhoneView examPaperView, @NonNull ExamSmallPhoneView examView,
      @NonNull LinearLayout fragmentLlNum, @NonNull ImageView img,
      @NonNull NotesPhoneView notesView, @NonNull ConstraintLayout rootView,
      @NonNull TextView txtNum) {
    this.rootView_ = rootView_;
    this.examPaperView = examPaperView;
    this.examView = examView;
    this.fragmentLlNum = fragmentLlNum;
    this.img = img;
    this.notesView = notesView;
    this.rootView = rootView;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionExamBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionExamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root itself here because attachToRoot is false; attaching
    // is done below so that bind always sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_fragment_question_exam, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallFragmentQuestionExamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.examPaperView;
      ExamPaperSmallPhoneView examPaperView = rootView.findViewById(id);
      if (examPaperView == null) {
        break missingId;
      }

      id = R.id.examView;
      ExamSmallPhoneView examView = rootView.findViewById(id);
      if (examView == null) {
        break missingId;
      }

      id = R.id.fragment_ll_num;
      LinearLayout fragmentLlNum = rootView.findViewById(id);
      if (fragmentLlNum == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.notesView;
      NotesPhoneView notesView = rootView.findViewById(id);
      if (notesView == null) {
        break missingId;
      }

      // The cast happens before txt_num is looked up, so a root of another type fails with
      // ClassCastException before a missing txt_num could be reported.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.txt_num;
      TextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      return new OnlineXolscPhoneSmallFragmentQuestionExamBinding((ConstraintLayout) rootView,
          examPaperView, examView, fragmentLlNum, img, notesView, rootView1, txtNum);
    }
    // For example, if notesView is absent, id still holds R.id.notesView from the last assignment
    // and the message ends in ":id/notesView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

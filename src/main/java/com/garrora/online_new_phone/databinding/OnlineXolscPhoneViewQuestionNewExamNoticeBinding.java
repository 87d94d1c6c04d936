/*
 * Binds the layout online_xolsc_phone_view_question_new_exam_notice, rooted at a ConstraintLayout,
 * to typed view references. It can be inflated on its own. It is also bound through bind by the
 * exam binding, which passes in its included notice child. bind finds nine views by id in a fixed
 * order; the first missing one stops the lookups and raises an exception. Once the private
 * constructor has stored the references, they never change.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewQuestionNewExamNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraDetail;

  @NonNull
  public final TextView cameraNote;

  @NonNull
  public final TextView examDetail;

  @NonNull
  public final TextView examNote;

  /**
   * The only view here held as a ScrollView; every other public field is a TextView.
   */
  @NonNull
  public final ScrollView scrollNotes;

  @NonNull
  public final TextView sincerityDetail;

  @NonNull
  public final TextView sincerityNote;

  @NonNull
  public final TextView startExam;

  @NonNull
  public final TextView txtNotes;

  /**
   * Private, so every instance comes from bind after all nine lookups have returned non-null
   * views.
   */
  private OnlineXolscPhoneViewQuestionNewExamNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraDetail, @NonNull TextView cameraNote, @NonNull TextView examDetail,
      @NonNull TextView examNote, @NonNull ScrollView scrollNotes,
      @NonNull TextView sincerityDetail, @NonNull TextView sincerityNote,
      @NonNull TextView startExam, @NonNull TextView txtNotes) {
    this.rootView = rootView;
    this.cameraDetail = cameraDetail;
    this.cameraNote = cameraNote;
    this.examDetail = examDetail;
    this.examNote = examNote;
    this.scrollNotes = scrollNotes;
    this.sincerityDetail = sincerityDetail;
    this.sincerityNote = sincerityNote;
    this.startExam = startExam;
    this.txtNotes = txtNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionNewExamNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and then added by addView only on request, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static OnlineXolscPhoneViewQuestionNewExamNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_new_exam_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout, since the last step casts it. The exam binding
   * passes the view whose id is notice here.
   */
  @NonNull
  public static OnlineXolscPhoneViewQuestionNewExamNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order from camera_detail to txt_notes; a break at any of them leaves
      // id at that entry, and none of the later lookups run.
      id = R.id.camera_detail;
      TextView cameraDetail = rootView.findViewById(id);
      if (cameraDetail == null) {
        break missingId;
      }

      id = R.id.camera_note;
      TextView cameraNote = rootView.findViewById(id);
      if (cameraNote == null) {
        break missingId;
      }

      id = R.id.exam_detail;
      TextView examDetail = rootView.findViewById(id);
      if (examDetail == null) {
        break missingId;
      }

      id = R.id.exam_note;
      TextView examNote = rootView.findViewById(id);
      if (examNote == null) {
        break missingId;
      }

      id = R.id.scroll_notes;
      ScrollView scrollNotes = rootView.findViewById(id);
      if (scrollNotes == null) {
        break missingId;
      }

      id = R.id.sincerity_detail;
      TextView sincerityDetail = rootView.findViewById(id);
      if (sincerityDetail == null) {
        break missingId;
      }

      id = R.id.sincerity_note;
      TextView sincerityNote = rootView.findViewById(id);
      if (sincerityNote == null) {
        break missingId;
      }

      id = R.id.start_exam;
      TextView startExam = rootView.findViewById(id);
      if (startExam == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      TextView txtNotes = rootView.findViewById(id);
      if (txtNotes == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out.
      return new OnlineXolscPhoneViewQuestionNewExamNoticeBinding((ConstraintLayout) rootView,
          cameraDetail, cameraNote, examDetail, examNote, scrollNotes, sincerityDetail,
          sincerityNote, startExam, txtNotes);
    }
    // For example, if start_exam is absent, id is R.id.start_exam and the message ends with its
    // resource name in package:id/start_exam form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog layout, whose root is a ConstraintLayout, and exposes eleven children found by
 * id plus the root under a second name. Some children are custom widgets from the shared common
 * module, such as a star rating bar, a study-room item view and a teacher list card. inflate
 * builds the tree and passes it to bind. bind checks the ids in a fixed order and throws on the
 * first one absent. Callers read the public fields to fill the dialog, and they get an instance
 * only when every view exists.
 */
package com.garrora.xes.business.crossreport.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.common.ktx.widget.TeacherListForCardView;
import com.garrora.xes.business.crossreport.R;
import com.elbevio.business.widget.LabelTextView;

public final class CrossreportOriginalClassDialogLayoutBinding implements ViewBinding {
  /**
   * Same object as mmllRoot. bind casts the one root view for both, so either field can be used to
   * reach the dialog root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelTextView cclCourseTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView classCountAndScheduleTimesText;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout layoutDifficult;

  /**
   * Not looked up by id. bind sets it to the root view itself, so it is never a child of rootView.
   */
  @NonNull
  public final ConstraintLayout mmllRoot;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final TeacherListForCardView tlCardView;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvDifficultDes;

  @NonNull
  public final View vTitle;

  /**
   * Private; reached only from bind, after all eleven lookups succeed.
   */
  private CrossreportOriginalClassDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelTextView cclCourseTitle, @NonNull ConstraintLayout clContent,
      @NonNull TextView classCountAndScheduleTimesText, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout layoutDifficult, @NonNull ConstraintLayout mmllRoot,
      @NonNull StarBar starBar, @NonNull StudyRoomItemView studyRoomView,
      @NonNull TeacherListForCardView tlCardView, @NonNull TextView tvCourseTime,
      @NonNull TextView tvDifficultDes, @NonNull View vTitle) {
    this.rootView = rootView;
    this.cclCourseTitle = cclCourseTitle;
    this.clContent = clContent;
    this.classCountAndScheduleTimesText = classCountAndScheduleTimesText;
    this.ivDialogClose = ivDialogClose;
    this.layoutDifficult = layoutDifficult;
    this.mmllRoot = mmllRoot;
    this.starBar = starBar;
    this.studyRoomView = studyRoomView;
    this.tlCardView = tlCardView;
    this.tvCourseTime = tvCourseTime;
    this.tvDifficultDes = tvDifficultDes;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportOriginalClassDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root keeps only the attributes from its own layout file and is not attached.
    // A dialog caller usually hands getRoot() to the dialog as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportOriginalClassDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the dialog's own root is returned and passed to bind. The
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.crossreport_original_class_dialog_layout, parent, false);
    // Attaching happens only on request and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree without inflating. It throws NullPointerException naming the first
   * absent id, or ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static CrossreportOriginalClassDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out with id holding the id being sought. Example:
    // if cclCourseTitle through layoutDifficult are present but starBar is absent, id equals
    // R.id.starBar, so the exception names starBar and the four later ids go unchecked.
    missingId: {
      id = R.id.cclCourseTitle;
      LabelTextView cclCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (cclCourseTitle == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.classCountAndScheduleTimesText;
      TextView classCountAndScheduleTimesText = ViewBindings.findChildViewById(rootView, id);
      if (classCountAndScheduleTimesText == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.layoutDifficult;
      LinearLayout layoutDifficult = ViewBindings.findChildViewById(rootView, id);
      if (layoutDifficult == null) {
        break missingId;
      }

      // The root is cast as mmllRoot between lookups. A wrong root type fails here only if every
      // child checked before it was found.
      ConstraintLayout mmllRoot = (ConstraintLayout) rootView;

      id = R.id.starBar;
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tlCardView;
      TeacherListForCardView tlCardView = ViewBindings.findChildViewById(rootView, id);
      if (tlCardView == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvDifficultDes;
      TextView tvDifficultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultDes == null) {
        break missingId;
      }

      id = R.id.vTitle;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same object.
      return new CrossreportOriginalClassDialogLayoutBinding((ConstraintLayout) rootView,
          cclCourseTitle, clContent, classCountAndScheduleTimesText, ivDialogClose,
          layoutDifficult, mmllRoot, starBar, studyRoomView, tlCardView, tvCourseTime, tvDifficultDes,
          vTitle);
    }
    // Converts the last sought id into its full resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

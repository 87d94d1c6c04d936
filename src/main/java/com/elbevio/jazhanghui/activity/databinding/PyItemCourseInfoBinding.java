/*
 * Binds the py_item_course_info layout, which has a LinearLayout root, to ten typed child views.
 * These are a label, a difficulty container, a star bar, a detail text, a study room view and five
 * text views. inflate builds the tree and passes it to bind, which finds the children strictly in
 * declaration order and returns only when all ten are found. The binding keeps only view
 * references, so callers fill these views after binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

public final class PyItemCourseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelTextView courseLabel;

  @NonNull
  public final LinearLayout llCourseDifficulty;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final AppCompatTextView tvCourseBuyType;

  @NonNull
  public final AppCompatTextView tvCourseDate;

  @NonNull
  public final StarBar tvCourseDiffStar;

  @NonNull
  public final AppCompatTextView tvCourseDiffTitle;

  @NonNull
  public final AppCompatTextView tvCourseNumber;

  @NonNull
  public final AppCompatTextView tvCourseTeacherName;

  /**
   * All arguments come from bind after their null checks, so every field is non-null once an
   * instance exists.
   */
  private PyItemCourseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LabelTextView courseLabel, @NonNull LinearLayout llCourseDifficulty,
      @NonNull TextView showDetail, @NonNull StudyRoomItemView studyRoomView,
      @NonNull AppCompatTextView tvCourseBuyType, @NonNull AppCompatTextView tvCourseDate,
      @NonNull StarBar tvCourseDiffStar, @NonNull AppCompatTextView tvCourseDiffTitle,
      @NonNull AppCompatTextView tvCourseNumber, @NonNull AppCompatTextView tvCourseTeacherName) {
    this.rootView = rootView;
    this.courseLabel = courseLabel;
    this.llCourseDifficulty = llCourseDifficulty;
    this.showDetail = showDetail;
    this.studyRoomView = studyRoomView;
    this.tvCourseBuyType = tvCourseBuyType;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseDiffStar = tvCourseDiffStar;
    this.tvCourseDiffTitle = tvCourseDiffTitle;
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTeacherName = tvCourseTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated layout root rather than the parent.
    // bind needs that root so it can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.py_item_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemCourseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, suppose course_label and
    // ll_course_difficulty exist but showDetail does not. Then id is left at R.id.showDetail, the
    // later seven views are never searched, and the exception below names showDetail.
    missingId: {
      id = R.id.course_label;
      LabelTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.ll_course_difficulty;
      LinearLayout llCourseDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDifficulty == null) {
        break missingId;
      }

      id = R.id.showDetail;
      TextView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tv_course_buy_type;
      AppCompatTextView tvCourseBuyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBuyType == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      AppCompatTextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_diff_star;
      // The StarBar type comes from the generic findChildViewById. A view with this ID but of
      // another class would fail with ClassCastException at this assignment, not with the
      // missing-view error.
      StarBar tvCourseDiffStar = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDiffStar == null) {
        break missingId;
      }

      id = R.id.tv_course_diff_title;
      AppCompatTextView tvCourseDiffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDiffTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_number;
      AppCompatTextView tvCourseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNumber == null) {
        break missingId;
      }

      id = R.id.tv_course_teacher_name;
      AppCompatTextView tvCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeacherName == null) {
        break missingId;
      }

      // The root is cast here with no earlier check, so a root that is not a LinearLayout throws
      // only after all ten children are found.
      return new PyItemCourseInfoBinding((LinearLayout) rootView, courseLabel, llCourseDifficulty,
          showDetail, studyRoomView, tvCourseBuyType, tvCourseDate, tvCourseDiffStar,
          tvCourseDiffTitle, tvCourseNumber, tvCourseTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null is dereferenced. Callers that bind
    // a layout which may lack one of these IDs must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

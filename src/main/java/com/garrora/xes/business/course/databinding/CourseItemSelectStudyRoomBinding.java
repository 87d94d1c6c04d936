/*
 * Binds the course_item_select_study_room layout: a ConstraintLayout root with a
 * StudyRoomItemView, two AppCompatTextViews and a plain View. Instances come from inflate or bind.
 * bind checks the four children in declaration order and throws on the first one absent, so a
 * returned binding never holds a null field.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.business.course.R;

public final class CourseItemSelectStudyRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final AppCompatTextView tvCheckbox;

  @NonNull
  public final AppCompatTextView tvCourseTime;

  @NonNull
  public final View viewLines;

  private CourseItemSelectStudyRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull StudyRoomItemView studyRoomView, @NonNull AppCompatTextView tvCheckbox,
      @NonNull AppCompatTextView tvCourseTime, @NonNull View viewLines) {
    this.rootView = rootView;
    this.studyRoomView = studyRoomView;
    this.tvCheckbox = tvCheckbox;
    this.tvCourseTime = tvCourseTime;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemSelectStudyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemSelectStudyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the method
    // still returns a binding for the inflated root and not for the parent.
    View root = inflater.inflate(R.layout.course_item_select_study_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemSelectStudyRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.study_room_view;
      // Each lookup is by ID inside rootView's subtree. If a match has a different class than the
      // declared local type, the assignment fails with ClassCastException.
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      AppCompatTextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      AppCompatTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      // viewLines is typed as a plain View, so any view with this ID is accepted.
      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      return new CourseItemSelectStudyRoomBinding((ConstraintLayout) rootView, studyRoomView,
          tvCheckbox, tvCourseTime, viewLines);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

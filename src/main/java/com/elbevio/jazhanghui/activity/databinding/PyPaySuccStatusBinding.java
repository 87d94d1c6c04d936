/*
 * Binds the views of the py_pay_succ_status layout to typed fields, so callers can use them
 * without repeated lookups. The inflate overloads build the tree and hand its root to bind. bind
 * searches for thirteen required child IDs in a fixed order and builds the instance only when
 * every one is found. The first absent ID ends the search and raises a NullPointerException that
 * names it. The root is a LinearLayout that also fills llPaySuccess, and getRoot returns it.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.PaySuccessParentMeetView;

public final class PyPaySuccStatusBinding implements ViewBinding {

  /**
   * Top of the inflated tree and the same object as llPaySuccess, so both references reach one
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two PaySuccessParentMeetView fields. This one is found by attendance_view and
   * parentView by parent_view, so the two IDs must stay distinct in the layout.
   */
  @NonNull
  public final PaySuccessParentMeetView attendanceView;

  @NonNull
  public final ConstraintLayout consStudyRoomDate;

  @NonNull
  public final AppCompatImageView imgPaySuccess;

  @NonNull
  public final View lines;

  @NonNull
  public final LinearLayout llPaySuccess;

  @NonNull
  public final PaySuccessParentMeetView parentView;

  @NonNull
  public final AppCompatTextView tvCourseDate;

  @NonNull
  public final LabelTextView tvCourseName;

  @NonNull
  public final AppCompatTextView tvCourseOutline;

  @NonNull
  public final AppCompatTextView tvJumpPayOrder;

  @NonNull
  public final AppCompatTextView tvPaySuccessTitle;

  @NonNull
  public final AppCompatTextView tvStudyRoomDate;

  @NonNull
  public final AppCompatTextView tvStudyRoomDateTitle;

  @NonNull
  public final View viewBottomEmpty;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * this runs.
   */
  private PyPaySuccStatusBinding(@NonNull LinearLayout rootView,
      @NonNull PaySuccessParentMeetView attendanceView,
      @NonNull ConstraintLayout consStudyRoomDate, @NonNull AppCompatImageView imgPaySuccess,
      @NonNull View lines, @NonNull LinearLayout llPaySuccess,
      @NonNull PaySuccessParentMeetView parentView, @NonNull AppCompatTextView tvCourseDate,
      @NonNull LabelTextView tvCourseName, @NonNull AppCompatTextView tvCourseOutline,
      @NonNull AppCompatTextView tvJumpPayOrder, @NonNull AppCompatTextView tvPaySuccessTitle,
      @NonNull AppCompatTextView tvStudyRoomDate, @NonNull AppCompatTextView tvStudyRoomDateTitle,
      @NonNull View viewBottomEmpty) {
    this.rootView = rootView;
    this.attendanceView = attendanceView;
    this.consStudyRoomDate = consStudyRoomDate;
    this.imgPaySuccess = imgPaySuccess;
    this.lines = lines;
    this.llPaySuccess = llPaySuccess;
    this.parentView = parentView;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseName = tvCourseName;
    this.tvCourseOutline = tvCourseOutline;
    this.tvJumpPayOrder = tvJumpPayOrder;
    this.tvPaySuccessTitle = tvPaySuccessTitle;
    this.tvStudyRoomDate = tvStudyRoomDate;
    this.tvStudyRoomDateTitle = tvStudyRoomDateTitle;
    this.viewBottomEmpty = viewBottomEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static PyPaySuccStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyPaySuccStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can build layout params that
    // suit it. Attaching is done separately below, which keeps the return value the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.py_pay_succ_status, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyPaySuccStatusBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when the block is left early it names the view that
    // was not found.
    int id;
    // Each null lookup breaks out of this block, and only a full set reaches the return inside.
    // Example: if tv_course_name is absent, the lookups from attendance_view through
    // tv_course_date succeed, id becomes tv_course_name, and control jumps to the throw with that
    // name.
    missingId: {
      id = R.id.attendance_view;
      PaySuccessParentMeetView attendanceView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceView == null) {
        break missingId;
      }

      id = R.id.cons_study_room_date;
      ConstraintLayout consStudyRoomDate = ViewBindings.findChildViewById(rootView, id);
      if (consStudyRoomDate == null) {
        break missingId;
      }

      id = R.id.img_pay_success;
      AppCompatImageView imgPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgPaySuccess == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById only looks
      // among descendants. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llPaySuccess = (LinearLayout) rootView;

      id = R.id.parent_view;
      PaySuccessParentMeetView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      AppCompatTextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      LabelTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_outline;
      AppCompatTextView tvCourseOutline = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOutline == null) {
        break missingId;
      }

      id = R.id.tv_jump_pay_order;
      AppCompatTextView tvJumpPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_success_title;
      AppCompatTextView tvPaySuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_room_date;
      AppCompatTextView tvStudyRoomDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRoomDate == null) {
        break missingId;
      }

      id = R.id.tv_study_room_date_title;
      AppCompatTextView tvStudyRoomDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRoomDateTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_empty;
      View viewBottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomEmpty == null) {
        break missingId;
      }

      return new PyPaySuccStatusBinding((LinearLayout) rootView, attendanceView,
          consStudyRoomDate, imgPaySuccess, lines, llPaySuccess, parentView, tvCourseDate,
          tvCourseName, tvCourseOutline, tvJumpPayOrder, tvPaySuccessTitle, tvStudyRoomDate,
          tvStudyRoomDateTitle, viewBottomEmpty);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

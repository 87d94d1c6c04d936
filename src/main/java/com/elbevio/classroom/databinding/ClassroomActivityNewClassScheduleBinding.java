/*
 * Binds the class schedule screen's layout, whose root is a RelativeLayout, to typed references
 * for the views beneath it, so callers skip repeated id lookups. Both inflate overloads end in
 * bind, which looks up each required view by id and only then calls the private constructor, so an
 * instance exists only when all those views were found. A missing view makes bind throw a
 * NullPointerException naming the id's resource name instead of returning a partly filled binding.
 * The binding holds no other state, and each call to inflate or bind makes a new instance over the
 * given view tree.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.calendar.calendar.ClassCalendar;
import com.elbevio.classroom.R;
import com.elbevio.classroom.view.EmptyOrErrorView;
import com.elbevio.classroom.view.SimpleClassItemView;

public final class ClassroomActivityNewClassScheduleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public rootView
   * field, since bind passes the cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final EmptyOrErrorView classEmptyLayout;

  @NonNull
  public final TextView classTimeText;

  @NonNull
  public final RelativeLayout classTitleLayout;

  @NonNull
  public final LinearLayout classTitleNumberLayout;

  @NonNull
  public final ImageView ivMonthNext;

  @NonNull
  public final ImageView ivMonthPre;

  @NonNull
  public final TextView ivMonthTodayTv;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ClassCalendar ncalendarLayout;

  @NonNull
  public final ImageView newClassScheduleIvCustomerService;

  @NonNull
  public final ProgressBar probar;

  /**
   * Public handle on the root view itself, not a child: bind fills it from a cast of the root
   * rather than from an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleClassItemView simpleCourseInfo;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final View vShadow;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; it only stores the references.
   */
  private ClassroomActivityNewClassScheduleBinding(@NonNull RelativeLayout rootView_,
      @NonNull EmptyOrErrorView classEmptyLayout, @NonNull TextView classTimeText,
      @NonNull RelativeLayout classTitleLayout, @NonNull LinearLayout classTitleNumberLayout,
      @NonNull ImageView ivMonthNext, @NonNull ImageView ivMonthPre,
      @NonNull TextView ivMonthTodayTv, @NonNull LinearLayout loadingLayout,
      @NonNull ClassCalendar ncalendarLayout, @NonNull ImageView newClassScheduleIvCustomerService,
      @NonNull ProgressBar probar, @NonNull RelativeLayout rootView,
      @NonNull SimpleClassItemView simpleCourseInfo, @NonNull TextView tvLoadingText,
      @NonNull View vShadow) {
    this.rootView_ = rootView_;
    this.classEmptyLayout = classEmptyLayout;
    this.classTimeText = classTimeText;
    this.classTitleLayout = classTitleLayout;
    this.classTitleNumberLayout = classTitleNumberLayout;
    this.ivMonthNext = ivMonthNext;
    this.ivMonthPre = ivMonthPre;
    this.ivMonthTodayTv = ivMonthTodayTv;
    this.loadingLayout = loadingLayout;
    this.ncalendarLayout = ncalendarLayout;
    this.newClassScheduleIvCustomerService = newClassScheduleIvCustomerService;
    this.probar = probar;
    this.rootView = rootView;
    this.simpleCourseInfo = simpleCourseInfo;
    this.tvLoadingText = tvLoadingText;
    this.vShadow = vShadow;
  }

  /**
   * Returns the root that bind cast to RelativeLayout; every other field lies beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ClassroomActivityNewClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ClassroomActivityNewClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the adding to the step below, so bind always receives this layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.classroom_activity_new_class_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate; its root must be
   * a RelativeLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ClassroomActivityNewClassScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.class_empty_layout;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // its result is cast to the declared type, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      EmptyOrErrorView classEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (classEmptyLayout == null) {
        break missingId;
      }

      id = R.id.class_time_text;
      TextView classTimeText = ViewBindings.findChildViewById(rootView, id);
      if (classTimeText == null) {
        break missingId;
      }

      id = R.id.class_title_layout;
      RelativeLayout classTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTitleLayout == null) {
        break missingId;
      }

      id = R.id.class_title_number_layout;
      LinearLayout classTitleNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTitleNumberLayout == null) {
        break missingId;
      }

      id = R.id.iv_month_next;
      ImageView ivMonthNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthNext == null) {
        break missingId;
      }

      id = R.id.iv_month_pre;
      ImageView ivMonthPre = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthPre == null) {
        break missingId;
      }

      id = R.id.iv_month_today_tv;
      TextView ivMonthTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthTodayTv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ncalendar_layout;
      ClassCalendar ncalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ncalendarLayout == null) {
        break missingId;
      }

      id = R.id.new_class_schedule_ivCustomerService;
      ImageView newClassScheduleIvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (newClassScheduleIvCustomerService == null) {
        break missingId;
      }

      id = R.id.probar;
      ProgressBar probar = ViewBindings.findChildViewById(rootView, id);
      if (probar == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that isn't a RelativeLayout throws
      // ClassCastException before any later missing id could be reported.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.simple_course_info;
      SimpleClassItemView simpleCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (simpleCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as the private
      // root and once as the public rootView field.
      return new ClassroomActivityNewClassScheduleBinding((RelativeLayout) rootView,
          classEmptyLayout, classTimeText, classTitleLayout, classTitleNumberLayout, ivMonthNext,
          ivMonthPre, ivMonthTodayTv, loadingLayout, ncalendarLayout, newClassScheduleIvCustomerService,
          probar, rootView_, simpleCourseInfo, tvLoadingText, vShadow);
    }
    // id still holds the value set by the failing step, so a layout lacking iv_month_pre but
    // holding every view checked before it reports iv_month_pre, and views later in the order are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

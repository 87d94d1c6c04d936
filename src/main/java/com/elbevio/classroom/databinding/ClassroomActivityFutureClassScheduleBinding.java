/*
 * Gives typed access to the views of the classroom_activity_future_class_schedule layout,
 * including a ClassCalendar, a SimpleClassItemView, an EmptyOrErrorView and several image and text
 * views. The inflate overloads end in bind, which resolves twelve child IDs in order and throws
 * naming the first absent one, so only a full set reaches the private constructor. The layout root
 * lives in the private rootLayout field, while the public rootView field holds a separate
 * descendant whose ID is rootView.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ClassroomActivityFutureClassScheduleBinding implements ViewBinding {
  /**
   * The outermost LinearLayout and the value of getRoot; it is not the same view as the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EmptyOrErrorView classEmptyLayout;

  @NonNull
  public final TextView classTimeText;

  @NonNull
  public final RelativeLayout classTitleLayout;

  @NonNull
  public final ImageView imgCustomer;

  @NonNull
  public final ImageView ivMonthNext;

  @NonNull
  public final ImageView ivMonthPre;

  /**
   * Typed as TextView, so the view with ID iv_month_today_tv must be a TextView or subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivMonthTodayTv;

  @NonNull
  public final ClassCalendar ncalendarLayout;

  /**
   * A descendant found by the ID rootView, distinct from the root in rootLayout; bind names its
   * local rootViewLayout because the parameter already uses rootView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleClassItemView simpleCourseInfo;

  @NonNull
  public final TextView tvNotice;

  /**
   * Typed as plain View, so any kind of view carrying the v_shadow ID satisfies bind.
   */
  @NonNull
  public final View vShadow;

  private ClassroomActivityFutureClassScheduleBinding(@NonNull LinearLayout rootLayout,
      @NonNull EmptyOrErrorView classEmptyLayout, @NonNull TextView classTimeText,
      @NonNull RelativeLayout classTitleLayout, @NonNull ImageView imgCustomer,
      @NonNull ImageView ivMonthNext, @NonNull ImageView ivMonthPre,
      @NonNull TextView ivMonthTodayTv, @NonNull ClassCalendar ncalendarLayout,
      @NonNull LinearLayout rootView, @NonNull SimpleClassItemView simpleCourseInfo,
      @NonNull TextView tvNotice, @NonNull View vShadow) {
    this.rootLayout = rootLayout;
    this.classEmptyLayout = classEmptyLayout;
    this.classTimeText = classTimeText;
    this.classTitleLayout = classTitleLayout;
    this.imgCustomer = imgCustomer;
    this.ivMonthNext = ivMonthNext;
    this.ivMonthPre = ivMonthPre;
    this.ivMonthTodayTv = ivMonthTodayTv;
    this.ncalendarLayout = ncalendarLayout;
    this.rootView = rootView;
    this.simpleCourseInfo = simpleCourseInfo;
    this.tvNotice = tvNotice;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ClassroomActivityFutureClassScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomActivityFutureClassScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching; the addView below does the attaching and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.classroom_activity_future_class_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomActivityFutureClassScheduleBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the exception after the block can name it.
    int id;
    // Any failed lookup breaks here; the return inside is the only way to leave without throwing.
    missingId: {
      id = R.id.class_empty_layout;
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

      id = R.id.img_customer;
      ImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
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

      id = R.id.ncalendar_layout;
      ClassCalendar ncalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ncalendarLayout == null) {
        break missingId;
      }

      // Resolved like any other child: findChildViewById looks only below the root, so the view
      // with this ID must be a descendant, not the root passed in.
      id = R.id.rootView;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.simple_course_info;
      SimpleClassItemView simpleCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (simpleCourseInfo == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root parameter becomes rootLayout and the looked-up descendant becomes rootView; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new ClassroomActivityFutureClassScheduleBinding((LinearLayout) rootView,
          classEmptyLayout, classTimeText, classTitleLayout, imgCustomer, ivMonthNext, ivMonthPre,
          ivMonthTodayTv, ncalendarLayout, rootViewLayout, simpleCourseInfo, tvNotice, vShadow);
    }
    // Reports the first absent ID in lookup order by resource name, e.g. class_empty_layout if
    // that and v_shadow are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

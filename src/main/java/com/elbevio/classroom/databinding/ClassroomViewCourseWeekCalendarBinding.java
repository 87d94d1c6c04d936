/*
 * Binds the week calendar layout: a WeekCalendar together with layoutDayIndicate, tvDayInfo and
 * ivDayInfoTriangle. inflate adds the layout's views into a given parent and binds that parent, so
 * getRoot returns the parent. bind looks up the four children in field order and throws a
 * NullPointerException naming the first absent id. The binding sets no listeners or data, so the
 * caller configures the calendar after binding.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.calendar.calendar.WeekCalendar;
import com.elbevio.classroom.R;

import java.util.Objects;

@SuppressWarnings("all")
public final class ClassroomViewCourseWeekCalendarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDayInfoTriangle;

  @NonNull
  public final LinearLayout layoutDayIndicate;

  @NonNull
  public final TextView tvDayInfo;

  /**
   * WeekCalendar is a custom view type; if the layout declares another class under this id, bind
   * throws ClassCastException at the lookup instead of the missing-id error.
   */
  @NonNull
  public final WeekCalendar weekCalendar;

  private ClassroomViewCourseWeekCalendarBinding(@NonNull View rootView,
      @NonNull ImageView ivDayInfoTriangle, @NonNull LinearLayout layoutDayIndicate,
      @NonNull TextView tvDayInfo, @NonNull WeekCalendar weekCalendar) {
    this.rootView = rootView;
    this.ivDayInfoTriangle = ivDayInfoTriangle;
    this.layoutDayIndicate = layoutDayIndicate;
    this.tvDayInfo = tvDayInfo;
    this.weekCalendar = weekCalendar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewCourseWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.classroom_view_course_week_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static ClassroomViewCourseWeekCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDayInfoTriangle;
      ImageView ivDayInfoTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivDayInfoTriangle == null) {
        break missingId;
      }

      id = R.id.layoutDayIndicate;
      LinearLayout layoutDayIndicate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayIndicate == null) {
        break missingId;
      }

      id = R.id.tvDayInfo;
      TextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfo == null) {
        break missingId;
      }

      id = R.id.weekCalendar;
      WeekCalendar weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      // The arguments must match the constructor's order. ivDayInfoTriangle and tvDayInfo differ
      // in type, so swapping them would not compile, but that protection does not exist between
      // views of the same type.
      return new ClassroomViewCourseWeekCalendarBinding((View) rootView, ivDayInfoTriangle,
          layoutDayIndicate, tvDayInfo, weekCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

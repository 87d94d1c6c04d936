/*
 * Binds the classroom_item_simple layout, whose root is itself a ClassRoomCalendarCourseItemView,
 * so the binding holds one view under two fields. Either inflate overload creates the layout and
 * hands it to bind, which only casts the root. Callers that already hold the view can call bind
 * directly.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.classroom.R;
import com.elbevio.classroom.view.ClassRoomCalendarCourseItemView;

public final class ClassroomItemSimpleBinding implements ViewBinding {
  @NonNull
  private final ClassRoomCalendarCourseItemView rootView;

  /**
   * Same object as rootView, taken from the cast in bind; no child lookup is made.
   */
  @NonNull
  public final ClassRoomCalendarCourseItemView itemRootView;

  private ClassroomItemSimpleBinding(@NonNull ClassRoomCalendarCourseItemView rootView,
      @NonNull ClassRoomCalendarCourseItemView itemRootView) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
  }

  @Override
  @NonNull
  public ClassRoomCalendarCourseItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemSimpleBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null argument would produce a binding
    // whose @NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ClassRoomCalendarCourseItemView itemRootView = (ClassRoomCalendarCourseItemView) rootView;

    return new ClassroomItemSimpleBinding((ClassRoomCalendarCourseItemView) rootView, itemRootView);
  }
}

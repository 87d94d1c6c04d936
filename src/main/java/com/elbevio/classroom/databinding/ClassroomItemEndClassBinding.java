/*
 * Binds the classroom_item_end_class layout, whose root view is a ClassRoomCourseItemView; getRoot
 * and classItemLayout return that same object. bind does no child lookups. It only rejects a null
 * view and casts the root to the expected type.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.classroom.R;
import com.elbevio.classroom.view.ClassRoomCourseItemView;

public final class ClassroomItemEndClassBinding implements ViewBinding {
  @NonNull
  private final ClassRoomCourseItemView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ClassRoomCourseItemView classItemLayout;

  private ClassroomItemEndClassBinding(@NonNull ClassRoomCourseItemView rootView,
      @NonNull ClassRoomCourseItemView classItemLayout) {
    this.rootView = rootView;
    this.classItemLayout = classItemLayout;
  }

  @Override
  @NonNull
  public ClassRoomCourseItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemEndClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemEndClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.classroom_item_end_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemEndClassBinding bind(@NonNull View rootView) {
    // A cast of null would not fail, so without this check a null argument would produce a binding
    // whose non-null fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the inflated root is not a ClassRoomCourseItemView.
    ClassRoomCourseItemView classItemLayout = (ClassRoomCourseItemView) rootView;

    return new ClassroomItemEndClassBinding((ClassRoomCourseItemView) rootView, classItemLayout);
  }
}

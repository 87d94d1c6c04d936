/*
 * Wraps the inflated classroom_item_class_room_course_none layout, a ConstraintLayout root holding
 * one required TextView, and exposes that TextView as a final field. Callers either use an inflate
 * overload, which always ends in bind, or call bind on a view they inflated themselves. bind finds
 * the TextView and throws a NullPointerException naming the id if it is absent.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemClassRoomCourseNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBuyCourse;

  /**
   * Private, so instances only come from bind, after the one lookup has succeeded.
   */
  private ClassroomItemClassRoomCourseNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBuyCourse) {
    this.rootView = rootView;
    this.tvBuyCourse = tvBuyCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemClassRoomCourseNoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemClassRoomCourseNoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attaching is left to the
    // addView below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.classroom_item_class_room_course_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemClassRoomCourseNoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.tvBuyCourse;
      TextView tvBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ClassroomItemClassRoomCourseNoneBinding((ConstraintLayout) rootView, tvBuyCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

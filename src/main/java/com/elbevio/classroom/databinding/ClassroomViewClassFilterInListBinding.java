/*
 * Binds a layout whose root is itself a ClassRoomFilterView and looks up no children. bind casts
 * the given view for both fields, so rootView and filterViewInList always refer to the same
 * object.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.classroom.R;
import com.elbevio.classroom.view.ClassRoomFilterView;

public final class ClassroomViewClassFilterInListBinding implements ViewBinding {
  @NonNull
  private final ClassRoomFilterView rootView;

  /**
   * The same object as rootView and getRoot, exposed under a second name.
   */
  @NonNull
  public final ClassRoomFilterView filterViewInList;

  private ClassroomViewClassFilterInListBinding(@NonNull ClassRoomFilterView rootView,
      @NonNull ClassRoomFilterView filterViewInList) {
    this.rootView = rootView;
    this.filterViewInList = filterViewInList;
  }

  @NonNull
  @Override
  public ClassRoomFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewClassFilterInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewClassFilterInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only if asked, so bind always sees the ClassRoomFilterView root
    // and never the parent.
    View root = inflater.inflate(R.layout.classroom_view_class_filter_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewClassFilterInListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException. No missing-ID message is
    // possible because nothing is searched by ID.
    ClassRoomFilterView filterViewInList = (ClassRoomFilterView) rootView;

    return new ClassroomViewClassFilterInListBinding((ClassRoomFilterView) rootView,
        filterViewInList);
  }
}

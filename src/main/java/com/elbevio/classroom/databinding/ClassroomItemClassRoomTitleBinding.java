/*
 * Binds the classroom_item_class_room_title layout, whose root is a single TextView; getRoot and
 * classRoomTitle both return that one view. bind performs no child lookups and only null-checks
 * and casts the view it is given.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.classroom.R;

public final class ClassroomItemClassRoomTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView as rootView.
   */
  @NonNull
  public final TextView classRoomTitle;

  private ClassroomItemClassRoomTitleBinding(@NonNull TextView rootView,
      @NonNull TextView classRoomTitle) {
    this.rootView = rootView;
    this.classRoomTitle = classRoomTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemClassRoomTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemClassRoomTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.classroom_item_class_room_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemClassRoomTitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps both non-null fields from
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the inflated root is not a TextView.
    TextView classRoomTitle = (TextView) rootView;

    return new ClassroomItemClassRoomTitleBinding((TextView) rootView, classRoomTitle);
  }
}

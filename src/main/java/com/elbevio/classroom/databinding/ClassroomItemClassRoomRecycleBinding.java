/*
 * Binds the classroom_item_class_room_recycle layout, whose root is itself the RecyclerView, so
 * getRoot and rvStudyCourse return the same view. bind does no id lookups. It can fail only on a
 * null argument or on a root of another type.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevio.classroom.R;

public final class ClassroomItemClassRoomRecycleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, not a child of it.
   */
  @NonNull
  public final RecyclerView rvStudyCourse;

  private ClassroomItemClassRoomRecycleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvStudyCourse) {
    this.rootView = rootView;
    this.rvStudyCourse = rvStudyCourse;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemClassRoomRecycleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemClassRoomRecycleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classroom_item_class_room_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemClassRoomRecycleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below unnoticed, because casting null
    // succeeds, and the binding would hold nulls in non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView rvStudyCourse = (RecyclerView) rootView;

    return new ClassroomItemClassRoomRecycleBinding((RecyclerView) rootView, rvStudyCourse);
  }
}

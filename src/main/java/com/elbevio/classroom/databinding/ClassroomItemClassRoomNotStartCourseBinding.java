/*
 * Binds the classroom_item_class_room_not_start_course layout, a ConstraintLayout root, to five
 * required children: a TextView, two plain Views, a ConstraintLayout Group and a RecyclerView.
 * Both inflate overloads route through bind. bind looks the children up in a fixed order and
 * creates the binding only if every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemClassRoomNotStartCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final View groupTitleDrawableEnd;

  @NonNull
  public final View groupTitleDrawableStart;

  @NonNull
  public final Group groupTitleGroup;

  @NonNull
  public final RecyclerView rvStudyCourse;

  /**
   * Private; bind is the only caller, so every field is set from a successful lookup.
   */
  private ClassroomItemClassRoomNotStartCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupTitle, @NonNull View groupTitleDrawableEnd,
      @NonNull View groupTitleDrawableStart, @NonNull Group groupTitleGroup,
      @NonNull RecyclerView rvStudyCourse) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.groupTitleDrawableEnd = groupTitleDrawableEnd;
    this.groupTitleDrawableStart = groupTitleDrawableStart;
    this.groupTitleGroup = groupTitleGroup;
    this.rvStudyCourse = rvStudyCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemClassRoomNotStartCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemClassRoomNotStartCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView then attaches it only on request; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.classroom_item_class_room_not_start_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemClassRoomNotStartCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups stop at the first missing view. For example, if groupTitle and groupTitleDrawableEnd
    // are found but groupTitleDrawableStart is not, id holds R.id.groupTitleDrawableStart at the
    // break, and groupTitleGroup and rvStudyCourse are never searched.
    missingId: {
      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.groupTitleDrawableEnd;
      View groupTitleDrawableEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleDrawableEnd == null) {
        break missingId;
      }

      id = R.id.groupTitleDrawableStart;
      View groupTitleDrawableStart = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleDrawableStart == null) {
        break missingId;
      }

      // A ConstraintLayout Group is itself a view with an id in the hierarchy, so it is found and
      // null-checked the same way as the other children.
      id = R.id.groupTitleGroup;
      Group groupTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleGroup == null) {
        break missingId;
      }

      id = R.id.rvStudyCourse;
      RecyclerView rvStudyCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyCourse == null) {
        break missingId;
      }

      // ClassCastException results if the inflated root is not a ConstraintLayout.
      return new ClassroomItemClassRoomNotStartCourseBinding((ConstraintLayout) rootView, groupTitle,
          groupTitleDrawableEnd, groupTitleDrawableStart, groupTitleGroup, rvStudyCourse);
    }
    // id here is always the id of the view whose lookup returned null, resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

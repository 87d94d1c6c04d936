/*
 * Wraps the item_class_group_teacher layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView. Callers get an instance from an inflate overload or from bind on an already inflated
 * view. bind resolves both children by id and the constructor only stores them, so the fields are
 * fixed for the life of the instance.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemClassGroupTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTeacherGroup;

  @NonNull
  public final TextView tvCheckGroupTeacher;

  private ItemClassGroupTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTeacherGroup, @NonNull TextView tvCheckGroupTeacher) {
    this.rootView = rootView;
    this.rvTeacherGroup = rvTeacherGroup;
    this.tvCheckGroupTeacher = tvCheckGroupTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassGroupTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root carries no container layout params
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassGroupTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here. The explicit addView attaches the view
    // once and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_class_group_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassGroupTeacherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so with both children missing the exception names rvTeacherGroup.
      id = R.id.rvTeacherGroup;
      RecyclerView rvTeacherGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherGroup == null) {
        break missingId;
      }

      id = R.id.tvCheckGroupTeacher;
      TextView tvCheckGroupTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckGroupTeacher == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type then throws
      // ClassCastException.
      return new ItemClassGroupTeacherBinding((ConstraintLayout) rootView, rvTeacherGroup,
          tvCheckGroupTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one teacher entry in the item_browse_history_class_teacher layout: an
 * image and two text labels under a ConstraintLayout root. Both inflate overloads pass the new
 * view to bind, which finds the three children in order and refuses to build an instance if any is
 * missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemBrowseHistoryClassTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrowseHistoryClassTeacher;

  @NonNull
  public final TextView tvBrowseHistoryClassTeacherName;

  @NonNull
  public final TextView tvBrowseHistoryClassTeacherType;

  /**
   * Private, so bind is the only way to get an instance and every view argument has already been
   * checked for null.
   */
  private ItemBrowseHistoryClassTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrowseHistoryClassTeacher,
      @NonNull TextView tvBrowseHistoryClassTeacherName,
      @NonNull TextView tvBrowseHistoryClassTeacherType) {
    this.rootView = rootView;
    this.ivBrowseHistoryClassTeacher = ivBrowseHistoryClassTeacher;
    this.tvBrowseHistoryClassTeacherName = tvBrowseHistoryClassTeacherName;
    this.tvBrowseHistoryClassTeacherType = tvBrowseHistoryClassTeacherType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseHistoryClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseHistoryClassTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout parameters here; whether the view is added is decided by the
    // check below.
    View root = inflater.inflate(R.layout.item_browse_history_class_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseHistoryClassTeacherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // With the image found but the name label missing, id holds
    // R.id.tv_browse_history_class_teacher_name when the block exits, so that view is named and
    // the type label is never searched.
    missingId: {
      id = R.id.iv_browse_history_class_teacher;
      ImageView ivBrowseHistoryClassTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowseHistoryClassTeacher == null) {
        break missingId;
      }

      id = R.id.tv_browse_history_class_teacher_name;
      TextView tvBrowseHistoryClassTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseHistoryClassTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_browse_history_class_teacher_type;
      TextView tvBrowseHistoryClassTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseHistoryClassTeacherType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise bind fails with a
      // ClassCastException even though every child was found.
      return new ItemBrowseHistoryClassTeacherBinding((ConstraintLayout) rootView,
          ivBrowseHistoryClassTeacher, tvBrowseHistoryClassTeacherName,
          tvBrowseHistoryClassTeacherType);
    }
    // Reached only after a break, when id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

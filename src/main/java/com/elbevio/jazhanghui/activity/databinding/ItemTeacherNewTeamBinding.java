/*
 * Binds the item_teacher_new_team layout, a ConstraintLayout row with three text views and an
 * icon, to typed fields. inflate creates the tree and forwards its root to bind. bind resolves
 * four children by id, then either constructs the binding or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ItemTeacherNewTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView teacherCourseInStock;

  @NonNull
  public final ImageView teacherIcon;

  @NonNull
  public final TextView teacherName;

  /**
   * Set from the root itself in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout teacherRoot;

  @NonNull
  public final TextView tvTeachVideo;

  private ItemTeacherNewTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView teacherCourseInStock, @NonNull ImageView teacherIcon,
      @NonNull TextView teacherName, @NonNull ConstraintLayout teacherRoot,
      @NonNull TextView tvTeachVideo) {
    this.rootView = rootView;
    this.teacherCourseInStock = teacherCourseInStock;
    this.teacherIcon = teacherIcon;
    this.teacherName = teacherName;
    this.teacherRoot = teacherRoot;
    this.tvTeachVideo = tvTeachVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherNewTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherNewTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params,
    // while the actual adding is left to the check below.
    View root = inflater.inflate(R.layout.item_teacher_new_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherNewTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If teacher_icon and tv_teach_video are both absent, the search stops at teacher_icon, so
    // only that id appears in the message.
    missingId: {
      id = R.id.teacher_course_in_stock;
      TextView teacherCourseInStock = ViewBindings.findChildViewById(rootView, id);
      if (teacherCourseInStock == null) {
        break missingId;
      }

      id = R.id.teacher_icon;
      ImageView teacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (teacherIcon == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      // No lookup happens here. Casting the root itself throws ClassCastException when the
      // layout's root is not a ConstraintLayout, and that happens before tv_teach_video is
      // searched.
      ConstraintLayout teacherRoot = (ConstraintLayout) rootView;

      id = R.id.tv_teach_video;
      TextView tvTeachVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachVideo == null) {
        break missingId;
      }

      return new ItemTeacherNewTeamBinding((ConstraintLayout) rootView, teacherCourseInStock,
          teacherIcon, teacherName, teacherRoot, tvTeachVideo);
    }
    // Turns the numeric id into its resource name, so the message reads as a layout id rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

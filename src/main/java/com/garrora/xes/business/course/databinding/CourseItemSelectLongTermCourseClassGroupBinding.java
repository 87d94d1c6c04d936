/*
 * Binds the course_item_select_long_term_course_class_group layout: a ConstraintLayout root
 * holding an image, a RecyclerView, a Space and three TextViews. inflate creates the tree and
 * passes its root to bind. bind looks up each child by ID in a fixed order and either returns a
 * binding holding all six or throws, naming the first ID not found. The fields are fixed once
 * constructed.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemSelectLongTermCourseClassGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeLongImage;

  @NonNull
  public final RecyclerView rvItemHomeLongGroup;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvHomeLongMore;

  @NonNull
  public final TextView tvHomeLongTime;

  @NonNull
  public final TextView tvHomeLongTitle;

  private CourseItemSelectLongTermCourseClassGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeLongImage, @NonNull RecyclerView rvItemHomeLongGroup,
      @NonNull Space space, @NonNull TextView tvHomeLongMore, @NonNull TextView tvHomeLongTime,
      @NonNull TextView tvHomeLongTitle) {
    this.rootView = rootView;
    this.ivHomeLongImage = ivHomeLongImage;
    this.rvItemHomeLongGroup = rvItemHomeLongGroup;
    this.space = space;
    this.tvHomeLongMore = tvHomeLongMore;
    this.tvHomeLongTime = tvHomeLongTime;
    this.tvHomeLongTitle = tvHomeLongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemSelectLongTermCourseClassGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemSelectLongTermCourseClassGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_select_long_term_course_class_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemSelectLongTermCourseClassGroupBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step writes it before searching, so after a break it
    // names exactly the view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls into the error path below. The
    // block can only end normally through the return.
    missingId: {
      id = R.id.ivHomeLongImage;
      // Looks for the ID among the root's children and their subtrees. A null result means the
      // layout lacks that view.
      ImageView ivHomeLongImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLongImage == null) {
        break missingId;
      }

      id = R.id.rvItemHomeLongGroup;
      RecyclerView rvItemHomeLongGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvItemHomeLongGroup == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvHomeLongMore;
      TextView tvHomeLongMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongMore == null) {
        break missingId;
      }

      id = R.id.tvHomeLongTime;
      TextView tvHomeLongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongTime == null) {
        break missingId;
      }

      id = R.id.tvHomeLongTitle;
      TextView tvHomeLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other type
      // throws ClassCastException here, even when all children were found.
      return new CourseItemSelectLongTermCourseClassGroupBinding((ConstraintLayout) rootView,
          ivHomeLongImage, rvItemHomeLongGroup, space, tvHomeLongMore, tvHomeLongTime,
          tvHomeLongTitle);
    }
    // Example: if the image and the RecyclerView are found but R.id.space is not, id still equals
    // R.id.space. The message then reads Missing required view with ID: followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

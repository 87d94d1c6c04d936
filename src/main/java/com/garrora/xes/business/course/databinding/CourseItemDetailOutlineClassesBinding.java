/*
 * Binds the ten children of R.layout.course_item_detail_outline_classes: an image, two
 * RecyclerViews, a Space, five text views and a plain View. Every field except the private root is
 * found by id under the root, so each one can trigger the missing-view exception. inflate creates
 * the tree and delegates to bind. bind checks the ids one at a time in a fixed order and builds
 * the binding only after all ten are found. The instance then only passes out these references and
 * has no other state.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemDetailOutlineClassesBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot(); it becomes a ConstraintLayout only by the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpandCon;

  @NonNull
  public final RecyclerView rvDes;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvCourseTag;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvExplain;

  /**
   * Typed RecyclerView, so the view with this id in the layout must be a RecyclerView; otherwise
   * the assignment in bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RecyclerView tvExplainList;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewTopClick;

  private CourseItemDetailOutlineClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivExpandCon, @NonNull RecyclerView rvDes,
      @NonNull Space spaceBottom, @NonNull AppCompatTextView tvCourseTag,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvExplain,
      @NonNull RecyclerView tvExplainList, @NonNull AppCompatTextView tvIndex,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewTopClick) {
    this.rootView = rootView;
    this.ivExpandCon = ivExpandCon;
    this.rvDes = rvDes;
    this.spaceBottom = spaceBottom;
    this.tvCourseTag = tvCourseTag;
    this.tvDate = tvDate;
    this.tvExplain = tvExplain;
    this.tvExplainList = tvExplainList;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
    this.viewTopClick = viewTopClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailOutlineClassesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailOutlineClassesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so that the addView below is
    // the only place the view joins parent; that call requires a non-null parent.
    View root = inflater.inflate(R.layout.course_item_detail_outline_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailOutlineClassesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order sets which id is reported. For example, if both tvDate and tvTitle are
      // absent, the break at tvDate fires first and tvTitle is never checked.
      id = R.id.ivExpandCon;
      AppCompatImageView ivExpandCon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCon == null) {
        break missingId;
      }

      id = R.id.rvDes;
      RecyclerView rvDes = ViewBindings.findChildViewById(rootView, id);
      if (rvDes == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so renaming the layout id
      // means editing this reference, not the field.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvCourseTag;
      AppCompatTextView tvCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTag == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvExplainList;
      RecyclerView tvExplainList = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainList == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_click;
      View viewTopClick = ViewBindings.findChildViewById(rootView, id);
      if (viewTopClick == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the root cast here is the only point
      // where a non-ConstraintLayout root fails.
      return new CourseItemDetailOutlineClassesBinding((ConstraintLayout) rootView, ivExpandCon,
          rvDes, spaceBottom, tvCourseTag, tvDate, tvExplain, tvExplainList, tvIndex, tvTitle,
          viewTopClick);
    }
    // getResourceName maps the int id back to its package:type/name form, so the message reads as
    // the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.course_item_detail_outline_times, exposing an image, a nested ConstraintLayout
 * and two text views along with the root. inflate creates the tree and passes it to bind. bind
 * looks up the four children by id in a fixed order and builds the binding only after all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemDetailOutlineTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSplit;

  /**
   * A ConstraintLayout found by id among the root's descendants. Because findChildViewById does
   * not match the root itself, this field and getRoot() refer to different views.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private CourseItemDetailOutlineTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSplit, @NonNull ConstraintLayout layoutItem,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivSplit = ivSplit;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailOutlineTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailOutlineTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout params and attaching happens
    // through addView; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.course_item_detail_outline_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailOutlineTimesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run ivSplit, layoutItem, tvName, tvTime; the first null stops the rest, so that id
      // is the one reported.
      id = R.id.ivSplit;
      AppCompatImageView ivSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivSplit == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every child is present here; the cast of the root to ConstraintLayout is the remaining way
      // construction can fail.
      return new CourseItemDetailOutlineTimesBinding((ConstraintLayout) rootView, ivSplit,
          layoutItem, tvName, tvTime);
    }
    // getResourceName converts the failed int id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_item_home_short_term layout: a NoTouchRecyclerView plus content, price and
 * title text views, with the root itself exposed a second time as cardRoot. inflate creates the
 * layout and defers to bind. bind casts the root, finds the four children in order and constructs
 * the holder only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.NoTouchRecyclerView;
import com.garrora.xes.business.course.R;

public final class CourseItemHomeShortTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final NoTouchRecyclerView rvItemShortTeachers;

  @NonNull
  public final TextView tvItemShortContent;

  @NonNull
  public final TextView tvItemShortPrice;

  @NonNull
  public final TextView tvItemShortTitle;

  private CourseItemHomeShortTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull NoTouchRecyclerView rvItemShortTeachers,
      @NonNull TextView tvItemShortContent, @NonNull TextView tvItemShortPrice,
      @NonNull TextView tvItemShortTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.rvItemShortTeachers = rvItemShortTeachers;
    this.tvItemShortContent = tvItemShortContent;
    this.tvItemShortPrice = tvItemShortPrice;
    this.tvItemShortTitle = tvItemShortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach, so it returns the root itself. With attachToParent true, parent
   * must be non-null for addView.
   */
  @NonNull
  public static CourseItemHomeShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_home_short_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeShortTermBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, outside the missing-id path.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      // id is first set here; the cardRoot step needs no id because it cannot reach the break.
      id = R.id.rvItemShortTeachers;
      NoTouchRecyclerView rvItemShortTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvItemShortTeachers == null) {
        break missingId;
      }

      id = R.id.tvItemShortContent;
      TextView tvItemShortContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShortContent == null) {
        break missingId;
      }

      id = R.id.tvItemShortPrice;
      TextView tvItemShortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShortPrice == null) {
        break missingId;
      }

      id = R.id.tvItemShortTitle;
      TextView tvItemShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShortTitle == null) {
        break missingId;
      }

      return new CourseItemHomeShortTermBinding((ConstraintLayout) rootView, cardRoot,
          rvItemShortTeachers, tvItemShortContent, tvItemShortPrice, tvItemShortTitle);
    }
    // Example: a root lacking tvItemShortPrice passes two lookups, breaks on the third, and
    // reports the resource name of tvItemShortPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

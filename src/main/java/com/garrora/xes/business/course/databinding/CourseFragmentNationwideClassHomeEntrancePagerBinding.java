/*
 * Binds the course_fragment_nationwide_class_home_entrance_pager layout to typed references: a
 * ConstraintLayout root that holds one RecyclerView. inflate builds the tree, optionally adds it
 * to the given parent and hands the root to bind. bind either returns the binding or throws with
 * the missing view's resource name.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseFragmentNationwideClassHomeEntrancePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is non-null once the binding exists, because bind will not construct a binding
   * unless R.id.rvEntrance is found under the root.
   */
  @NonNull
  public final RecyclerView rvEntrance;

  private CourseFragmentNationwideClassHomeEntrancePagerBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvEntrance) {
    this.rootView = rootView;
    this.rvEntrance = rvEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentNationwideClassHomeEntrancePagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentNationwideClassHomeEntrancePagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. An attachToParent of true triggers the
    // addView below instead, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.course_fragment_nationwide_class_home_entrance_pager,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentNationwideClassHomeEntrancePagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    missingId: {
      id = R.id.rvEntrance;
      RecyclerView rvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rvEntrance == null) {
        break missingId;
      }

      // This point is reached only after rvEntrance was found. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new CourseFragmentNationwideClassHomeEntrancePagerBinding((ConstraintLayout) rootView,
          rvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_fragment_home_parent_new layout, whose root is a ConstraintLayout, to typed
 * references for its remind bottom view and its home container. Both inflate methods end in bind.
 * bind finds each child by id, in field order. It builds the binding only if every child is
 * present and throws on the first one that is absent, so a returned binding never holds a null
 * field.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeContainerView;
import com.garrora.xes.business.course.widget.courseview.RemindBottomView;

public final class CourseFragmentHomeParentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemindBottomView rbvRemind;

  @NonNull
  public final HomeContainerView vHomeContainer;

  private CourseFragmentHomeParentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemindBottomView rbvRemind, @NonNull HomeContainerView vHomeContainer) {
    this.rootView = rootView;
    this.rbvRemind = rbvRemind;
    this.vHomeContainer = vHomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentHomeParentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentHomeParentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply root's layout params without
    // attaching it. Adding it afterwards keeps root as the value handed to bind. An attachToParent
    // of true needs a non-null parent.
    View root = inflater.inflate(R.layout.course_fragment_home_parent_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentHomeParentNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    missingId: {
      id = R.id.rbv_remind;
      RemindBottomView rbvRemind = ViewBindings.findChildViewById(rootView, id);
      if (rbvRemind == null) {
        break missingId;
      }

      id = R.id.vHomeContainer;
      HomeContainerView vHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (vHomeContainer == null) {
        break missingId;
      }

      return new CourseFragmentHomeParentNewBinding((ConstraintLayout) rootView, rbvRemind,
          vHomeContainer);
    }
    // Example: if rbv_remind is found but vHomeContainer is not, id still holds
    // R.id.vHomeContainer here, so the message names package:id/vHomeContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

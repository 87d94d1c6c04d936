/*
 * Binds the course_fragment_nationwide_class_home layout to typed references: a ConstraintLayout
 * root with a single nationwide class home container view. Both inflate variants build the tree
 * and call bind. bind resolves that one child by id and returns the binding, or throws when the
 * child is absent.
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
import com.garrora.xes.business.course.mvvm.nationwidehome.view.NationwideClassHomeContainerView;

public final class CourseFragmentNationwideClassHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NationwideClassHomeContainerView nationClassHomeContainerView;

  private CourseFragmentNationwideClassHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NationwideClassHomeContainerView nationClassHomeContainerView) {
    this.rootView = rootView;
    this.nationClassHomeContainerView = nationClassHomeContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentNationwideClassHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result is not attached to anything. The root's layout_ attributes are not applied as
    // layout params, because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentNationwideClassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_fragment_nationwide_class_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentNationwideClassHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    missingId: {
      // With only one required child, id is set once, and the error path below can only report
      // nation_class_home_container_view.
      id = R.id.nation_class_home_container_view;
      NationwideClassHomeContainerView nationClassHomeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nationClassHomeContainerView == null) {
        break missingId;
      }

      return new CourseFragmentNationwideClassHomeBinding((ConstraintLayout) rootView,
          nationClassHomeContainerView);
    }
    // getResourceName throws Resources.NotFoundException instead if id has no entry in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

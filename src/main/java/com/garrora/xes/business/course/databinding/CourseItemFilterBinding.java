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

import com.garrora.xes.business.course.R;

/**
 * A view binding class for the layout file {@code course_item_filter.xml}.
 *
 */
public final class CourseItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classItem;

  /**
   * This is the same object as rootView, exposed under the layout root's own id.
   */
  @NonNull
  public final ConstraintLayout rootFilterView;

  private CourseItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classItem, @NonNull ConstraintLayout rootFilterView) {
    this.rootView = rootView;
    this.classItem = classItem;
    this.rootFilterView = rootFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the binds the inflated {@code course_item_filter.xml}
   * to a new instance of {@link CourseItemFilterBinding}.
   */
  @NonNull
  public static CourseItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binds the inflated {@code course_item_filter.xml}
   * to a new instance of {@link CourseItemFilterBinding}.
   */
  @NonNull
  public static CourseItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds each child view defined in the provided {@code rootView} to the returned binding.
   */
  @NonNull
  public static CourseItemFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // class_item is the only child looked up, so its absence is the only way to reach the throw.
      id = R.id.class_item;
      TextView classItem = ViewBindings.findChildViewById(rootView, id);
      if (classItem == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by casting rather
      // than looked up. This step cannot break out, but it throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout rootFilterView = (ConstraintLayout) rootView;
      return new CourseItemFilterBinding((ConstraintLayout) rootView, classItem, rootFilterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

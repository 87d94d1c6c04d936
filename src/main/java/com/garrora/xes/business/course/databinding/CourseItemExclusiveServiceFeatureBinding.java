/*
 * Holds typed references to the image view, spacer and two text views of the
 * course_item_exclusive_service_feature layout, whose root must be a ConstraintLayout. The inflate
 * paths build the view and pass it to bind. bind resolves all four children before constructing
 * the binding through the private constructor. If any lookup fails, no binding is returned and an
 * exception names the missing id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

/**
 * A view binding class for the layout file {@code course_item_exclusive_service_feature.xml}.
 *
 */
public final class CourseItemExclusiveServiceFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgServce;

  /**
   * Space here is the androidx.legacy widget class, so the view with id spHeight must be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final Space spHeight;

  @NonNull
  public final AppCompatTextView tvBotTitle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  private CourseItemExclusiveServiceFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgServce, @NonNull Space spHeight,
      @NonNull AppCompatTextView tvBotTitle, @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.imgServce = imgServce;
    this.spHeight = spHeight;
    this.tvBotTitle = tvBotTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the binds the inflated {@code course_item_exclusive_service_feature.xml}
   * to a new instance of {@link CourseItemExclusiveServiceFeatureBinding}.
   */
  @NonNull
  public static CourseItemExclusiveServiceFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binds the inflated {@code course_item_exclusive_service_feature.xml}
   * to a new instance of {@link CourseItemExclusiveServiceFeatureBinding}.
   */
  @NonNull
  public static CourseItemExclusiveServiceFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches. The root is added through addView only when
    // attachToParent is true, so the one-argument inflate returns a detached view.
    View root = inflater.inflate(R.layout.course_item_exclusive_service_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds each child view defined in the provided {@code rootView} to the returned binding.
   */
  @NonNull
  public static CourseItemExclusiveServiceFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that failed. For example,
    // with the image found but spHeight missing, the exception names spHeight and the two title
    // lookups are never tried.
    missingId: {
      id = R.id.imgServce;
      AppCompatImageView imgServce = ViewBindings.findChildViewById(rootView, id);
      if (imgServce == null) {
        break missingId;
      }

      id = R.id.spHeight;
      Space spHeight = ViewBindings.findChildViewById(rootView, id);
      if (spHeight == null) {
        break missingId;
      }

      id = R.id.tvBotTitle;
      AppCompatTextView tvBotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBotTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all four children are found, so a wrong
      // root type surfaces as a ClassCastException here rather than as the missing-view error.
      return new CourseItemExclusiveServiceFeatureBinding((ConstraintLayout) rootView, imgServce,
          spHeight, tvBotTitle, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

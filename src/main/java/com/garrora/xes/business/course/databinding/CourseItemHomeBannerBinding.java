package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

/**
 * A view binding class for the layout file {@code course_item_home_banner.xml}.
 *
 */
public final class CourseItemHomeBannerBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, since bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHomeBanner;

  private CourseItemHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHomeBanner) {
    this.rootView = rootView;
    this.ivHomeBanner = ivHomeBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the binds the inflated {@code course_item_home_banner.xml}
   * to a new instance of {@link CourseItemHomeBannerBinding}.
   */
  @NonNull
  public static CourseItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binds the inflated {@code course_item_home_banner.xml}
   * to a new instance of {@link CourseItemHomeBannerBinding}.
   */
  @NonNull
  public static CourseItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below, so the inflated FrameLayout is
    // what gets bound.
    View root = inflater.inflate(R.layout.course_item_home_banner, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds each child view defined in the provided {@code rootView} to the returned binding.
   */
  @NonNull
  public static CourseItemHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child. If the layout lacks it, the throw below names this id's
      // resource.
      id = R.id.ivHomeBanner;
      ImageView ivHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CourseItemHomeBannerBinding((FrameLayout) rootView, ivHomeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a single AppCompatImageView, so the binding exposes that same view
 * both through getRoot and as mImgBanner. inflate creates it from the layout resource. bind only
 * checks and casts the root, because there are no child views to look up.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseFragmentDetailBannerSimplePhotoBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final AppCompatImageView mImgBanner;

  private CourseFragmentDetailBannerSimplePhotoBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView mImgBanner) {
    this.rootView = rootView;
    this.mImgBanner = mImgBanner;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentDetailBannerSimplePhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentDetailBannerSimplePhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.course_fragment_detail_banner_simple_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentDetailBannerSimplePhotoBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise be cast without error and stored in both
    // fields. The explicit check stops that at the call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    AppCompatImageView mImgBanner = (AppCompatImageView) rootView;

    return new CourseFragmentDetailBannerSimplePhotoBinding((AppCompatImageView) rootView,
        mImgBanner);
  }
}

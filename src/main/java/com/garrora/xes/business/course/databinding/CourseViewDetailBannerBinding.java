/*
 * Binds a layout that is inflated directly into a caller's parent, which then serves as this
 * binding's root. Inflate refuses a null parent, inflates into it and calls bind on the parent.
 * Bind finds bannerPager, ivPlaceHolder and mTvIndex among the parent's children in that order and
 * builds the binding, or throws a NullPointerException naming the first missing ID.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrora.xes.business.course.R;

public final class CourseViewDetailBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final AppCompatImageView ivPlaceHolder;

  @NonNull
  public final AppCompatTextView mTvIndex;

  private CourseViewDetailBannerBinding(@NonNull View rootView, @NonNull ViewPager2 bannerPager,
      @NonNull AppCompatImageView ivPlaceHolder, @NonNull AppCompatTextView mTvIndex) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.ivPlaceHolder = ivPlaceHolder;
    this.mTvIndex = mTvIndex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so the null case is rejected here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; bind then searches all of
    // parent's children, so a view with the same ID already ahead of them would be picked up
    // instead.
    inflater.inflate(R.layout.course_view_detail_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewDetailBannerBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bannerPager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      AppCompatImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      AppCompatTextView mTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndex == null) {
        break missingId;
      }

      return new CourseViewDetailBannerBinding(rootView, bannerPager, ivPlaceHolder, mTvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

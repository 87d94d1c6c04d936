/*
 * Wraps the course_item_nationwide_class_banner layout, which holds a BannerLayout and a
 * NationBannerIndicatorView. Unlike a standalone layout, it is inflated straight into a
 * caller-supplied parent, and that parent becomes the holder's root. inflate therefore always
 * needs a parent and has no detached form. bind then resolves the two children under that parent
 * or throws with the first missing ID's name.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.nationwidehome.view.BannerLayout;
import com.garrora.xes.business.course.mvvm.nationwidehome.view.NationBannerIndicatorView;

public final class CourseItemNationwideClassBannerBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final NationBannerIndicatorView indicatorView;

  private CourseItemNationwideClassBannerBinding(@NonNull View rootView,
      @NonNull BannerLayout bannerLayout, @NonNull NationBannerIndicatorView indicatorView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemNationwideClassBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views go straight into it and the parent then
    // serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent, so
    // the return value is not needed.
    inflater.inflate(R.layout.course_item_nationwide_class_banner, parent);
    // Binding against parent, not an inflated root, means the lookups below search all of parent's
    // descendants, including any views that were already in it.
    return bind(parent);
  }

  @NonNull
  public static CourseItemNationwideClassBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerLayout;
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      NationBannerIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // rootView is the parent passed to inflate when this holder comes from that path, so getRoot
      // returns the container, not a view created by this layout.
      return new CourseItemNationwideClassBannerBinding(rootView, bannerLayout, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the coupon release dialog layout and binds its root and two required children. The
 * inflate overloads build the view and pass it to bind. bind casts the root, finds rvCouponRelease
 * and then top_title, and throws naming whichever is missing first.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout;
import com.garrora.xes.business.course.R;

public final class CourseDialogCouponReleaseAdapterBinding implements ViewBinding {
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  /**
   * The root view itself, cast in bind, so it and getRoot are one object.
   */
  @NonNull
  public final MaxAndMinLinearLayout maxLLCoupon;

  @NonNull
  public final RecyclerView rvCouponRelease;

  /**
   * Typed as plain View, so a view of any kind with the top_title id satisfies the lookup.
   */
  @NonNull
  public final View topTitle;

  private CourseDialogCouponReleaseAdapterBinding(@NonNull MaxAndMinLinearLayout rootView,
      @NonNull MaxAndMinLinearLayout maxLLCoupon, @NonNull RecyclerView rvCouponRelease,
      @NonNull View topTitle) {
    this.rootView = rootView;
    this.maxLLCoupon = maxLLCoupon;
    this.rvCouponRelease = rvCouponRelease;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public MaxAndMinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogCouponReleaseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogCouponReleaseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. The flag below controls
    // that, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.course_dialog_coupon_release_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogCouponReleaseAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    missingId: {
      MaxAndMinLinearLayout maxLLCoupon = (MaxAndMinLinearLayout) rootView;

      id = R.id.rvCouponRelease;
      RecyclerView rvCouponRelease = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponRelease == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new CourseDialogCouponReleaseAdapterBinding((MaxAndMinLinearLayout) rootView,
          maxLLCoupon, rvCouponRelease, topTitle);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

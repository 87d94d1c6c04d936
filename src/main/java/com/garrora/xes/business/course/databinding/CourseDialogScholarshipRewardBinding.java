/*
 * Inflates the scholarship reward dialog layout and binds a ConstraintLayout root with four
 * required children. The inflate overloads produce the view and pass it to bind, which casts the
 * root, then looks up the guideline and three images in order. It builds the binding when all are
 * present and otherwise throws, naming the first missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseDialogScholarshipRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root view itself in bind, so it and getRoot refer to the same object.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * A Guideline is a ConstraintLayout helper view, but bind still requires it by id like any
   * visible child.
   */
  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final AppCompatImageView imgLightBg;

  private CourseDialogScholarshipRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull Guideline guideLineCenter,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgCoupon,
      @NonNull AppCompatImageView imgLightBg) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.guideLineCenter = guideLineCenter;
    this.imgClose = imgClose;
    this.imgCoupon = imgCoupon;
    this.imgLightBg = imgLightBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogScholarshipRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is left standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogScholarshipRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here, and the flag below decides adding, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.course_dialog_scholarship_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogScholarshipRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup so that a break out of this block leaves it on the view that
    // was not found.
    missingId: {
      // Casting first means a non-ConstraintLayout root throws ClassCastException before any
      // lookup.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.guide_line_center;
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_coupon;
      AppCompatImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.img_light_bg;
      AppCompatImageView imgLightBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLightBg == null) {
        break missingId;
      }

      return new CourseDialogScholarshipRewardBinding((ConstraintLayout) rootView, contentView,
          guideLineCenter, imgClose, imgCoupon, imgLightBg);
    }
    // The resource name turns the failing id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_item_coupon_release_adapter layout, rooted at a ConstraintLayout, to four
 * TextViews plus the root itself. The root is exposed both as the private rootView and as the
 * public layoutall. inflate creates the tree detached, adds it to the parent only on request, and
 * passes it to bind. bind looks up the four text views in order and throws a NullPointerException
 * naming the first id that is missing.
 */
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

public final class CourseItemCouponReleaseAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout layoutall;

  @NonNull
  public final TextView tvCouponReleaseButton;

  @NonNull
  public final TextView tvCouponReleaseData;

  @NonNull
  public final TextView tvCouponReleasePrice;

  @NonNull
  public final TextView tvCouponReleaseTitle;

  /**
   * Private, so every instance comes from bind with all four text views already checked for null.
   */
  private CourseItemCouponReleaseAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutall, @NonNull TextView tvCouponReleaseButton,
      @NonNull TextView tvCouponReleaseData, @NonNull TextView tvCouponReleasePrice,
      @NonNull TextView tvCouponReleaseTitle) {
    this.rootView = rootView;
    this.layoutall = layoutall;
    this.tvCouponReleaseButton = tvCouponReleaseButton;
    this.tvCouponReleaseData = tvCouponReleaseData;
    this.tvCouponReleasePrice = tvCouponReleasePrice;
    this.tvCouponReleaseTitle = tvCouponReleaseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemCouponReleaseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCouponReleaseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.course_item_coupon_release_adapter, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCouponReleaseAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a ConstraintLayout fails
      // here with ClassCastException and never reaches the missing-id message. id is still
      // definitely assigned on every break path, because each break follows an assignment to it.
      ConstraintLayout layoutall = (ConstraintLayout) rootView;

      // From here on, each id is stored before its lookup, so a break leaves the failing id. For
      // example, with tvCouponReleaseData absent the message names it, and price and title are
      // never searched.
      id = R.id.tvCouponReleaseButton;
      TextView tvCouponReleaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReleaseButton == null) {
        break missingId;
      }

      id = R.id.tvCouponReleaseData;
      TextView tvCouponReleaseData = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReleaseData == null) {
        break missingId;
      }

      id = R.id.tvCouponReleasePrice;
      TextView tvCouponReleasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReleasePrice == null) {
        break missingId;
      }

      id = R.id.tvCouponReleaseTitle;
      TextView tvCouponReleaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReleaseTitle == null) {
        break missingId;
      }

      return new CourseItemCouponReleaseAdapterBinding((ConstraintLayout) rootView, layoutall,
          tvCouponReleaseButton, tvCouponReleaseData, tvCouponReleasePrice, tvCouponReleaseTitle);
    }
    // Turns the stored id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

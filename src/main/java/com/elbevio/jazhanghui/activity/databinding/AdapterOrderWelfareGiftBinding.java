/*
 * Binds adapter_order_welfare_gift, whose ConstraintLayout root contains a nested
 * ConstraintLayout, a LinearLayout, two plain TextViews, two AppCompatTextViews and an
 * AppCompatImageView. The inflate overloads produce the tree and delegate to bind, which resolves
 * all seven children by id before calling the private constructor. ViewBindings.findChildViewById
 * searches each child subtree of the root, but never the root itself. Views nested inside
 * clWelfareGift or llWelfareDetail are therefore found, while an id placed on the root would count
 * as missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AdapterOrderWelfareGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This nested ConstraintLayout is separate from the root that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clWelfareGift;

  @NonNull
  public final LinearLayout llWelfareDetail;

  @NonNull
  public final TextView tvGiftCoupon;

  @NonNull
  public final TextView tvGiftCourse;

  /**
   * tvGiftSub and tvGiftTitle are declared as AppCompatTextView, so a plain TextView carrying
   * either id fails the checked assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvGiftSub;

  @NonNull
  public final AppCompatTextView tvGiftTitle;

  @NonNull
  public final AppCompatImageView welfareTitleBackground;

  private AdapterOrderWelfareGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWelfareGift, @NonNull LinearLayout llWelfareDetail,
      @NonNull TextView tvGiftCoupon, @NonNull TextView tvGiftCourse,
      @NonNull AppCompatTextView tvGiftSub, @NonNull AppCompatTextView tvGiftTitle,
      @NonNull AppCompatImageView welfareTitleBackground) {
    this.rootView = rootView;
    this.clWelfareGift = clWelfareGift;
    this.llWelfareDetail = llWelfareDetail;
    this.tvGiftCoupon = tvGiftCoupon;
    this.tvGiftCourse = tvGiftCourse;
    this.tvGiftSub = tvGiftSub;
    this.tvGiftTitle = tvGiftTitle;
    this.welfareTitleBackground = welfareTitleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderWelfareGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderWelfareGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a true attachToParent leads to a separate addView, and
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_order_welfare_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderWelfareGiftBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order follows field order, and the first absent id ends the search. For example, if
      // tv_gift_coupon and tv_gift_sub are both absent, the exception names tv_gift_coupon.
      id = R.id.cl_welfare_gift;
      ConstraintLayout clWelfareGift = ViewBindings.findChildViewById(rootView, id);
      if (clWelfareGift == null) {
        break missingId;
      }

      id = R.id.ll_welfare_detail;
      LinearLayout llWelfareDetail = ViewBindings.findChildViewById(rootView, id);
      if (llWelfareDetail == null) {
        break missingId;
      }

      id = R.id.tv_gift_coupon;
      TextView tvGiftCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoupon == null) {
        break missingId;
      }

      id = R.id.tv_gift_course;
      TextView tvGiftCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCourse == null) {
        break missingId;
      }

      id = R.id.tv_gift_sub;
      AppCompatTextView tvGiftSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSub == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      AppCompatTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.welfare_title_background;
      AppCompatImageView welfareTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (welfareTitleBackground == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a non-ConstraintLayout root with
      // every child present throws ClassCastException.
      return new AdapterOrderWelfareGiftBinding((ConstraintLayout) rootView, clWelfareGift,
          llWelfareDetail, tvGiftCoupon, tvGiftCourse, tvGiftSub, tvGiftTitle,
          welfareTitleBackground);
    }
    // getResourceName gives the full package:id/name form for the id left by the last break, so
    // the message identifies the entry rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

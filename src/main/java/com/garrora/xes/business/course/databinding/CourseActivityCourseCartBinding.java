/*
 * Binds the cart screen's layout to typed view references. A caller either inflates the layout
 * through one of the two inflate methods or passes an existing root to bind. bind looks up each
 * required child by id and builds the holder, whose fields are final and set once in the private
 * constructor. A holder therefore exists only when every lookup succeeded; a missing view makes
 * bind throw instead of returning a partial object. The root is a ConstraintLayout, and the same
 * object is also exposed as rootLayout.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XesSmartRefreshHeader;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseDeleteConfirmView;
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseDiscountDetailView;
import com.garrora.xes.business.course.mvvm.cart.view.CartCoursePromotionView;
import com.garrora.xes.business.course.mvvm.cart.view.CartFreeCourseView;
import com.garrora.xes.business.course.mvvm.cart.view.CartSettlementView;
import com.garrora.xes.business.course.mvvm.cart.view.CartToolbarView;
import com.garrora.xes.business.course.mvvm.cart.view.CartUniteinfo;

public final class CourseActivityCourseCartBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind passes the same cast root view for both this
   * field and rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseBackground;

  @NonNull
  public final CartCourseDiscountDetailView cartDiscountDetailView;

  @NonNull
  public final CartSettlementView cartSettlement;

  @NonNull
  public final CartToolbarView cartToolbar;

  @NonNull
  public final TextView couponBubble;

  @NonNull
  public final CartCourseDeleteConfirmView deleteConfirmView;

  @NonNull
  public final CartUniteinfo flJointReportLayout;

  @NonNull
  public final CartFreeCourseView freeCourseGuideView;

  @NonNull
  public final TextView futureScheduleConflictBubble;

  @NonNull
  public final LottieAnimationView imgScholarshipLottie;

  @NonNull
  public final ImageView ivBackgroundTop;

  @NonNull
  public final EmptyView layoutEmpty;

  @NonNull
  public final CartCoursePromotionView promotionGroup;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvRoot;

  @NonNull
  public final XesSmartRefreshHeader srlHeader;

  @NonNull
  public final SmartRefreshLayout srlRoot;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private CourseActivityCourseCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseBackground, @NonNull CartCourseDiscountDetailView cartDiscountDetailView,
      @NonNull CartSettlementView cartSettlement, @NonNull CartToolbarView cartToolbar,
      @NonNull TextView couponBubble, @NonNull CartCourseDeleteConfirmView deleteConfirmView,
      @NonNull CartUniteinfo flJointReportLayout, @NonNull CartFreeCourseView freeCourseGuideView,
      @NonNull TextView futureScheduleConflictBubble,
      @NonNull LottieAnimationView imgScholarshipLottie, @NonNull ImageView ivBackgroundTop,
      @NonNull EmptyView layoutEmpty, @NonNull CartCoursePromotionView promotionGroup,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvRoot,
      @NonNull XesSmartRefreshHeader srlHeader, @NonNull SmartRefreshLayout srlRoot) {
    this.rootView = rootView;
    this.baseBackground = baseBackground;
    this.cartDiscountDetailView = cartDiscountDetailView;
    this.cartSettlement = cartSettlement;
    this.cartToolbar = cartToolbar;
    this.couponBubble = couponBubble;
    this.deleteConfirmView = deleteConfirmView;
    this.flJointReportLayout = flJointReportLayout;
    this.freeCourseGuideView = freeCourseGuideView;
    this.futureScheduleConflictBubble = futureScheduleConflictBubble;
    this.imgScholarshipLottie = imgScholarshipLottie;
    this.ivBackgroundTop = ivBackgroundTop;
    this.layoutEmpty = layoutEmpty;
    this.promotionGroup = promotionGroup;
    this.rootLayout = rootLayout;
    this.rvRoot = rvRoot;
    this.srlHeader = srlHeader;
    this.srlRoot = srlRoot;
  }

  /**
   * Returns the root handed to bind, which for either inflate overload is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static CourseActivityCourseCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityCourseCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.course_activity_course_cart, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityCourseCartBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the id of the first
    // view that was not found, which the error message reports.
    int id;
    // Each lookup breaks out of this labeled block on its first null, so later ids are never
    // searched. For example, if both cartToolbar and rvRoot were absent, the lookups stop at
    // cartToolbar and the exception names it.
    missingId: {
      id = R.id.baseBackground;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The generic result is assigned straight to the declared widget type, so a view of
      // another class under that id fails with ClassCastException.
      View baseBackground = ViewBindings.findChildViewById(rootView, id);
      if (baseBackground == null) {
        break missingId;
      }

      id = R.id.cartDiscountDetailView;
      CartCourseDiscountDetailView cartDiscountDetailView = ViewBindings.findChildViewById(rootView, id);
      if (cartDiscountDetailView == null) {
        break missingId;
      }

      id = R.id.cartSettlement;
      CartSettlementView cartSettlement = ViewBindings.findChildViewById(rootView, id);
      if (cartSettlement == null) {
        break missingId;
      }

      id = R.id.cartToolbar;
      CartToolbarView cartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cartToolbar == null) {
        break missingId;
      }

      id = R.id.couponBubble;
      TextView couponBubble = ViewBindings.findChildViewById(rootView, id);
      if (couponBubble == null) {
        break missingId;
      }

      id = R.id.deleteConfirmView;
      CartCourseDeleteConfirmView deleteConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmView == null) {
        break missingId;
      }

      id = R.id.flJointReportLayout;
      CartUniteinfo flJointReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (flJointReportLayout == null) {
        break missingId;
      }

      id = R.id.freeCourseGuideView;
      CartFreeCourseView freeCourseGuideView = ViewBindings.findChildViewById(rootView, id);
      if (freeCourseGuideView == null) {
        break missingId;
      }

      id = R.id.futureScheduleConflictBubble;
      TextView futureScheduleConflictBubble = ViewBindings.findChildViewById(rootView, id);
      if (futureScheduleConflictBubble == null) {
        break missingId;
      }

      id = R.id.img_scholarship_lottie;
      LottieAnimationView imgScholarshipLottie = ViewBindings.findChildViewById(rootView, id);
      if (imgScholarshipLottie == null) {
        break missingId;
      }

      id = R.id.ivBackgroundTop;
      ImageView ivBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTop == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      EmptyView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.promotionGroup;
      CartCoursePromotionView promotionGroup = ViewBindings.findChildViewById(rootView, id);
      if (promotionGroup == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so it is cast rather than searched; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvRoot;
      RecyclerView rvRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvRoot == null) {
        break missingId;
      }

      id = R.id.srlHeader;
      XesSmartRefreshHeader srlHeader = ViewBindings.findChildViewById(rootView, id);
      if (srlHeader == null) {
        break missingId;
      }

      id = R.id.srlRoot;
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new CourseActivityCourseCartBinding((ConstraintLayout) rootView, baseBackground,
          cartDiscountDetailView, cartSettlement, cartToolbar, couponBubble, deleteConfirmView,
          flJointReportLayout, freeCourseGuideView, futureScheduleConflictBubble,
          imgScholarshipLottie, ivBackgroundTop, layoutEmpty, promotionGroup, rootLayout, rvRoot,
          srlHeader, srlRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a browse-history row from the item_browse_history layout: a price block, a shopping-cart
 * background, a PYClassInfoView, a nested teacher RecyclerView, time and price labels, and a
 * divider. inflate produces the row and passes it to bind, which searches for eight children in
 * declaration order and takes layoutall from the root itself. The first missing child ends the
 * search with a NullPointerException that names it, so a returned binding has all ten fields set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

public final class ItemBrowseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child, so the layout must declare this id on a ConstraintLayout below the root.
   */
  @NonNull
  public final ConstraintLayout cslPriceLayout;

  @NonNull
  public final LinearLayout layoutall;

  @NonNull
  public final RelativeLayout llShoppingCartBg;

  /**
   * The lookup gives no type check: the view found under py_class_info is assigned as a
   * PYClassInfoView, and a view of another class fails with a ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final PYClassInfoView pyClassInfo;

  @NonNull
  public final RecyclerView rvBrowseHistoryTeacher;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvClassPriceShopping;

  @NonNull
  public final TextView tvMoneySigle;

  /**
   * A bare View, so any widget with the view_cutline id will do.
   */
  @NonNull
  public final View viewCutline;

  private ItemBrowseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslPriceLayout, @NonNull LinearLayout layoutall,
      @NonNull RelativeLayout llShoppingCartBg, @NonNull PYClassInfoView pyClassInfo,
      @NonNull RecyclerView rvBrowseHistoryTeacher, @NonNull TextView tvBrowseTime,
      @NonNull TextView tvClassPriceShopping, @NonNull TextView tvMoneySigle,
      @NonNull View viewCutline) {
    this.rootView = rootView;
    this.cslPriceLayout = cslPriceLayout;
    this.layoutall = layoutall;
    this.llShoppingCartBg = llShoppingCartBg;
    this.pyClassInfo = pyClassInfo;
    this.rvBrowseHistoryTeacher = rvBrowseHistoryTeacher;
    this.tvBrowseTime = tvBrowseTime;
    this.tvClassPriceShopping = tvClassPriceShopping;
    this.tvMoneySigle = tvMoneySigle;
    this.viewCutline = viewCutline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment; the row has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the view is added by hand below when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Eight lookups run in this block, and the first null one leaves by break with id set to its
    // resource. For example, if rv_browse_history_teacher is missing, the price layout, cart
    // background and class info are found, id stays at R.id.rv_browse_history_teacher, and the
    // four later views are never searched.
    missingId: {
      id = R.id.csl_price_layout;
      ConstraintLayout cslPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslPriceLayout == null) {
        break missingId;
      }

      // layoutall names the root, so it is the root cast to LinearLayout, the same object
      // getRoot() returns, not a child.
      LinearLayout layoutall = (LinearLayout) rootView;

      id = R.id.ll_shopping_cart_bg;
      RelativeLayout llShoppingCartBg = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingCartBg == null) {
        break missingId;
      }

      id = R.id.py_class_info;
      PYClassInfoView pyClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (pyClassInfo == null) {
        break missingId;
      }

      id = R.id.rv_browse_history_teacher;
      RecyclerView rvBrowseHistoryTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowseHistoryTeacher == null) {
        break missingId;
      }

      id = R.id.tv_browse_time;
      TextView tvBrowseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTime == null) {
        break missingId;
      }

      id = R.id.tv_class_price_shopping;
      TextView tvClassPriceShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvClassPriceShopping == null) {
        break missingId;
      }

      id = R.id.tv_money_sigle;
      TextView tvMoneySigle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySigle == null) {
        break missingId;
      }

      id = R.id.view_cutline;
      View viewCutline = ViewBindings.findChildViewById(rootView, id);
      if (viewCutline == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded; the root must be a LinearLayout for
      // both casts to pass.
      return new ItemBrowseHistoryBinding((LinearLayout) rootView, cslPriceLayout, layoutall,
          llShoppingCartBg, pyClassInfo, rvBrowseHistoryTeacher, tvBrowseTime, tvClassPriceShopping,
          tvMoneySigle, viewCutline);
    }
    // The message uses the resource name of whichever view ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

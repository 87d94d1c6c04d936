/*
 * Binds the group-order payment screen: a LinearLayout root with a radio group of three tab
 * buttons, three XRecyclerView lists and a status layout. inflate creates the tree and passes its
 * root to bind. bind runs eight lookups in a fixed order, then casts the root and builds the
 * holder. Nothing here links a tab to a list or sets visibility; that pairing and any switching
 * are left to whoever uses the fields.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class TuanActivityOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioGroup and its three buttons are bound as independent fields, so checked-state changes
   * must be observed on rgTabCoupon by the caller.
   */
  @NonNull
  public final RadioGroup rgTabCoupon;

  /**
   * Three lists are bound side by side. Each one must exist in the layout even if only one is
   * shown at a time.
   */
  @NonNull
  public final XRecyclerView rvTuanNotPayOrder;

  @NonNull
  public final MultipleStatusLayout rvTuanOrderMultipleStatusLayout;

  @NonNull
  public final XRecyclerView rvTuanPastPayOrder;

  @NonNull
  public final XRecyclerView rvTuanPayOrder;

  @NonNull
  public final RadioButton tabNotUse;

  @NonNull
  public final RadioButton tabPast;

  @NonNull
  public final RadioButton tabUsed;

  private TuanActivityOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgTabCoupon, @NonNull XRecyclerView rvTuanNotPayOrder,
      @NonNull MultipleStatusLayout rvTuanOrderMultipleStatusLayout,
      @NonNull XRecyclerView rvTuanPastPayOrder, @NonNull XRecyclerView rvTuanPayOrder,
      @NonNull RadioButton tabNotUse, @NonNull RadioButton tabPast, @NonNull RadioButton tabUsed) {
    this.rootView = rootView;
    this.rgTabCoupon = rgTabCoupon;
    this.rvTuanNotPayOrder = rvTuanNotPayOrder;
    this.rvTuanOrderMultipleStatusLayout = rvTuanOrderMultipleStatusLayout;
    this.rvTuanPastPayOrder = rvTuanPastPayOrder;
    this.rvTuanPayOrder = rvTuanPayOrder;
    this.tabNotUse = tabNotUse;
    this.tabPast = tabPast;
    this.tabUsed = tabUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuanActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params stay unset until the view is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuanActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only shapes layout params; manual addView below
    // keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.tuan_activity_order_pay, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuanActivityOrderPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each of the eight lookups sets id before searching, so an early exit leaves id naming the
      // first child not found.
      id = R.id.rg_tab_coupon;
      RadioGroup rgTabCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rgTabCoupon == null) {
        break missingId;
      }

      id = R.id.rv_tuan_not_pay_order;
      XRecyclerView rvTuanNotPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTuanNotPayOrder == null) {
        break missingId;
      }

      id = R.id.rv_tuan_order_multipleStatusLayout;
      // The lookup searches below the root only, so this status layout must be a descendant of the
      // LinearLayout root.
      MultipleStatusLayout rvTuanOrderMultipleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvTuanOrderMultipleStatusLayout == null) {
        break missingId;
      }

      id = R.id.rv_tuan_past_pay_order;
      XRecyclerView rvTuanPastPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTuanPastPayOrder == null) {
        break missingId;
      }

      id = R.id.rv_tuan_pay_order;
      XRecyclerView rvTuanPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTuanPayOrder == null) {
        break missingId;
      }

      id = R.id.tab_not_use;
      RadioButton tabNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tabNotUse == null) {
        break missingId;
      }

      id = R.id.tab_past;
      RadioButton tabPast = ViewBindings.findChildViewById(rootView, id);
      if (tabPast == null) {
        break missingId;
      }

      id = R.id.tab_used;
      RadioButton tabUsed = ViewBindings.findChildViewById(rootView, id);
      if (tabUsed == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TuanActivityOrderPayBinding((LinearLayout) rootView, rgTabCoupon,
          rvTuanNotPayOrder, rvTuanOrderMultipleStatusLayout, rvTuanPastPayOrder, rvTuanPayOrder,
          tabNotUse, tabPast, tabUsed);
    }
    // Example: if tab_past is missing while every earlier view exists, id holds R.id.tab_past,
    // tab_used is never looked up, and the message ends with id/tab_past.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_pay_history layout, a LinearLayout root with fifteen named descendant views, in a
 * typed holder. Both inflate overloads end in bind. bind looks up each of the fifteen views by ID
 * in a fixed order, then passes them with the cast root to the private constructor. If any lookup
 * returns null, the labelled block is left early and a NullPointerException names that ID. No
 * field but rootView is the root: every other field is a descendant found by ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public final class ItemPayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopyNo;

  @NonNull
  public final TextView btnRefundDetial;

  /**
   * Held as ClassInfoStages, so the view with this ID in the layout must be of that type; bind
   * checks it like any other required view.
   */
  @NonNull
  public final ClassInfoStages classinfostages;

  @NonNull
  public final ImageView historyDivider;

  @NonNull
  public final View lineRefundDetial;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llOrderInfoKeci;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPayMoneyDetail;

  @NonNull
  public final TextView tvOrderData;

  @NonNull
  public final TextView tvOrderInfoKeci;

  @NonNull
  public final TextView tvOrderInfoNo;

  @NonNull
  public final TextView tvOrderInfoPaytype;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayMoneyDetial;

  @NonNull
  public final View viewLine1;

  /**
   * Takes the root plus fifteen views in the order bind passes them. The constructor is private,
   * so bind is the only way to obtain a holder.
   */
  private ItemPayHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopyNo,
      @NonNull TextView btnRefundDetial, @NonNull ClassInfoStages classinfostages,
      @NonNull ImageView historyDivider, @NonNull View lineRefundDetial,
      @NonNull LinearLayout llOrderDetail, @NonNull LinearLayout llOrderInfoKeci,
      @NonNull RecyclerView rvPayMoneyDetail, @NonNull TextView tvOrderData,
      @NonNull TextView tvOrderInfoKeci, @NonNull TextView tvOrderInfoNo,
      @NonNull TextView tvOrderInfoPaytype, @NonNull TextView tvOrderType,
      @NonNull TextView tvPayMoneyDetial, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnCopyNo = btnCopyNo;
    this.btnRefundDetial = btnRefundDetial;
    this.classinfostages = classinfostages;
    this.historyDivider = historyDivider;
    this.lineRefundDetial = lineRefundDetial;
    this.llOrderDetail = llOrderDetail;
    this.llOrderInfoKeci = llOrderInfoKeci;
    this.rvPayMoneyDetail = rvPayMoneyDetail;
    this.tvOrderData = tvOrderData;
    this.tvOrderInfoKeci = tvOrderInfoKeci;
    this.tvOrderInfoNo = tvOrderInfoNo;
    this.tvOrderInfoPaytype = tvOrderInfoPaytype;
    this.tvOrderType = tvOrderType;
    this.tvPayMoneyDetial = tvPayMoneyDetial;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of parent keeps the holder's getRoot correct. When
    // attachToParent is true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The lookups run in the listed order and stop at the first null. For example, if both
    // tv_order_type and view_line1 are absent, the first twelve lookups succeed, the thirteenth
    // breaks, and only tv_order_type is named, so filling that one in can reveal the next.
    missingId: {
      id = R.id.btn_copy_no;
      TextView btnCopyNo = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyNo == null) {
        break missingId;
      }

      id = R.id.btn_refund_detial;
      TextView btnRefundDetial = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundDetial == null) {
        break missingId;
      }

      // Same lookup as for the plain views; findChildViewById returns the found view as the
      // declared custom type.
      id = R.id.classinfostages;
      ClassInfoStages classinfostages = ViewBindings.findChildViewById(rootView, id);
      if (classinfostages == null) {
        break missingId;
      }

      id = R.id.historyDivider;
      ImageView historyDivider = ViewBindings.findChildViewById(rootView, id);
      if (historyDivider == null) {
        break missingId;
      }

      id = R.id.line_refund_detial;
      View lineRefundDetial = ViewBindings.findChildViewById(rootView, id);
      if (lineRefundDetial == null) {
        break missingId;
      }

      id = R.id.ll_order_detail;
      LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_info_keci;
      LinearLayout llOrderInfoKeci = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfoKeci == null) {
        break missingId;
      }

      // A null here sends control to the error path with id set to rv_pay_money_detail; nothing
      // after it is looked up.
      id = R.id.rv_pay_money_detail;
      RecyclerView rvPayMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMoneyDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_data;
      TextView tvOrderData = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderData == null) {
        break missingId;
      }

      id = R.id.tv_order_info_keci;
      TextView tvOrderInfoKeci = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoKeci == null) {
        break missingId;
      }

      id = R.id.tv_order_info_no;
      TextView tvOrderInfoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoNo == null) {
        break missingId;
      }

      id = R.id.tv_order_info_paytype;
      TextView tvOrderInfoPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoPaytype == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_pay_money_detial;
      TextView tvPayMoneyDetial = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoneyDetial == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root is cast to LinearLayout
      // here, so a root of another type fails after every child was found.
      return new ItemPayHistoryBinding((LinearLayout) rootView, btnCopyNo, btnRefundDetial,
          classinfostages, historyDivider, lineRefundDetial, llOrderDetail, llOrderInfoKeci,
          rvPayMoneyDetail, tvOrderData, tvOrderInfoKeci, tvOrderInfoNo, tvOrderInfoPaytype,
          tvOrderType, tvPayMoneyDetial, viewLine1);
    }
    // The integer ID is turned into its package:type/name resource name so the message shows the
    // layout's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order confirmation screen, whose RelativeLayout root holds lists, text, address,
 * checkbox and pay-button views. inflate creates the view tree from the layout resource and passes
 * it to bind. bind looks up all 35 child views by id, in the alphabetical order of their field
 * names, and stops at the first one not found. On success, every view in the binding is non-null
 * and fixed for its life; on failure, bind throws a NullPointerException naming the missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;

/**
 * 确认订单
 * <p>
 * tvTotalMoney：合计金额
 * tvCouponTips：优惠券提示
 * xesPyComfirmOrder：课程列表
 * flCbPrivacyCheck：协议 checkbox 容器
 * cbPrivacyCheck：协议选择
 * tvGoToPay：去支付
 * rlPayDetailTitle：费用详情 title
 * rvPayMoneyDetial：费用详情 列表
 */
public final class ActivityPyComfirmOrderBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout, returned by getRoot; unlike the other fields it is never looked up,
   * only cast from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ImageView btnPayDetailBack;

  @NonNull
  public final CheckBox cbPrivacyCheck;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flCbPrivacyCheck;

  @NonNull
  public final ImageView ivPayDetailBg;

  /**
   * Declared as ConstraintLayout, so the layout's ll_pay_money_detial view must be a
   * ConstraintLayout or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPayMoneyDetial;

  @NonNull
  public final LinearLayout llPayOrderTime;

  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * The address container here and rlNoReceiveAddress must both exist in the layout for bind to
   * succeed, whatever their visibility; this class never changes which one is shown.
   */
  @NonNull
  public final ConstraintLayout llRecevierAddress;

  /**
   * Declared as LinearLayout; the declared class, not the field name, is what the layout's
   * rlConfirmList view must match.
   */
  @NonNull
  public final LinearLayout rlConfirmList;

  @NonNull
  public final RelativeLayout rlGoToPay;

  @NonNull
  public final RelativeLayout rlNoReceiveAddress;

  @NonNull
  public final RelativeLayout rlPayDetailTitle;

  @NonNull
  public final RelativeLayout rlReceiveAddress;

  @NonNull
  public final RecyclerView rvPayMoneyDetial;

  @NonNull
  public final NestedScrollView svSheet;

  @NonNull
  public final TextView tvAdressName;

  @NonNull
  public final TextView tvAllPay;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under tv_coupon_tips must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvCouponTips;

  /**
   * Declared as Button, so the layout must put a Button or subclass under tv_go_to_pay.
   */
  @NonNull
  public final Button tvGoToPay;

  @NonNull
  public final TextView tvPayIntroduce;

  @NonNull
  public final TextView tvPayMoneyDetial;

  @NonNull
  public final TextView tvPayWaitTime;

  @NonNull
  public final TextView tvPrivacyPreTitle;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvRefundInfo;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * These two are typed only as View, so any widget class under their ids satisfies them; they
   * still must be present.
   */
  @NonNull
  public final View vPayDetailLine;

  @NonNull
  public final View viewLine1;

  /**
   * A second RecyclerView, distinct from rvPayMoneyDetial; both are required at bind time.
   */
  @NonNull
  public final RecyclerView xesPyComfirmOrder;

  @NonNull
  public final TextView xesRecevierAddress;

  @NonNull
  public final TextView xesRecevierArea;

  @NonNull
  public final TextView xesRecevierName;

  @NonNull
  public final TextView xesRecevierPhone;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The argument
   * order must match the call in bind exactly, because many neighbouring parameters share the type
   * TextView and a swap would still compile.
   */
  private ActivityPyComfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnArrow, @NonNull ImageView btnPayDetailBack,
      @NonNull CheckBox cbPrivacyCheck, @NonNull EmptyView emptyView,
      @NonNull FrameLayout flCbPrivacyCheck, @NonNull ImageView ivPayDetailBg,
      @NonNull ConstraintLayout llPayMoneyDetial, @NonNull LinearLayout llPayOrderTime,
      @NonNull LinearLayout llPrivacy, @NonNull ConstraintLayout llRecevierAddress,
      @NonNull LinearLayout rlConfirmList, @NonNull RelativeLayout rlGoToPay,
      @NonNull RelativeLayout rlNoReceiveAddress, @NonNull RelativeLayout rlPayDetailTitle,
      @NonNull RelativeLayout rlReceiveAddress, @NonNull RecyclerView rvPayMoneyDetial,
      @NonNull NestedScrollView svSheet, @NonNull TextView tvAdressName,
      @NonNull TextView tvAllPay, @NonNull AppCompatTextView tvCouponTips,
      @NonNull Button tvGoToPay, @NonNull TextView tvPayIntroduce,
      @NonNull TextView tvPayMoneyDetial, @NonNull TextView tvPayWaitTime,
      @NonNull TextView tvPrivacyPreTitle, @NonNull TextView tvPrivacyTitle,
      @NonNull TextView tvRefundInfo, @NonNull TextView tvTotalMoney,
      @NonNull View vPayDetailLine, @NonNull View viewLine1,
      @NonNull RecyclerView xesPyComfirmOrder, @NonNull TextView xesRecevierAddress,
      @NonNull TextView xesRecevierArea, @NonNull TextView xesRecevierName,
      @NonNull TextView xesRecevierPhone) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnPayDetailBack = btnPayDetailBack;
    this.cbPrivacyCheck = cbPrivacyCheck;
    this.emptyView = emptyView;
    this.flCbPrivacyCheck = flCbPrivacyCheck;
    this.ivPayDetailBg = ivPayDetailBg;
    this.llPayMoneyDetial = llPayMoneyDetial;
    this.llPayOrderTime = llPayOrderTime;
    this.llPrivacy = llPrivacy;
    this.llRecevierAddress = llRecevierAddress;
    this.rlConfirmList = rlConfirmList;
    this.rlGoToPay = rlGoToPay;
    this.rlNoReceiveAddress = rlNoReceiveAddress;
    this.rlPayDetailTitle = rlPayDetailTitle;
    this.rlReceiveAddress = rlReceiveAddress;
    this.rvPayMoneyDetial = rvPayMoneyDetial;
    this.svSheet = svSheet;
    this.tvAdressName = tvAdressName;
    this.tvAllPay = tvAllPay;
    this.tvCouponTips = tvCouponTips;
    this.tvGoToPay = tvGoToPay;
    this.tvPayIntroduce = tvPayIntroduce;
    this.tvPayMoneyDetial = tvPayMoneyDetial;
    this.tvPayWaitTime = tvPayWaitTime;
    this.tvPrivacyPreTitle = tvPrivacyPreTitle;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvRefundInfo = tvRefundInfo;
    this.tvTotalMoney = tvTotalMoney;
    this.vPayDetailLine = vPayDetailLine;
    this.viewLine1 = viewLine1;
    this.xesPyComfirmOrder = xesPyComfirmOrder;
    this.xesRecevierAddress = xesRecevierAddress;
    this.xesRecevierArea = xesRecevierArea;
    this.xesRecevierName = xesRecevierName;
    this.xesRecevierPhone = xesRecevierPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityPyComfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so root layout attributes that depend
    // on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPyComfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attachToParent false lets the inflater build matching
    // layout params. addView below then attaches the root, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_py_comfirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPyComfirmOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // all later lookups and the constructor call.
    missingId: {
      // Lookups follow the field names alphabetically, not screen order. If several views are
      // missing, only the first in this order is reported, so adding it back may reveal the next.
      id = R.id.btn_arrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btnPayDetailBack;
      ImageView btnPayDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPayDetailBack == null) {
        break missingId;
      }

      id = R.id.cb_privacy_check;
      CheckBox cbPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_cb_privacy_check;
      FrameLayout flCbPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (flCbPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.ivPayDetailBg;
      ImageView ivPayDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayDetailBg == null) {
        break missingId;
      }

      id = R.id.ll_pay_money_detial;
      ConstraintLayout llPayMoneyDetial = ViewBindings.findChildViewById(rootView, id);
      if (llPayMoneyDetial == null) {
        break missingId;
      }

      id = R.id.llPayOrderTime;
      LinearLayout llPayOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_recevier_address;
      ConstraintLayout llRecevierAddress = ViewBindings.findChildViewById(rootView, id);
      if (llRecevierAddress == null) {
        break missingId;
      }

      id = R.id.rlConfirmList;
      LinearLayout rlConfirmList = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmList == null) {
        break missingId;
      }

      id = R.id.rl_go_to_pay;
      RelativeLayout rlGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (rlGoToPay == null) {
        break missingId;
      }

      id = R.id.rl_no_receive_address;
      RelativeLayout rlNoReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlNoReceiveAddress == null) {
        break missingId;
      }

      id = R.id.rlPayDetailTitle;
      RelativeLayout rlPayDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPayDetailTitle == null) {
        break missingId;
      }

      id = R.id.rl_receive_address;
      RelativeLayout rlReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiveAddress == null) {
        break missingId;
      }

      id = R.id.rv_pay_money_detial;
      RecyclerView rvPayMoneyDetial = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMoneyDetial == null) {
        break missingId;
      }

      id = R.id.sv_sheet;
      NestedScrollView svSheet = ViewBindings.findChildViewById(rootView, id);
      if (svSheet == null) {
        break missingId;
      }

      id = R.id.tv_adress_name;
      TextView tvAdressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdressName == null) {
        break missingId;
      }

      id = R.id.tv_all_pay;
      TextView tvAllPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPay == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException rather than the missing-id
      // error.
      AppCompatTextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_go_to_pay;
      Button tvGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_introduce;
      TextView tvPayIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPayIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pay_money_detial;
      TextView tvPayMoneyDetial = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoneyDetial == null) {
        break missingId;
      }

      id = R.id.tvPayWaitTime;
      TextView tvPayWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWaitTime == null) {
        break missingId;
      }

      id = R.id.tv_privacy_pre_title;
      TextView tvPrivacyPreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPreTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_info;
      TextView tvRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.vPayDetailLine;
      View vPayDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (vPayDetailLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.xes_py_comfirm_order;
      RecyclerView xesPyComfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (xesPyComfirmOrder == null) {
        break missingId;
      }

      id = R.id.xes_recevier_address;
      TextView xesRecevierAddress = ViewBindings.findChildViewById(rootView, id);
      if (xesRecevierAddress == null) {
        break missingId;
      }

      id = R.id.xes_recevier_area;
      TextView xesRecevierArea = ViewBindings.findChildViewById(rootView, id);
      if (xesRecevierArea == null) {
        break missingId;
      }

      id = R.id.xes_recevier_name;
      TextView xesRecevierName = ViewBindings.findChildViewById(rootView, id);
      if (xesRecevierName == null) {
        break missingId;
      }

      id = R.id.xes_recevier_phone;
      TextView xesRecevierPhone = ViewBindings.findChildViewById(rootView, id);
      if (xesRecevierPhone == null) {
        break missingId;
      }

      // All 35 lookups succeeded. The root is cast to RelativeLayout without a check, so a layout
      // whose root is another ViewGroup fails here even though every child was found.
      return new ActivityPyComfirmOrderBinding((RelativeLayout) rootView, btnArrow, btnPayDetailBack,
          cbPrivacyCheck, emptyView, flCbPrivacyCheck, ivPayDetailBg, llPayMoneyDetial,
          llPayOrderTime, llPrivacy, llRecevierAddress, rlConfirmList, rlGoToPay,
          rlNoReceiveAddress, rlPayDetailTitle, rlReceiveAddress, rvPayMoneyDetial, svSheet,
          tvAdressName, tvAllPay, tvCouponTips, tvGoToPay, tvPayIntroduce, tvPayMoneyDetial,
          tvPayWaitTime, tvPrivacyPreTitle, tvPrivacyTitle, tvRefundInfo, tvTotalMoney,
          vPayDetailLine, viewLine1, xesPyComfirmOrder, xesRecevierAddress, xesRecevierArea,
          xesRecevierName, xesRecevierPhone);
    }
    // Worked case: if xes_recevier_phone alone is absent, every earlier lookup passes and the last
    // check breaks with id set to R.id.xes_recevier_phone, so the message ends in
    // id/xes_recevier_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that wants to handle a layout mismatch must catch
    // that type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

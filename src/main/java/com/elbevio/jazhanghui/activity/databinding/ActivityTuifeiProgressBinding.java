/*
 * Binds the activity_tuifei_progress layout, giving callers typed references to its two
 * RecyclerViews, the ClassInfoStages view, the price and title text views and the scroll
 * container, all under a MultipleStatusLayout root. The inflate overloads create the tree and hand
 * the root to bind. bind checks eleven child ids in order, reuses the root for layoutMultStatus,
 * and throws with the first missing id's resource name. The result keeps only these final view
 * references, and getRoot returns the root given to bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public final class ActivityTuifeiProgressBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final TextView btnRefundHistory;

  @NonNull
  public final ClassInfoStages classInfoStages;

  @NonNull
  public final MultipleStatusLayout layoutMultStatus;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout llRefundOnlinePayDes;

  @NonNull
  public final RecyclerView rvTuifeiPriceInfo;

  @NonNull
  public final RecyclerView rvTuifeiProgress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvMoneySigle;

  @NonNull
  public final TextView tvRefundOnlinePayDes;

  /**
   * Only bind calls this, once each lookup has returned non-null; the two RecyclerView parameters
   * sit side by side, so they must stay in the order rvTuifeiPriceInfo, then rvTuifeiProgress.
   */
  private ActivityTuifeiProgressBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull TextView btnRefundHistory, @NonNull ClassInfoStages classInfoStages,
      @NonNull MultipleStatusLayout layoutMultStatus, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout llRefundOnlinePayDes, @NonNull RecyclerView rvTuifeiPriceInfo,
      @NonNull RecyclerView rvTuifeiProgress, @NonNull NestedScrollView scrollView,
      @NonNull TextView settingTitle, @NonNull TextView totalPrice, @NonNull TextView tvMoneySigle,
      @NonNull TextView tvRefundOnlinePayDes) {
    this.rootView = rootView;
    this.btnRefundHistory = btnRefundHistory;
    this.classInfoStages = classInfoStages;
    this.layoutMultStatus = layoutMultStatus;
    this.layoutProgress = layoutProgress;
    this.llRefundOnlinePayDes = llRefundOnlinePayDes;
    this.rvTuifeiPriceInfo = rvTuifeiPriceInfo;
    this.rvTuifeiProgress = rvTuifeiProgress;
    this.scrollView = scrollView;
    this.settingTitle = settingTitle;
    this.totalPrice = totalPrice;
    this.tvMoneySigle = tvMoneySigle;
    this.tvRefundOnlinePayDes = tvRefundOnlinePayDes;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuifeiProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuifeiProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_tuifei_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuifeiProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_refund_history;
      TextView btnRefundHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundHistory == null) {
        break missingId;
      }

      id = R.id.classInfoStages;
      // The lookup is generic, so the view found is typed as ClassInfoStages at this assignment; a
      // view with this id but of another class would throw ClassCastException here.
      ClassInfoStages classInfoStages = ViewBindings.findChildViewById(rootView, id);
      if (classInfoStages == null) {
        break missingId;
      }

      // The root is this field, so it has no id lookup and cannot be reported missing; the cast
      // runs before the remaining lookups, so a wrong root class fails here rather than at the
      // return.
      MultipleStatusLayout layoutMultStatus = (MultipleStatusLayout) rootView;

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.ll_refund_online_pay_des;
      LinearLayout llRefundOnlinePayDes = ViewBindings.findChildViewById(rootView, id);
      if (llRefundOnlinePayDes == null) {
        break missingId;
      }

      id = R.id.rv_tuifei_price_info;
      // Both RecyclerViews are required; if rv_tuifei_price_info is absent, bind stops here and
      // never checks rv_tuifei_progress.
      RecyclerView rvTuifeiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTuifeiPriceInfo == null) {
        break missingId;
      }

      id = R.id.rv_tuifei_progress;
      RecyclerView rvTuifeiProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvTuifeiProgress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_money_sigle;
      TextView tvMoneySigle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySigle == null) {
        break missingId;
      }

      // This is the final check, and after it all eleven children are known to be present.
      id = R.id.tv_refund_online_pay_des;
      TextView tvRefundOnlinePayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOnlinePayDes == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter and is the same object as layoutMultStatus.
      return new ActivityTuifeiProgressBinding((MultipleStatusLayout) rootView, btnRefundHistory,
          classInfoStages, layoutMultStatus, layoutProgress, llRefundOnlinePayDes, rvTuifeiPriceInfo,
          rvTuifeiProgress, scrollView, settingTitle, totalPrice, tvMoneySigle, tvRefundOnlinePayDes);
    }
    // id still holds the id whose lookup broke out, e.g. total_price if that view were absent, and
    // getResourceName gives its full name, such as package:id/total_price, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

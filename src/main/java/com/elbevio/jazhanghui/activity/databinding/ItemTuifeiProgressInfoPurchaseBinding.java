/*
 * Wraps the item_tuifei_progress_info_purchase layout in a holder of typed view references. It has
 * the same five children as the progress info item except the separator line. The inflate
 * overloads create the tree and delegate to bind, which resolves each child and throws on the
 * first ID it cannot find. Its fields are final and set once in the private constructor, so the
 * only way to get an instance is inflate or bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTuifeiProgressInfoPurchaseBinding implements ViewBinding {
  /**
   * The LinearLayout root; it is the same view passed to bind, cast to its expected type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final TextView progressPayType;

  @NonNull
  public final TextView progressPrice;

  @NonNull
  public final TextView tvMoneySigle;

  @NonNull
  public final TextView tvMonthFenqiTuifeiName;

  private ItemTuifeiProgressInfoPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRefundProgress, @NonNull TextView progressPayType,
      @NonNull TextView progressPrice, @NonNull TextView tvMoneySigle,
      @NonNull TextView tvMonthFenqiTuifeiName) {
    this.rootView = rootView;
    this.llRefundProgress = llRefundProgress;
    this.progressPayType = progressPayType;
    this.progressPrice = progressPrice;
    this.tvMoneySigle = tvMoneySigle;
    this.tvMonthFenqiTuifeiName = tvMonthFenqiTuifeiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, leaving the caller to place the root in
   * a container later.
   */
  @NonNull
  public static ItemTuifeiProgressInfoPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuifeiProgressInfoPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attaching is done
    // separately so that both paths hand bind the same root.
    View root = inflater.inflate(R.layout.item_tuifei_progress_info_purchase, parent, false);
    // attachToParent true with a null parent ends in NullPointerException from addView, so callers
    // must pair true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuifeiProgressInfoPurchaseBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at the throw it identifies the first child that was
    // missing.
    int id;
    // Lookups run in a fixed order: ll_refund_progress, progress_pay_type, progress_price,
    // tv_money_sigle, then tv_month_fenqi_tuifei_name. A null from any of them exits the block at
    // once.
    missingId: {
      id = R.id.ll_refund_progress;
      LinearLayout llRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRefundProgress == null) {
        break missingId;
      }

      id = R.id.progress_pay_type;
      TextView progressPayType = ViewBindings.findChildViewById(rootView, id);
      if (progressPayType == null) {
        break missingId;
      }

      id = R.id.progress_price;
      TextView progressPrice = ViewBindings.findChildViewById(rootView, id);
      if (progressPrice == null) {
        break missingId;
      }

      id = R.id.tv_money_sigle;
      TextView tvMoneySigle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySigle == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_tuifei_name;
      TextView tvMonthFenqiTuifeiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiTuifeiName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the view passed in is not a LinearLayout.
      return new ItemTuifeiProgressInfoPurchaseBinding((LinearLayout) rootView, llRefundProgress,
          progressPayType, progressPrice, tvMoneySigle, tvMonthFenqiTuifeiName);
    }
    // For example, a layout lacking tv_money_sigle yields a message ending in
    // package:id/tv_money_sigle, because id was set to that ID just before the null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

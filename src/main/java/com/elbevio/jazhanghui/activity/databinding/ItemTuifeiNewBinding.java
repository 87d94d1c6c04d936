/*
 * Binds the item_tuifei_new layout to typed fields: a LinearLayout root holding a RecyclerView,
 * several text views and a plain divider view. inflate builds the tree and passes its root to
 * bind. bind resolves six children by id and returns the binding, or throws naming the first id
 * absent. ItemTuifeiMultiClassinfoBinding also calls bind directly on an included copy of this
 * layout, so the same checks apply there.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTuifeiNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefundHistory;

  @NonNull
  public final View layoutSpeline;

  /**
   * Only the view is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTuifeiPriceInfo;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvMoneySigle;

  private ItemTuifeiNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRefundHistory, @NonNull View layoutSpeline,
      @NonNull RecyclerView rvTuifeiPriceInfo, @NonNull TextView settingTitle,
      @NonNull TextView totalPrice, @NonNull TextView tvMoneySigle) {
    this.rootView = rootView;
    this.btnRefundHistory = btnRefundHistory;
    this.layoutSpeline = layoutSpeline;
    this.rvTuifeiPriceInfo = rvTuifeiPriceInfo;
    this.settingTitle = settingTitle;
    this.totalPrice = totalPrice;
    this.tvMoneySigle = tvMoneySigle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuifeiNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuifeiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is this layout's root. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_tuifei_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuifeiNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_refund_history;
      TextView btnRefundHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundHistory == null) {
        break missingId;
      }

      // Typed as View, so the divider under layout_speline may be any view type.
      id = R.id.layout_speline;
      View layoutSpeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeline == null) {
        break missingId;
      }

      id = R.id.rv_tuifei_price_info;
      RecyclerView rvTuifeiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTuifeiPriceInfo == null) {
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

      // The root cast runs only after all six lookups pass. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemTuifeiNewBinding((LinearLayout) rootView, btnRefundHistory, layoutSpeline,
          rvTuifeiPriceInfo, settingTitle, totalPrice, tvMoneySigle);
    }
    // If both setting_title and total_price are absent, id still holds setting_title when the
    // block exits, so that is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_tuifei_progress_info layout to typed final fields, so callers can
 * reach them without looking each one up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child in a fixed order and stops at the
 * first one it cannot find. The instance only holds references and never checks the tree again, so
 * a view removed later stays referenced here.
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

public final class ItemTuifeiProgressInfoBinding implements ViewBinding {
  /**
   * The LinearLayout that was handed to bind, returned by getRoot. It is cast from the same view
   * that every child lookup searches under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final View progressLine;

  @NonNull
  public final TextView progressPayType;

  @NonNull
  public final TextView progressPrice;

  @NonNull
  public final TextView tvMoneySigle;

  @NonNull
  public final TextView tvMonthFenqiTuifeiName;

  private ItemTuifeiProgressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRefundProgress, @NonNull View progressLine,
      @NonNull TextView progressPayType, @NonNull TextView progressPrice,
      @NonNull TextView tvMoneySigle, @NonNull TextView tvMonthFenqiTuifeiName) {
    this.rootView = rootView;
    this.llRefundProgress = llRefundProgress;
    this.progressLine = progressLine;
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
   * Inflates with a null parent and no attach, so the layout_* attributes on the root are not
   * turned into layout params until some container adds it.
   */
  @NonNull
  public static ItemTuifeiProgressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuifeiProgressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent, while the
    // attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_tuifei_progress_info, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuifeiProgressInfoBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Any lookup that returns null jumps out of this block to the throw below. Reaching the return
    // means all six children were found.
    missingId: {
      id = R.id.ll_refund_progress;
      LinearLayout llRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRefundProgress == null) {
        break missingId;
      }

      id = R.id.progress_line;
      View progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is given the root of some other layout.
      return new ItemTuifeiProgressInfoBinding((LinearLayout) rootView, llRefundProgress,
          progressLine, progressPayType, progressPrice, tvMoneySigle, tvMonthFenqiTuifeiName);
    }
    // For example, if progress_line is absent, id still holds R.id.progress_line, so the message
    // ends with its full resource name, package:id/progress_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

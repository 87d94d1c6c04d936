/*
 * Holds the views of a second month-stage row layout, using the same child ids as the other
 * month-stages holder. Here rl_month_stages is bound as a LinearLayout, while the root is still a
 * RelativeLayout. inflate inflates the layout and hands the result to bind. bind looks up the
 * eight children in a fixed order and either returns a fully populated holder or throws, naming
 * the first id it could not find. Nothing is cached beyond the final fields, so the holder stays
 * valid only as long as the caller keeps using the same inflated view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.DrawLineTextView;

/** Binding class for {@code R.layout.item_month_stages_style1}. */
public final class ItemMonthStagesStyle1Binding implements ViewBinding {
  /**
   * Outer container returned by getRoot; its class differs from rlMonthStages, which is a child
   * found by id.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so the layout's rl_month_stages view must be a LinearLayout; a
   * RelativeLayout under that id would fail the assignment cast in bind.
   */
  @NonNull public final LinearLayout rlMonthStages;

  @NonNull public final TextView tvMoneySigle;

  @NonNull public final TextView tvMonthFenqiName;

  @NonNull public final TextView tvMonthFenqiPaytime;

  @NonNull public final TextView tvMonthFenqiPrice;

  @NonNull public final TextView tvMonthFenqiTime;

  @NonNull public final DrawLineTextView tvPriceDiscount;

  @NonNull public final View vMonthLine;

  private ItemMonthStagesStyle1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlMonthStages, @NonNull TextView tvMoneySigle,
      @NonNull TextView tvMonthFenqiName, @NonNull TextView tvMonthFenqiPaytime,
      @NonNull TextView tvMonthFenqiPrice, @NonNull TextView tvMonthFenqiTime,
      @NonNull DrawLineTextView tvPriceDiscount, @NonNull View vMonthLine) {
    this.rootView = rootView;
    this.rlMonthStages = rlMonthStages;
    this.tvMoneySigle = tvMoneySigle;
    this.tvMonthFenqiName = tvMonthFenqiName;
    this.tvMonthFenqiPaytime = tvMonthFenqiPaytime;
    this.tvMonthFenqiPrice = tvMonthFenqiPrice;
    this.tvMonthFenqiTime = tvMonthFenqiTime;
    this.tvPriceDiscount = tvPriceDiscount;
    this.vMonthLine = vMonthLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthStagesStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthStagesStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the parent is used both for layout
    // params and for the manual addView, so it must not be null then.
    View root = inflater.inflate(R.layout.item_month_stages_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthStagesStyle1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it at the first missing child; e.g.
    // all found up to tv_month_fenqi_price with tv_month_fenqi_time absent gives a message naming
    // tv_month_fenqi_time.
    missingId: {
      id = R.id.rl_month_stages;
      // The lookup's generic return is cast to LinearLayout here; a mismatched class throws
      // ClassCastException instead of breaking to the missing-id path.
      LinearLayout rlMonthStages = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthStages == null) {
        break missingId;
      }

      id = R.id.tv_money_sigle;
      TextView tvMoneySigle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySigle == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_name;
      TextView tvMonthFenqiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiName == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_paytime;
      TextView tvMonthFenqiPaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiPaytime == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_price;
      TextView tvMonthFenqiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_time;
      TextView tvMonthFenqiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiTime == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      DrawLineTextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.v_month_line;
      View vMonthLine = ViewBindings.findChildViewById(rootView, id);
      if (vMonthLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to RelativeLayout at this
      // point, so a root of another class is caught only after all children exist.
      return new ItemMonthStagesStyle1Binding((RelativeLayout) rootView, rlMonthStages,
          tvMoneySigle, tvMonthFenqiName, tvMonthFenqiPaytime, tvMonthFenqiPrice, tvMonthFenqiTime,
          tvPriceDiscount, vMonthLine);
    }
    // The resource name of the first missing id becomes part of the message, raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

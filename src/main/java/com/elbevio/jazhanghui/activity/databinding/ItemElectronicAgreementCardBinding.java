/*
 * Binds the item_electronic_agreement_card layout, exposing six looked-up children and the root
 * itself as orderPage. The inflate overloads create the tree and pass the root to bind. bind
 * searches for check_order, line1, order, order_button, order_money and order_money_size in that
 * order and throws naming the first absent one. Otherwise it casts the root and builds the
 * binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemElectronicAgreementCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkOrder;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderMoneySize;

  /**
   * Not a child: bind assigns the root view here, so orderPage and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout orderPage;

  private ItemElectronicAgreementCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkOrder, @NonNull View line1, @NonNull TextView order,
      @NonNull TextView orderButton, @NonNull TextView orderMoney, @NonNull TextView orderMoneySize,
      @NonNull ConstraintLayout orderPage) {
    this.rootView = rootView;
    this.checkOrder = checkOrder;
    this.line1 = line1;
    this.order = order;
    this.orderButton = orderButton;
    this.orderMoney = orderMoney;
    this.orderMoneySize = orderMoneySize;
    this.orderPage = orderPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElectronicAgreementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectronicAgreementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the root's layout params from
    // parent, while adding it is left to the check below.
    View root = inflater.inflate(R.layout.item_electronic_agreement_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectronicAgreementCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_order;
      TextView checkOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkOrder == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_button;
      TextView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_money_size;
      TextView orderMoneySize = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneySize == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a wrong root type is reported only when all six
      // children exist; otherwise the missing-view exception is thrown first.
      ConstraintLayout orderPage = (ConstraintLayout) rootView;

      return new ItemElectronicAgreementCardBinding((ConstraintLayout) rootView, checkOrder, line1,
          order, orderButton, orderMoney, orderMoneySize, orderPage);
    }
    // If order_money is missing, id was last set to that resource before the null check broke out,
    // so the message is "Missing required view with ID: " followed by a full name ending in
    // id/order_money.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

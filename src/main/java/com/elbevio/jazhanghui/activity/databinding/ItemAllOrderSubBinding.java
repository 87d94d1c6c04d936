/*
 * Gives typed access to the two children of the item_all_order_sub layout: a ClassInfoStages
 * widget and a purchase-count label under a LinearLayout root. inflate builds the layout and hands
 * it to bind, which finds each child and throws if either is absent.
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
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public final class ItemAllOrderSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassInfoStages classInfoStages;

  @NonNull
  public final TextView tvBuyCount;

  private ItemAllOrderSubBinding(@NonNull LinearLayout rootView,
      @NonNull ClassInfoStages classInfoStages, @NonNull TextView tvBuyCount) {
    this.rootView = rootView;
    this.classInfoStages = classInfoStages;
    this.tvBuyCount = tvBuyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent's layout parameters apply without adding
    // the view yet; it is added below only on request.
    View root = inflater.inflate(R.layout.item_all_order_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllOrderSubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // If classInfoStages is found but tv_buy_count is not, id is left at R.id.tv_buy_count and the
    // message after the block names that view.
    missingId: {
      id = R.id.classInfoStages;
      ClassInfoStages classInfoStages = ViewBindings.findChildViewById(rootView, id);
      if (classInfoStages == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      return new ItemAllOrderSubBinding((LinearLayout) rootView, classInfoStages, tvBuyCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_user_center_customer layout, whose root LinearLayout holds one required
 * RecyclerView. inflate builds the tree and passes its root to bind. bind finds the RecyclerView
 * or throws with its ID. Setting an adapter and layout manager on the list is left to whoever uses
 * the binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemUserCenterCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only referenced here; the binding gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvUserCenterCustomerItem;

  private ItemUserCenterCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserCenterCustomerItem) {
    this.rootView = rootView;
    this.rvUserCenterCustomerItem = rvUserCenterCustomerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; the explicit addView below performs any attach.
    View root = inflater.inflate(R.layout.item_user_center_customer, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterCustomerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID that can be reported is rv_user_center_customer_item.
    missingId: {
      id = R.id.rv_user_center_customer_item;
      RecyclerView rvUserCenterCustomerItem = ViewBindings.findChildViewById(rootView, id);
      if (rvUserCenterCustomerItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ItemUserCenterCustomerBinding((LinearLayout) rootView, rvUserCenterCustomerItem);
    }
    // Reached only when the RecyclerView lookup returned null; the message then ends in
    // package:id/rv_user_center_customer_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

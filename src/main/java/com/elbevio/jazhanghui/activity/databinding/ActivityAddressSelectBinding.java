/*
 * Binds the activity_address_select layout, which has a MultipleStatusLayout root, two
 * LinearLayouts, a RecyclerView, a TextView and a nested binding. The ll_address_empty view is not
 * stored directly like the other children. Once found, it is passed to
 * ActivityOrderEmptyBinding.bind, and the binding that call returns is kept in llAddressEmpty.
 * Construction follows the same path as the other bindings: inflate, then bind. Any missing ID
 * aborts it with a NullPointerException that carries the resource name.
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

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityAddressSelectBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final LinearLayout addAddressLayout;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Holds the binding built from the view under R.id.ll_address_empty, not that view itself.
   */
  @NonNull
  public final ActivityOrderEmptyBinding llAddressEmpty;

  @NonNull
  public final RecyclerView rvAddressSelect;

  @NonNull
  public final TextView tvAddAddress;

  private ActivityAddressSelectBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull LinearLayout addAddressLayout, @NonNull LinearLayout llAddress,
      @NonNull ActivityOrderEmptyBinding llAddressEmpty, @NonNull RecyclerView rvAddressSelect,
      @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.addAddressLayout = addAddressLayout;
    this.llAddress = llAddress;
    this.llAddressEmpty = llAddressEmpty;
    this.rvAddressSelect = rvAddressSelect;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_address_layout;
      LinearLayout addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_empty;
      // Looked up as a plain View because only the nested binding call below works with it.
      View llAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEmpty == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so whatever ActivityOrderEmptyBinding.bind checks
      // in this subtree is checked before rv_address_select and tv_add_address are searched.
      ActivityOrderEmptyBinding binding_llAddressEmpty = ActivityOrderEmptyBinding.bind(llAddressEmpty);

      id = R.id.rv_address_select;
      RecyclerView rvAddressSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressSelect == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // The root must be a MultipleStatusLayout, otherwise this cast throws ClassCastException.
      return new ActivityAddressSelectBinding((MultipleStatusLayout) rootView, addAddressLayout,
          llAddress, binding_llAddressEmpty, rvAddressSelect, tvAddAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_class_address layout: a ConstraintLayout root holding an image
 * and two text views found by id. inflate passes the new tree to bind. bind looks the three
 * children up in order and either returns them with the root or throws an exception naming the
 * first id that is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemClassAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClassAddress;

  /**
   * Held as a TextView, so any TextView subclass under rbAddressSelect in the layout is accepted.
   * Code that needs methods of a subclass has to cast it.
   */
  @NonNull
  public final TextView rbAddressSelect;

  @NonNull
  public final TextView tvClassAddress;

  private ItemClassAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClassAddress, @NonNull TextView rbAddressSelect,
      @NonNull TextView tvClassAddress) {
    this.rootView = rootView;
    this.ivClassAddress = ivClassAddress;
    this.rbAddressSelect = rbAddressSelect;
    this.tvClassAddress = tvClassAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind gets the item root and not the parent; the parent only
    // lends its LayoutParams type.
    View root = inflater.inflate(R.layout.item_class_address, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id holds the lookup that failed. For example, if ivClassAddress is found but rbAddressSelect
    // is absent, the message names rbAddressSelect and tvClassAddress is never checked.
    missingId: {
      id = R.id.ivClassAddress;
      ImageView ivClassAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivClassAddress == null) {
        break missingId;
      }

      id = R.id.rbAddressSelect;
      TextView rbAddressSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbAddressSelect == null) {
        break missingId;
      }

      id = R.id.tvClassAddress;
      TextView tvClassAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClassAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a ConstraintLayout.
      return new ItemClassAddressBinding((ConstraintLayout) rootView, ivClassAddress,
          rbAddressSelect, tvClassAddress);
    }
    // Only a break reaches this point. The numeric id becomes its resource name so the message
    // names the absent entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

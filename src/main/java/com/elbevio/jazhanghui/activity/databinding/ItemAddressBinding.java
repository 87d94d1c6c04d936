/*
 * Holds typed references to the views of the item_address layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates that layout and passes its root to
 * bind; bind can also be called directly on a root that already holds the layout. bind searches
 * for the six child views in a fixed order and stops at the first one that is absent, so any
 * instance it returns has every field set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressCanSee;

  @NonNull
  public final ImageView ivCheckDefault;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressEdit;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPhone;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView addressCanSee,
      @NonNull ImageView ivCheckDefault, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAddressEdit, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressPhone) {
    this.rootView = rootView;
    this.addressCanSee = addressCanSee;
    this.ivCheckDefault = ivCheckDefault;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressEdit = tvAddressEdit;
    this.tvAddressName = tvAddressName;
    this.tvAddressPhone = tvAddressPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand below instead. When
    // attachToParent is false, parent only supplies layout parameters. When it is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if tv_address_edit is absent, the first three views are found, id stays at
    // R.id.tv_address_edit, the last two are never searched, and the error names that view.
    missingId: {
      id = R.id.address_can_see;
      ImageView addressCanSee = ViewBindings.findChildViewById(rootView, id);
      if (addressCanSee == null) {
        break missingId;
      }

      id = R.id.iv_check_default;
      ImageView ivCheckDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDefault == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_edit;
      TextView tvAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEdit == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_phone;
      TextView tvAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPhone == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new ItemAddressBinding((LinearLayout) rootView, addressCanSee, ivCheckDefault,
          tvAddressDetail, tvAddressEdit, tvAddressName, tvAddressPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

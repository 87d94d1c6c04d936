/*
 * Wraps a layout that exposes no child views and keeps only its root. inflate adds the layout's
 * content straight into the given parent and binds that parent, so getRoot returns the caller's
 * own container.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneViewSeatMyItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OnlineXolscPhoneViewSeatMyItemViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatMyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.online_xolsc_phone_view_seat_my_item_view, parent);
    return OnlineXolscPhoneViewSeatMyItemViewBinding.bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatMyItemViewBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView at once. No id lookups
    // follow, so any non-null view binds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineXolscPhoneViewSeatMyItemViewBinding(rootView);
  }
}

/*
 * Wraps a layout that exposes no child views, inflated straight into the caller's parent; the
 * binding only holds that parent as its root.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LelePadViewSeatMyItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LelePadViewSeatMyItemViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatMyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_pad_view_seat_my_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatMyItemViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that rootView is non-null; a null throws
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    return new LelePadViewSeatMyItemViewBinding(rootView);
  }
}

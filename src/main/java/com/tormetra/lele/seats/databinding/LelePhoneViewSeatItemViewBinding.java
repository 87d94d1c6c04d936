/*
 * Binds a layout with no root view of its own that exposes no child views. inflate attaches the
 * layout's children to the given parent and wraps that parent as the root.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LelePhoneViewSeatItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LelePhoneViewSeatItemViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePhoneViewSeatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_phone_view_seat_item_view, parent);
    return bind(parent);
  }

  /**
   * There are no required children to look up, so the only failure is a null rootView, which is
   * rejected with the message "rootView".
   */
  @NonNull
  public static LelePhoneViewSeatItemViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new LelePhoneViewSeatItemViewBinding(rootView);
  }
}

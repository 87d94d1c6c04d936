/*
 * Wraps the seat mask layout in a binding that holds only a root view and resolves no child views.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LeleViewSeatItemLayoutMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LeleViewSeatItemLayoutMaskBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleViewSeatItemLayoutMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this form attaches the inflated layout to parent. bind then takes
    // parent itself as the root, so getRoot returns the container rather than the inflated
    // content.
    inflater.inflate(R.layout.lele_view_seat_item_layout_mask, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleViewSeatItemLayoutMaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LeleViewSeatItemLayoutMaskBinding(rootView);
  }
}

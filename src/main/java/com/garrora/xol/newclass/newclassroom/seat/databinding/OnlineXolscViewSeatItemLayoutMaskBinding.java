package com.garrora.xol.newclass.newclassroom.seat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.newclassroom.seat.R;

/**
 * Binding for the mask layout, which keeps no child views. inflate merges the layout into a given
 * parent.
 */
public final class OnlineXolscViewSeatItemLayoutMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OnlineXolscViewSeatItemLayoutMaskBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewSeatItemLayoutMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflated views are added to parent. Because of that,
    // the binding's root is parent itself, not a new view.
    inflater.inflate(R.layout.online_xolsc_view_seat_item_layout_mask, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewSeatItemLayoutMaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineXolscViewSeatItemLayoutMaskBinding(rootView);
  }
}

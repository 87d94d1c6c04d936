/*
 * Wraps the seat layer layout, whose FrameLayout root is exposed both through getRoot and as
 * seatsContainerView. bind performs no ID lookups: it null-checks the root, casts it once and
 * stores it in both fields.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassSeatLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same view as rootView, set from the root in bind, not found by a child lookup.
   */
  @NonNull
  public final FrameLayout seatsContainerView;

  private OnlineXolscPhoneSmallClassSeatLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout seatsContainerView) {
    this.rootView = rootView;
    this.seatsContainerView = seatsContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSeatLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSeatLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is left to the check below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_seat_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSeatLayerBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout seatsContainerView = (FrameLayout) rootView;

    return new OnlineXolscPhoneSmallClassSeatLayerBinding((FrameLayout) rootView,
        seatsContainerView);
  }
}

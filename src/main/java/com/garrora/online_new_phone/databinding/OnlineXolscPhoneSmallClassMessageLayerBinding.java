/*
 * Wraps the root FrameLayout of the message layer layout; no inner views are bound. The inflate
 * overloads inflate without attaching, add the root to the parent if asked, and then call bind.
 * bind only null-checks the root and casts it.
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

import java.util.Objects;

public final class OnlineXolscPhoneSmallClassMessageLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OnlineXolscPhoneSmallClassMessageLayerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassMessageLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout attributes on the layout's root element are not applied when
    // inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassMessageLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens below. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_message_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassMessageLayerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a FrameLayout fails
    // at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new OnlineXolscPhoneSmallClassMessageLayerBinding((FrameLayout) rootView);
  }
}

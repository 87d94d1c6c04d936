/*
 * Binds a layout whose only view is a TextView at its root, so the root and the single public
 * field refer to the same object.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewHardwareItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView; both come from the cast of the one root in bind.
   */
  @NonNull
  public final TextView tvCsreadyTaskHarewareHint;

  private OnlineXolscPhoneViewHardwareItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvCsreadyTaskHarewareHint) {
    this.rootView = rootView;
    this.tvCsreadyTaskHarewareHint = tvCsreadyTaskHarewareHint;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewHardwareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewHardwareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_hardware_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewHardwareItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done, because the root itself is the text view. A root of any other type
    // throws a ClassCastException here.
    TextView tvCsreadyTaskHarewareHint = (TextView) rootView;

    return new OnlineXolscPhoneViewHardwareItemBinding((TextView) rootView,
        tvCsreadyTaskHarewareHint);
  }
}

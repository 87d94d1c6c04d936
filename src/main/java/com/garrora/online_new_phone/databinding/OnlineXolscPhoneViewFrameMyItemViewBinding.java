/*
 * Binds a layout that has no views needing ids, so the binding keeps only its root. inflate adds
 * the layout's views into the given parent and binds that parent, making it the root.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneViewFrameMyItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OnlineXolscPhoneViewFrameMyItemViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewFrameMyItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.online_xolsc_phone_view_frame_my_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewFrameMyItemViewBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" instead of
    // building a binding whose getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineXolscPhoneViewFrameMyItemViewBinding(rootView);
  }
}

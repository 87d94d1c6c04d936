/*
 * Inflates the seat layout, whose root is itself a SeatContainerView, and exposes it through both
 * getRoot and the seatContainerView field, which refer to the same object. Both inflate overloads
 * end in bind, which rejects null and casts the root; there are no child lookups.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatContainerView;

public final class OnlineXolscPhoneFragmentSeatBinding implements ViewBinding {
  @NonNull
  private final SeatContainerView rootView;

  @NonNull
  public final SeatContainerView seatContainerView;

  private OnlineXolscPhoneFragmentSeatBinding(@NonNull SeatContainerView rootView,
      @NonNull SeatContainerView seatContainerView) {
    this.rootView = rootView;
    this.seatContainerView = seatContainerView;
  }

  @Override
  @NonNull
  public SeatContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentSeatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a SeatContainerView.
    SeatContainerView seatContainerView = (SeatContainerView) rootView;

    return new OnlineXolscPhoneFragmentSeatBinding((SeatContainerView) rootView, seatContainerView);
  }
}

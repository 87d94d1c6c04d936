/*
 * Binds the power-strip item layout to a typed holder for its single lightning ImageView. Either
 * inflate overload creates the layout and hands the root to bind. bind finds the icon by id and
 * fails with the missing view's resource name. It can also be called on its own for a root that is
 * already inflated.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

public final class LeleSeatsPowerStripItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leleSeatsPowerIvLightning;

  private LeleSeatsPowerStripItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView leleSeatsPowerIvLightning) {
    this.rootView = rootView;
    this.leleSeatsPowerIvLightning = leleSeatsPowerIvLightning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleSeatsPowerStripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleSeatsPowerStripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching it. Attaching happens below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lele_seats_power_strip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSeatsPowerStripItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lele_seats_power_iv_lightning;
      ImageView leleSeatsPowerIvLightning = rootView.findViewById(id);
      if (leleSeatsPowerIvLightning == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LeleSeatsPowerStripItemBinding((FrameLayout) rootView, leleSeatsPowerIvLightning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

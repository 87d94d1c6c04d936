/*
 * Holds a speed selection panel: a ConstraintLayout root, a RecyclerView, a ConstraintLayout
 * container and a touch view. inflate builds the tree from the layout resource and attaches it
 * only if asked. bind resolves the three children by id before wrapping them with the cast root.
 * The first child not found ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewSelectSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewSelectSpeed;

  @NonNull
  public final ConstraintLayout viewSpeedMoreSet;

  @NonNull
  public final View viewSpeedTouchClose;

  private OnlineXolscPhoneViewSelectSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewSelectSpeed, @NonNull ConstraintLayout viewSpeedMoreSet,
      @NonNull View viewSpeedTouchClose) {
    this.rootView = rootView;
    this.viewSelectSpeed = viewSelectSpeed;
    this.viewSpeedMoreSet = viewSpeedMoreSet;
    this.viewSpeedTouchClose = viewSpeedTouchClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSelectSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSelectSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does that. The parent passed in is used
    // only for layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_select_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSelectSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView viewSelectSpeed = rootView.findViewById(id = R.id.view_select_speed);
      if (viewSelectSpeed == null) {
        break missingId;
      }

      // viewSpeedMoreSet is found by id rather than taken from the root, even though it has the
      // same class as the root.
      ConstraintLayout viewSpeedMoreSet = rootView.findViewById(id = R.id.view_speed_more_set);
      if (viewSpeedMoreSet == null) {
        break missingId;
      }

      View viewSpeedTouchClose = rootView.findViewById(id = R.id.view_speed_touch_close);
      if (viewSpeedTouchClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a root of another class
      // throws ClassCastException here.
      return new OnlineXolscPhoneViewSelectSpeedBinding((ConstraintLayout) rootView,
          viewSelectSpeed, viewSpeedMoreSet, viewSpeedTouchClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

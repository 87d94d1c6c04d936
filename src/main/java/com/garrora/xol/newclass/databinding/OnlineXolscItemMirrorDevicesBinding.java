/*
 * Binds a layout with a LinearLayout root and two TextViews, tv_connect_state and tv_device_name.
 * inflate builds the tree, adds it to a parent when asked, and calls bind. bind finds both ids in
 * that order, and the private constructor stores them only when both exist.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscItemMirrorDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeviceName;

  private OnlineXolscItemMirrorDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConnectState, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.tvConnectState = tvConnectState;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrowing the View type that the ViewBinding interface
    // declares.
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemMirrorDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemMirrorDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params without attaching; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_item_mirror_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemMirrorDevicesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // tv_connect_state is checked first, so if both ids are absent the message names
      // tv_connect_state, not tv_device_name.
      id = R.id.tv_connect_state;
      TextView tvConnectState = rootView.findViewById(id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new OnlineXolscItemMirrorDevicesBinding((LinearLayout) rootView, tvConnectState,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small item layout with a LinearLayout root to three children, two TextViews and an
 * ImageView. inflate creates the tree and hands it to bind. bind finds all three ids in order and
 * builds the holder, or throws a NullPointerException naming the first id it could not find. Each
 * holder keeps its root for getRoot and exposes the children as final fields.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneLayoutCsreadyTaskItemHardwareDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llCsreadyDeviceDesc;

  @NonNull
  public final ImageView llCsreadyDeviceIcon;

  @NonNull
  public final TextView llCsreadyDeviceName;

  private OnlineXolscPhoneLayoutCsreadyTaskItemHardwareDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llCsreadyDeviceDesc, @NonNull ImageView llCsreadyDeviceIcon,
      @NonNull TextView llCsreadyDeviceName) {
    this.rootView = rootView;
    this.llCsreadyDeviceDesc = llCsreadyDeviceDesc;
    this.llCsreadyDeviceIcon = llCsreadyDeviceIcon;
    this.llCsreadyDeviceName = llCsreadyDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemHardwareDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemHardwareDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned; a supplied parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.online_xolsc_phone_layout_csready_task_item_hardware_device, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemHardwareDeviceBinding bind(
      @NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The three ids are checked in field order; a missing desc id is reported even if the icon and
    // name ids are also absent.
    missingId: {
      id = R.id.ll_csready_device_desc;
      TextView llCsreadyDeviceDesc = rootView.findViewById(id);
      if (llCsreadyDeviceDesc == null) {
        break missingId;
      }

      id = R.id.ll_csready_device_icon;
      ImageView llCsreadyDeviceIcon = rootView.findViewById(id);
      if (llCsreadyDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ll_csready_device_name;
      TextView llCsreadyDeviceName = rootView.findViewById(id);
      if (llCsreadyDeviceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or bind throws ClassCastException
      // after the three lookups.
      return new OnlineXolscPhoneLayoutCsreadyTaskItemHardwareDeviceBinding((LinearLayout) rootView,
          llCsreadyDeviceDesc, llCsreadyDeviceIcon, llCsreadyDeviceName);
    }
    // Reached only by a break, so the message names the resource of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

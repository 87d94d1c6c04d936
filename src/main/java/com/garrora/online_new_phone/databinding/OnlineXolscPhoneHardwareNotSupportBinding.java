/*
 * Binds the views of the online_xolsc_phone_hardware_not_support layout to typed fields. The
 * inflate methods build the view tree and hand its root to bind. bind looks up five child views by
 * id and creates the binding only when every one is found. Callers then use the public fields for
 * the children and getRoot for the top view, which must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneHardwareNotSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final ImageView ivCourseReadyBack;

  @NonNull
  public final RecyclerView ivDeviceNotSupportRv;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSystemVersion;

  private OnlineXolscPhoneHardwareNotSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeviceIcon, @NonNull ImageView ivCourseReadyBack,
      @NonNull RecyclerView ivDeviceNotSupportRv, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSystemVersion) {
    this.rootView = rootView;
    this.imgDeviceIcon = imgDeviceIcon;
    this.ivCourseReadyBack = ivCourseReadyBack;
    this.ivDeviceNotSupportRv = ivDeviceNotSupportRv;
    this.tvDeviceName = tvDeviceName;
    this.tvSystemVersion = tvSystemVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneHardwareNotSupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneHardwareNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding is a separate step, so bind always
    // gets the layout's own root. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_phone_hardware_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneHardwareNotSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it on the first missing view. For example,
    // if img_device_icon is found but iv_course_ready_back is absent, the message names
    // iv_course_ready_back and the last three views are never searched.
    missingId: {
      id = R.id.img_device_icon;
      ImageView imgDeviceIcon = rootView.findViewById(id);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_ready_back;
      ImageView ivCourseReadyBack = rootView.findViewById(id);
      if (ivCourseReadyBack == null) {
        break missingId;
      }

      id = R.id.iv_device_not_support_rv;
      RecyclerView ivDeviceNotSupportRv = rootView.findViewById(id);
      if (ivDeviceNotSupportRv == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = rootView.findViewById(id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      return new OnlineXolscPhoneHardwareNotSupportBinding((LinearLayout) rootView, imgDeviceIcon,
          ivCourseReadyBack, ivDeviceNotSupportRv, tvDeviceName, tvSystemVersion);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

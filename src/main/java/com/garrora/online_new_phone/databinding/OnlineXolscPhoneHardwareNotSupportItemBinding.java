/*
 * Binds the three children of the online_xolsc_phone_hardware_not_support_item layout to typed
 * fields: a description text, an icon and a name text. Either inflate method builds the tree and
 * passes its root to bind. bind finds each child by id and throws a NullPointerException naming
 * the first one missing, rather than returning a partial binding. The root must be a LinearLayout,
 * and getRoot hands it back for the caller to place.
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

public final class OnlineXolscPhoneHardwareNotSupportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hardwareNotSupportDesc;

  @NonNull
  public final ImageView hardwareNotSupportIcon;

  @NonNull
  public final TextView hardwareNotSupportName;

  private OnlineXolscPhoneHardwareNotSupportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hardwareNotSupportDesc, @NonNull ImageView hardwareNotSupportIcon,
      @NonNull TextView hardwareNotSupportName) {
    this.rootView = rootView;
    this.hardwareNotSupportDesc = hardwareNotSupportDesc;
    this.hardwareNotSupportIcon = hardwareNotSupportIcon;
    this.hardwareNotSupportName = hardwareNotSupportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneHardwareNotSupportItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneHardwareNotSupportItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params suited to it but leaves it
    // unattached, so bind searches from the item's own root. addView runs only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_hardware_not_support_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneHardwareNotSupportItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run desc, icon, name in that order. If only the name is missing, the first two
    // succeed and id still holds the name's id when the block is left.
    missingId: {
      id = R.id.hardware_not_support_desc;
      TextView hardwareNotSupportDesc = rootView.findViewById(id);
      if (hardwareNotSupportDesc == null) {
        break missingId;
      }

      id = R.id.hardware_not_support_icon;
      ImageView hardwareNotSupportIcon = rootView.findViewById(id);
      if (hardwareNotSupportIcon == null) {
        break missingId;
      }

      id = R.id.hardware_not_support_name;
      TextView hardwareNotSupportName = rootView.findViewById(id);
      if (hardwareNotSupportName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new OnlineXolscPhoneHardwareNotSupportItemBinding((LinearLayout) rootView,
          hardwareNotSupportDesc, hardwareNotSupportIcon, hardwareNotSupportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

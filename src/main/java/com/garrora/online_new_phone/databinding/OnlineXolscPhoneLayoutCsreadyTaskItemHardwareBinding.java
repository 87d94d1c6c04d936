/*
 * Binds a task row layout with a RelativeLayout root to seven children: two LinearLayouts, a
 * TaskIconView, three TextViews and one View typed only as View. The inflate overloads create the
 * tree and pass the root to bind. bind looks up each id in a fixed order and returns a holder once
 * every id is found, or throws a NullPointerException naming the first missing id. The root is
 * kept privately for getRoot, and the children are exposed as final fields so callers reach them
 * without further lookups.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.view.TaskIconView;

public final class OnlineXolscPhoneLayoutCsreadyTaskItemHardwareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayout so callers can use ViewGroup methods on it, such as adding child views.
   */
  @NonNull
  public final LinearLayout llCsreadyDevicesList;

  @NonNull
  public final LinearLayout llCsreadyTaskIcon;

  @NonNull
  public final TaskIconView tivCsreadyTaskIcon;

  @NonNull
  public final TextView tvCsreadyTaskDescTitle;

  @NonNull
  public final TextView tvCsreadyTaskHardwareDevice;

  @NonNull
  public final TextView tvCsreadyTaskTitle;

  /**
   * Typed as plain View, so any view class under view_line satisfies bind; only its presence is
   * required.
   */
  @NonNull
  public final View viewLine;

  private OnlineXolscPhoneLayoutCsreadyTaskItemHardwareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCsreadyDevicesList, @NonNull LinearLayout llCsreadyTaskIcon,
      @NonNull TaskIconView tivCsreadyTaskIcon, @NonNull TextView tvCsreadyTaskDescTitle,
      @NonNull TextView tvCsreadyTaskHardwareDevice, @NonNull TextView tvCsreadyTaskTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llCsreadyDevicesList = llCsreadyDevicesList;
    this.llCsreadyTaskIcon = llCsreadyTaskIcon;
    this.tivCsreadyTaskIcon = tivCsreadyTaskIcon;
    this.tvCsreadyTaskDescTitle = tvCsreadyTaskDescTitle;
    this.tvCsreadyTaskHardwareDevice = tvCsreadyTaskHardwareDevice;
    this.tvCsreadyTaskTitle = tvCsreadyTaskTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemHardwareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemHardwareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attachToRoot false makes inflate return
    // the new root itself.
    View root = inflater.inflate(R.layout.online_xolsc_phone_layout_csready_task_item_hardware, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemHardwareBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup covers rootView and all its descendants. Because the assignments are generic, a
    // view of the wrong class under an id throws ClassCastException, while a missing id breaks to
    // the throw below.
    missingId: {
      id = R.id.ll_csready_devices_list;
      LinearLayout llCsreadyDevicesList = rootView.findViewById(id);
      if (llCsreadyDevicesList == null) {
        break missingId;
      }

      id = R.id.ll_csready_task_icon;
      LinearLayout llCsreadyTaskIcon = rootView.findViewById(id);
      if (llCsreadyTaskIcon == null) {
        break missingId;
      }

      id = R.id.tiv_csready_task_icon;
      TaskIconView tivCsreadyTaskIcon = rootView.findViewById(id);
      if (tivCsreadyTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_desc_title;
      TextView tvCsreadyTaskDescTitle = rootView.findViewById(id);
      if (tvCsreadyTaskDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_hardware_device;
      TextView tvCsreadyTaskHardwareDevice = rootView.findViewById(id);
      if (tvCsreadyTaskHardwareDevice == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_title;
      TextView tvCsreadyTaskTitle = rootView.findViewById(id);
      if (tvCsreadyTaskTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the cast then requires the layout root to be
      // a RelativeLayout.
      return new OnlineXolscPhoneLayoutCsreadyTaskItemHardwareBinding((RelativeLayout) rootView,
          llCsreadyDevicesList, llCsreadyTaskIcon, tivCsreadyTaskIcon, tvCsreadyTaskDescTitle,
          tvCsreadyTaskHardwareDevice, tvCsreadyTaskTitle, viewLine);
    }
    // id still holds the value that triggered the break, so the message names exactly the first id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

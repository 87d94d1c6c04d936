/*
 * Binds the online_xolsc_popup_device_alert layout, a FrameLayout root holding an image and a
 * RecyclerView, to typed fields. inflate feeds its result to bind, which finds both children by id
 * and throws with the first missing id's name if either is absent.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscPopupDeviceAlertBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView listContainer;

  private OnlineXolscPopupDeviceAlertBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgClose, @NonNull RecyclerView listContainer) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPopupDeviceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout_* attributes are not applied; the caller decides size and
    // placement.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPopupDeviceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives this layout's root; the parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.online_xolsc_popup_device_alert, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPopupDeviceAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // img_close is checked first; if both views are absent, only img_close is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.list_container;
      RecyclerView listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new OnlineXolscPopupDeviceAlertBinding((FrameLayout) rootView, imgClose, listContainer);
    }
    // Names the absent id in package:type/entry form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

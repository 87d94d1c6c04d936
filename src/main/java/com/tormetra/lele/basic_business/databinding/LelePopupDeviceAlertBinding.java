/*
 * Binds the lele_popup_device_alert layout: a root FrameLayout holding a close ImageView and a
 * RecyclerView for the list. Both inflate overloads go through bind, which finds the two children
 * by ID, fails with a NullPointerException naming the first absent one, and otherwise wraps them
 * with the cast root.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LelePopupDeviceAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Only the RecyclerView itself is bound; it shows no rows until the caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView listContainer;

  private LelePopupDeviceAlertBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView listContainer) {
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
  public static LelePopupDeviceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePopupDeviceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached below when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.lele_popup_device_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePopupDeviceAlertBinding bind(@NonNull View rootView) {
    int id;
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LelePopupDeviceAlertBinding((FrameLayout) rootView, imgClose, listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the online_xolsc_popup_device_alert_item layout, whose root is a ConstraintLayout, to
 * typed fields for its six required children. The inflate overloads build the tree and pass its
 * root to bind. bind looks up each child by id in a fixed order, throws naming the first absent
 * one, and otherwise builds the binding through the private constructor. The fields are final, so
 * a binding stays tied to the single view tree it was built from.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscPopupDeviceAlertItemBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind; a non-ConstraintLayout root fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button engineReloadButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Button submitOpenButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available through it.
   */
  @NonNull
  public final View viewLines;

  private OnlineXolscPopupDeviceAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button engineReloadButton, @NonNull ImageView ivIcon,
      @NonNull Button submitOpenButton, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.engineReloadButton = engineReloadButton;
    this.ivIcon = ivIcon;
    this.submitOpenButton = submitOpenButton;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPopupDeviceAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: root layout_* attributes are ignored, and the caller supplies
    // layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPopupDeviceAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root and bind looks in the
    // right tree; the parent only informs layout params.
    View root = inflater.inflate(R.layout.online_xolsc_popup_device_alert_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPopupDeviceAlertItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The first missing view stops the search, so later ids are not checked and the error names
    // only that first one.
    missingId: {
      id = R.id.engine_reload_button;
      Button engineReloadButton = rootView.findViewById(id);
      if (engineReloadButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.submit_open_button;
      Button submitOpenButton = rootView.findViewById(id);
      if (submitOpenButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new OnlineXolscPopupDeviceAlertItemBinding((ConstraintLayout) rootView,
          engineReloadButton, ivIcon, submitOpenButton, tvDesc, tvTitle, viewLines);
    }
    // Converts the failing id to its full package:type/entry name, e.g. <package>:id/tv_desc when
    // tv_desc is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four child views of the xes_my_permission_setting_item layout,
 * whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by ID in a fixed order and builds the holder only when every
 * one is found; the first failed lookup ends the search with an exception naming that ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesMyPermissionSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lines;

  @NonNull
  public final TextView xesSettingHint;

  @NonNull
  public final TextView xesSettingSubHint;

  @NonNull
  public final Switch xesSettingSwitch;

  private XesMyPermissionSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lines, @NonNull TextView xesSettingHint,
      @NonNull TextView xesSettingSubHint, @NonNull Switch xesSettingSwitch) {
    this.rootView = rootView;
    this.lines = lines;
    this.xesSettingHint = xesSettingHint;
    this.xesSettingSubHint = xesSettingSubHint;
    this.xesSettingSwitch = xesSettingSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesMyPermissionSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesMyPermissionSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach true returns the parent rather
    // than the new root, and bind would then search the parent. The parent is still passed so that
    // its layout params are applied to the root.
    View root = inflater.inflate(R.layout.xes_my_permission_setting_item, parent, false);
    if (attachToParent) {
      // A null parent makes this throw NullPointerException whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesMyPermissionSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lines;
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.xes_setting_hint;
      TextView xesSettingHint = ViewBindings.findChildViewById(rootView, id);
      if (xesSettingHint == null) {
        break missingId;
      }

      id = R.id.xes_setting_sub_hint;
      TextView xesSettingSubHint = ViewBindings.findChildViewById(rootView, id);
      if (xesSettingSubHint == null) {
        break missingId;
      }

      id = R.id.xes_setting_switch;
      Switch xesSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (xesSettingSwitch == null) {
        break missingId;
      }

      return new XesMyPermissionSettingItemBinding((ConstraintLayout) rootView, lines,
          xesSettingHint, xesSettingSubHint, xesSettingSwitch);
    }
    // If both xes_setting_hint and xes_setting_switch are absent, id still holds the hint's ID,
    // because the switch lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

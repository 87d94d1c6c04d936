/*
 * Binds the xes_my_permission_setting_layout tree, a FrameLayout root holding an EmptyView and a
 * RecyclerView, to typed fields. inflate builds the tree and forwards its root to bind. bind
 * checks error_view and then permission_list, and throws naming the first one it cannot find, so a
 * caller gets either both views or no binding at all.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;

public final class XesMyPermissionSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView errorView;

  @NonNull
  public final RecyclerView permissionList;

  private XesMyPermissionSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView errorView, @NonNull RecyclerView permissionList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesMyPermissionSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesMyPermissionSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xes_my_permission_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesMyPermissionSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_view;
      EmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.permission_list;
      RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new XesMyPermissionSettingLayoutBinding((FrameLayout) rootView, errorView,
          permissionList);
    }
    // Turns the numeric ID into its full resource name so the message is readable; for example, it
    // names permission_list when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

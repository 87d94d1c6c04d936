/*
 * Binds the online_xolsc_business_activity_permission layout: a ConstraintLayout root holding a
 * back image, a permission image, title, content and skip texts, and a set button. inflate builds
 * the tree and passes it to bind, which finds the six children by ID in a fixed order. bind throws
 * a NullPointerException naming the first absent one, so a returned binding never has a null
 * field. Callers reach the root through getRoot, because rootView is private.
 */
package com.garrora.xol.base.business.databinding;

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

import com.garrora.xol.base.business.R;

public final class OnlineXolscBusinessActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final TextView tvPermissionContent;

  @NonNull
  public final TextView tvPermissionSkip;

  @NonNull
  public final TextView tvPermissionTitle;

  private OnlineXolscBusinessActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSet, @NonNull ImageView ivBack, @NonNull ImageView ivPermission,
      @NonNull TextView tvPermissionContent, @NonNull TextView tvPermissionSkip,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.btSet = btSet;
    this.ivBack = ivBack;
    this.ivPermission = ivPermission;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionSkip = tvPermissionSkip;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessActivityPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessActivityPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below instead, so bind runs on the same tree
    // in both cases; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessActivityPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run bt_set, iv_back, iv_permission, tv_permission_content, tv_permission_skip,
    // tv_permission_title; id keeps the last one tried, which is the one reported on failure.
    missingId: {
      id = R.id.bt_set;
      Button btSet = rootView.findViewById(id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      ImageView ivPermission = rootView.findViewById(id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_content;
      TextView tvPermissionContent = rootView.findViewById(id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_skip;
      TextView tvPermissionSkip = rootView.findViewById(id);
      if (tvPermissionSkip == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new OnlineXolscBusinessActivityPermissionBinding((ConstraintLayout) rootView, btSet,
          ivBack, ivPermission, tvPermissionContent, tvPermissionSkip, tvPermissionTitle);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

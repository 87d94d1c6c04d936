/*
 * Binds the online_xolsc_dialog_permission layout: set and skip buttons, a close image, an upper
 * RelativeLayout, a bottom ConstraintLayout and two content texts inside a ConstraintLayout root.
 * inflate builds the tree and calls bind, which checks seven children by ID and throws a
 * NullPointerException naming the first missing one. The root is exposed twice, privately as
 * rootView for getRoot and publicly as contentCons.
 */
package com.garrora.xol.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.R;

public final class OnlineXolscDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSet;

  @NonNull
  public final Button btSkip;

  /**
   * Same instance as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentCons;

  @NonNull
  public final ConstraintLayout csDialogBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlDialogUp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentDes;

  private OnlineXolscDialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSet, @NonNull Button btSkip, @NonNull ConstraintLayout contentCons,
      @NonNull ConstraintLayout csDialogBottom, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlDialogUp, @NonNull TextView tvContent,
      @NonNull TextView tvContentDes) {
    this.rootView = rootView;
    this.btSet = btSet;
    this.btSkip = btSkip;
    this.contentCons = contentCons;
    this.csDialogBottom = csDialogBottom;
    this.ivClose = ivClose;
    this.rlDialogUp = rlDialogUp;
    this.tvContent = tvContent;
    this.tvContentDes = tvContentDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscDialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves the block with id still set to that view's ID, so a layout lacking
    // cs_dialog_bottom reports that name even if later IDs are also missing.
    missingId: {
      id = R.id.bt_set;
      Button btSet = rootView.findViewById(id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      Button btSkip = rootView.findViewById(id);
      if (btSkip == null) {
        break missingId;
      }

      // contentCons comes from casting the root, not from a lookup, so it cannot trigger the
      // missing-view error; a root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups.
      ConstraintLayout contentCons = (ConstraintLayout) rootView;

      id = R.id.cs_dialog_bottom;
      ConstraintLayout csDialogBottom = rootView.findViewById(id);
      if (csDialogBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_dialog_up;
      RelativeLayout rlDialogUp = rootView.findViewById(id);
      if (rlDialogUp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_des;
      TextView tvContentDes = rootView.findViewById(id);
      if (tvContentDes == null) {
        break missingId;
      }

      return new OnlineXolscDialogPermissionBinding((ConstraintLayout) rootView, btSet, btSkip,
          contentCons, csDialogBottom, ivClose, rlDialogUp, tvContent, tvContentDes);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

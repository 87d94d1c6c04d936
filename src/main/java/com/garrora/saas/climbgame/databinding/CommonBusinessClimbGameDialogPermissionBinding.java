/*
 * Binds a dialog layout rooted at a ConstraintLayout to typed fields. inflate loads the layout and
 * hands its root to bind, which searches for seven children by id in order and throws on the first
 * one it cannot find. One field, contentCons, is not looked up. It is the root itself, so
 * contentCons and getRoot() return the same object. The instance keeps only these final
 * references.
 */
package com.garrora.saas.climbgame.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSet;

  @NonNull
  public final Button btSkip;

  /**
   * This field is the same object as rootView, because bind assigns the root here instead of
   * searching for a child.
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

  private CommonBusinessClimbGameDialogPermissionBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonBusinessClimbGameDialogPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent used to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameDialogPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets params for parent but is not attached during inflation. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_business_climb_game_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameDialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if bt_set and bt_skip exist but cs_dialog_bottom does not, id is
    // R.id.cs_dialog_bottom.
    missingId: {
      id = R.id.bt_set;
      Button btSet = ViewBindings.findChildViewById(rootView, id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      Button btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      // No lookup or null check is made here, and id is left as R.id.bt_skip. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before the remaining lookups run.
      ConstraintLayout contentCons = (ConstraintLayout) rootView;

      id = R.id.cs_dialog_bottom;
      ConstraintLayout csDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (csDialogBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_dialog_up;
      RelativeLayout rlDialogUp = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogUp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_des;
      TextView tvContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDes == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the root and contentCons are the
      // same reference.
      return new CommonBusinessClimbGameDialogPermissionBinding((ConstraintLayout) rootView, btSet,
          btSkip, contentCons, csDialogBottom, ivClose, rlDialogUp, tvContent, tvContentDes);
    }
    // The id is resolved to its resource name only on this failure path, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

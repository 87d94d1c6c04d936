/*
 * Binds the user center message item, a ConstraintLayout holding an image and three texts for a
 * name, a number and a sub-name, to typed fields. inflate creates the layout from its resource and
 * passes the root to bind; bind resolves the four children by id in turn and either returns a
 * fully populated binding or throws, so no binding ever has a null field. getRoot returns the
 * ConstraintLayout for the caller to place in its hierarchy.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * 用户中心消息item
 */
public final class ItemUserCenterMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserCenterMsg;

  @NonNull
  public final TextView tvUserCenterMsgName;

  @NonNull
  public final TextView tvUserCenterMsgNum;

  @NonNull
  public final TextView tvUserCenterMsgSubname;

  private ItemUserCenterMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserCenterMsg, @NonNull TextView tvUserCenterMsgName,
      @NonNull TextView tvUserCenterMsgNum, @NonNull TextView tvUserCenterMsgSubname) {
    this.rootView = rootView;
    this.ivUserCenterMsg = ivUserCenterMsg;
    this.tvUserCenterMsgName = tvUserCenterMsgName;
    this.tvUserCenterMsgNum = tvUserCenterMsgNum;
    this.tvUserCenterMsgSubname = tvUserCenterMsgSubname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it; the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_user_center_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checked in order image, name, number, sub-name; if for example tv_user_center_msg_num is
    // missing, the image and name lookups succeed and id is left on the number id when the block
    // is exited.
    missingId: {
      id = R.id.iv_user_center_msg;
      ImageView ivUserCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_center_msg_name;
      TextView tvUserCenterMsgName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterMsgName == null) {
        break missingId;
      }

      id = R.id.tv_user_center_msg_num;
      TextView tvUserCenterMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_user_center_msg_subname;
      TextView tvUserCenterMsgSubname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterMsgSubname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws a
      // ClassCastException here instead of the missing-view error.
      return new ItemUserCenterMessageBinding((ConstraintLayout) rootView, ivUserCenterMsg,
          tvUserCenterMsgName, tvUserCenterMsgNum, tvUserCenterMsgSubname);
    }
    // The numeric id is turned back into its resource name so the message names the absent view,
    // ending in id/ and the entry, such as id/tv_user_center_msg_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

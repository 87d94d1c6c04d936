/*
 * Binds the views of the addwechat_dialog_layout layout, rooted at a RelativeLayout, to typed
 * fields. inflate builds the tree and passes it to bind. bind resolves three required child views
 * by id in turn and throws a NullPointerException with the resource name of the first one missing,
 * so only a fully resolved tree yields an instance.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AddwechatDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btIknow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddwechat;

  private AddwechatDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btIknow,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAddwechat) {
    this.rootView = rootView;
    this.btIknow = btIknow;
    this.ivClose = ivClose;
    this.llAddwechat = llAddwechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddwechatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddwechatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the next step adds
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.addwechat_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddwechatDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // A break leaves this block without reaching the return, so control falls to the throw with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.bt_iknow;
      Button btIknow = ViewBindings.findChildViewById(rootView, id);
      if (btIknow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_addwechat;
      LinearLayout llAddwechat = ViewBindings.findChildViewById(rootView, id);
      if (llAddwechat == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new AddwechatDialogLayoutBinding((RelativeLayout) rootView, btIknow, ivClose,
          llAddwechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_message_title layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the warning image and the login-tip text by id and keeps them, with
 * the root, in final fields. A missing child makes bind throw, naming the resource that was not
 * found.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ItemMessageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWaringHint;

  @NonNull
  public final RelativeLayout rlRelogin;

  @NonNull
  public final TextView tvLoginTip;

  private ItemMessageTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWaringHint,
      @NonNull RelativeLayout rlRelogin, @NonNull TextView tvLoginTip) {
    this.rootView = rootView;
    this.ivWaringHint = ivWaringHint;
    this.rlRelogin = rlRelogin;
    this.tvLoginTip = tvLoginTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that failed. For example, if tv_login_tip is absent, id equals R.id.tv_login_tip when the
    // break runs.
    missingId: {
      id = R.id.iv_waring_hint;
      ImageView ivWaringHint = ViewBindings.findChildViewById(rootView, id);
      if (ivWaringHint == null) {
        break missingId;
      }

      // rlRelogin is the root itself, not a looked-up child, so it and getRoot() return the same
      // object. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRelogin = (RelativeLayout) rootView;

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      return new ItemMessageTitleBinding((RelativeLayout) rootView, ivWaringHint, rlRelogin,
          tvLoginTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

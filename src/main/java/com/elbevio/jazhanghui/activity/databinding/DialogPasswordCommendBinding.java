/*
 * Holds direct references to the views of the dialog_password_commend layout: a close icon, a
 * CustomRoundAngleImageView and three text views, all under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks each child up by ID and is the only caller of the private
 * constructor. An instance therefore exists only when all five children were found, and every
 * public field is non-null.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.CustomRoundAngleImageView;

/**
 * 密码推荐 弹窗
 */
public final class DialogPasswordCommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomRoundAngleImageView ivPasswordCommend;

  @NonNull
  public final TextView tvGoInfoActivity;

  @NonNull
  public final TextView tvPasswordCommend;

  @NonNull
  public final TextView tvPasswordCommendBody;

  private DialogPasswordCommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull CustomRoundAngleImageView ivPasswordCommend,
      @NonNull TextView tvGoInfoActivity, @NonNull TextView tvPasswordCommend,
      @NonNull TextView tvPasswordCommendBody) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPasswordCommend = ivPasswordCommend;
    this.tvGoInfoActivity = tvGoInfoActivity;
    this.tvPasswordCommend = tvPasswordCommend;
    this.tvPasswordCommendBody = tvPasswordCommendBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordCommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attachment is left to the flag below;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_password_commend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordCommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id naming the first child
    // that was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_password_commend;
      CustomRoundAngleImageView ivPasswordCommend = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordCommend == null) {
        break missingId;
      }

      id = R.id.tv_go_info_activity;
      TextView tvGoInfoActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInfoActivity == null) {
        break missingId;
      }

      id = R.id.tv_password_commend;
      TextView tvPasswordCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCommend == null) {
        break missingId;
      }

      id = R.id.tv_password_commend_body;
      TextView tvPasswordCommendBody = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCommendBody == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogPasswordCommendBinding((RelativeLayout) rootView, ivClose,
          ivPasswordCommend, tvGoInfoActivity, tvPasswordCommend, tvPasswordCommendBody);
    }
    // Reached only through a break. For example, if iv_close is found but iv_password_commend is
    // not, the message ends with the resource name of iv_password_commend, in the form
    // package:id/iv_password_commend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

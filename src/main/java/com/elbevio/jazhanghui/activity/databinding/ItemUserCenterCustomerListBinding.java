/*
 * Binds the user center customer-service item, a LinearLayout holding an icon and a title, to
 * typed fields. Both inflate overloads end in bind, which looks up each required child by id and
 * then either builds the binding or throws with the name of the first id it could not find.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * 用户中心客服项
 */
public final class ItemUserCenterCustomerListBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the given view to LinearLayout to fill it, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserCenterIcon;

  @NonNull
  public final TextView tvUserCenterIconTitle;

  private ItemUserCenterCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserCenterIcon, @NonNull TextView tvUserCenterIconTitle) {
    this.rootView = rootView;
    this.ivUserCenterIcon = ivUserCenterIcon;
    this.tvUserCenterIconTitle = tvUserCenterIconTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it without adding the view; attaching happens just below, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_center_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterCustomerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the view that was
    // missing; the icon is checked before the title, so if both are absent only the icon id is
    // reported.
    missingId: {
      id = R.id.iv_user_center_icon;
      ImageView ivUserCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCenterIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_center_icon_title;
      TextView tvUserCenterIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterIconTitle == null) {
        break missingId;
      }

      return new ItemUserCenterCustomerListBinding((LinearLayout) rootView, ivUserCenterIcon,
          tvUserCenterIconTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

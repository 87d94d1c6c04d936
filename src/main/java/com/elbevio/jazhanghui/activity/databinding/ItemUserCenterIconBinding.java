/*
 * Binds the user center icon item, a RelativeLayout with an image, a label, a badge view and two
 * small texts, to typed fields. Every inflate path goes through bind, which resolves all five
 * children by id and fails fast with the resource name of the first one that is absent. A layout
 * edited to drop or rename any of those ids therefore fails when it is bound, not later when a
 * field is used.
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

/**
 * 用户中心的icon项
 */
public final class ItemUserCenterIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUserCenterIcon;

  /**
   * Typed as a plain View rather than a TextView, so whatever view class the layout puts under
   * tv_red_tips is accepted here.
   */
  @NonNull
  public final View tvRedTips;

  @NonNull
  public final TextView tvTipsNum;

  @NonNull
  public final TextView tvTipsRemind;

  @NonNull
  public final TextView tvUserCenterIcon;

  private ItemUserCenterIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUserCenterIcon, @NonNull View tvRedTips, @NonNull TextView tvTipsNum,
      @NonNull TextView tvTipsRemind, @NonNull TextView tvUserCenterIcon) {
    this.rootView = rootView;
    this.imgUserCenterIcon = imgUserCenterIcon;
    this.tvRedTips = tvRedTips;
    this.tvTipsNum = tvTipsNum;
    this.tvTipsRemind = tvTipsRemind;
    this.tvUserCenterIcon = tvUserCenterIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it is done separately, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_user_center_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups run in field order: image, red tips, number, remind, label. The first null
    // breaks out with id still holding that view's id, and the remaining views are not checked.
    missingId: {
      id = R.id.img_user_center_icon;
      ImageView imgUserCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCenterIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_tips;
      View tvRedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_num;
      TextView tvTipsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNum == null) {
        break missingId;
      }

      id = R.id.tv_tips_remind;
      TextView tvTipsRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRemind == null) {
        break missingId;
      }

      id = R.id.tv_user_center_icon;
      TextView tvUserCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; each child was already
      // confirmed non-null above, which is what lets the fields carry NonNull.
      return new ItemUserCenterIconBinding((RelativeLayout) rootView, imgUserCenterIcon, tvRedTips,
          tvTipsNum, tvTipsRemind, tvUserCenterIcon);
    }
    // Reached only through a break, so id is always the id of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

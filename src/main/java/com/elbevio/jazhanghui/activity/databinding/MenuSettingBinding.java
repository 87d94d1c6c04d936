/*
 * Inflates menu_setting and exposes its RelativeLayout root together with three ImageViews, a
 * ConstraintLayout and two TextViews found beneath it. inflate builds the tree and calls bind, and
 * bind can also wrap a tree inflated elsewhere. bind searches for the six views in a fixed order
 * and throws a NullPointerException naming the first id that is missing, so a returned instance
 * has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class MenuSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ConstraintLayout messageMenuConst;

  @NonNull
  public final ImageView messageMenuImage;

  @NonNull
  public final ImageView scanningCoin;

  @NonNull
  public final TextView tvSettingNum;

  @NonNull
  public final TextView tvUserCenterMsgNum;

  /**
   * Private, so bind is the only way to create an instance, and only after all six lookups have
   * succeeded.
   */
  private MenuSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSetting,
      @NonNull ConstraintLayout messageMenuConst, @NonNull ImageView messageMenuImage,
      @NonNull ImageView scanningCoin, @NonNull TextView tvSettingNum,
      @NonNull TextView tvUserCenterMsgNum) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.messageMenuConst = messageMenuConst;
    this.messageMenuImage = messageMenuImage;
    this.scanningCoin = scanningCoin;
    this.tvSettingNum = tvSettingNum;
    this.tvUserCenterMsgNum = tvUserCenterMsgNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so that bind receives this layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.menu_setting, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The order is img_setting, message_menu_const, message_menu_image, scanning_coin,
    // tv_setting_num, tv_user_center_msg_num; for example, if only the last two are absent, the
    // error names tv_setting_num.
    missingId: {
      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.message_menu_const;
      // The lookup searches below rootView, so message_menu_const must be a descendant of the
      // RelativeLayout root; a view with this id of another type causes a ClassCastException here.
      ConstraintLayout messageMenuConst = ViewBindings.findChildViewById(rootView, id);
      if (messageMenuConst == null) {
        break missingId;
      }

      id = R.id.message_menu_image;
      ImageView messageMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (messageMenuImage == null) {
        break missingId;
      }

      id = R.id.scanning_coin;
      ImageView scanningCoin = ViewBindings.findChildViewById(rootView, id);
      if (scanningCoin == null) {
        break missingId;
      }

      id = R.id.tv_setting_num;
      TextView tvSettingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNum == null) {
        break missingId;
      }

      id = R.id.tv_user_center_msg_num;
      TextView tvUserCenterMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterMsgNum == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new MenuSettingBinding((RelativeLayout) rootView, imgSetting, messageMenuConst,
          messageMenuImage, scanningCoin, tvSettingNum, tvUserCenterMsgNum);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

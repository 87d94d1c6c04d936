/*
 * Holds typed references to the fifteen child views of one inflated layout whose root is a
 * ConstraintLayout, so callers read final fields instead of repeating id lookups. Both inflate
 * overloads turn the layout resource into a view tree, optionally add it to a parent, and then
 * pass the root to bind. bind is the single place that resolves every child and builds an
 * instance. It stops with a NullPointerException naming the first id it cannot find, so any
 * binding it returns has every field set.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

public final class OnlineXolscBusinessViewIncentiveTitlePhoneBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which the ViewBinding interface
   * requires; the child views below are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child ConstraintLayout found by its own id inside the root, and it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine3;

  @NonNull
  public final ImageView ivLine4;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final ImageView ivTitle3;

  @NonNull
  public final ImageView ivTitle4;

  @NonNull
  public final ImageView ivTitleMsgLeft;

  @NonNull
  public final ImageView ivTitleMsgRight;

  /**
   * The layout must declare this exact class under title_animation_view, because the result of
   * findViewById in bind is assigned to this type and a different widget would fail with a
   * ClassCastException.
   */
  @NonNull
  public final TALLottieAnimationView titleAnimationView;

  @NonNull
  public final TextView tvCloseAnim;

  @NonNull
  public final TextView tvUpgradeMsg;

  @NonNull
  public final TextView tvUpgradeTip;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private OnlineXolscBusinessViewIncentiveTitlePhoneBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2, @NonNull ImageView ivLine3,
      @NonNull ImageView ivLine4, @NonNull ImageView ivTitle1, @NonNull ImageView ivTitle2,
      @NonNull ImageView ivTitle3, @NonNull ImageView ivTitle4, @NonNull ImageView ivTitleMsgLeft,
      @NonNull ImageView ivTitleMsgRight, @NonNull TALLottieAnimationView titleAnimationView,
      @NonNull TextView tvCloseAnim, @NonNull TextView tvUpgradeMsg,
      @NonNull TextView tvUpgradeTip) {
    this.rootView = rootView;
    this.content = content;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.ivLine4 = ivLine4;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.ivTitle3 = ivTitle3;
    this.ivTitle4 = ivTitle4;
    this.ivTitleMsgLeft = ivTitleMsgLeft;
    this.ivTitleMsgRight = ivTitleMsgRight;
    this.titleAnimationView = titleAnimationView;
    this.tvCloseAnim = tvCloseAnim;
    this.tvUpgradeMsg = tvUpgradeMsg;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the root
   * carries none until it is added somewhere.
   */
  @NonNull
  public static OnlineXolscBusinessViewIncentiveTitlePhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewIncentiveTitlePhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the add is done by hand. Passing parent still lets the
    // inflater build layout params from it, and attaching during inflate would return the parent
    // instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_incentive_title_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewIncentiveTitlePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks to the error path below with id holding the failing id; reaching
    // the return means all fifteen views were found.
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported. For example, if
      // iv_line2 and iv_title1 are both missing, the message names iv_line2.
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_line3;
      ImageView ivLine3 = rootView.findViewById(id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = R.id.iv_line4;
      ImageView ivLine4 = rootView.findViewById(id);
      if (ivLine4 == null) {
        break missingId;
      }

      id = R.id.iv_title1;
      ImageView ivTitle1 = rootView.findViewById(id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      ImageView ivTitle2 = rootView.findViewById(id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_title3;
      ImageView ivTitle3 = rootView.findViewById(id);
      if (ivTitle3 == null) {
        break missingId;
      }

      id = R.id.iv_title4;
      ImageView ivTitle4 = rootView.findViewById(id);
      if (ivTitle4 == null) {
        break missingId;
      }

      id = R.id.iv_title_msg_left;
      ImageView ivTitleMsgLeft = rootView.findViewById(id);
      if (ivTitleMsgLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_msg_right;
      ImageView ivTitleMsgRight = rootView.findViewById(id);
      if (ivTitleMsgRight == null) {
        break missingId;
      }

      id = R.id.title_animation_view;
      TALLottieAnimationView titleAnimationView = rootView.findViewById(id);
      if (titleAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_close_anim;
      TextView tvCloseAnim = rootView.findViewById(id);
      if (tvCloseAnim == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_msg;
      TextView tvUpgradeMsg = rootView.findViewById(id);
      if (tvUpgradeMsg == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TextView tvUpgradeTip = rootView.findViewById(id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws a ClassCastException here even when every child exists.
      return new OnlineXolscBusinessViewIncentiveTitlePhoneBinding((ConstraintLayout) rootView,
          content, ivLine1, ivLine2, ivLine3, ivLine4, ivTitle1, ivTitle2, ivTitle3, ivTitle4,
          ivTitleMsgLeft, ivTitleMsgRight, titleAnimationView, tvCloseAnim, tvUpgradeMsg,
          tvUpgradeTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

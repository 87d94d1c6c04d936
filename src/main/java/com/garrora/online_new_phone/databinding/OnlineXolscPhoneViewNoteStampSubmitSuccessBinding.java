/*
 * Inflates a layout rooted in a ConstraintLayout and binds nine typed child views, including two
 * CommonGradientTextView instances. inflate always inflates detached with the parent's layout
 * params, adds the root to parent only when asked, and then passes that root to bind. bind looks
 * up each id in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException with that id's resource name. Only a root that passes all nine lookups and
 * is a ConstraintLayout yields a binding.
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
import com.garrora.xol.newclass.online.ui.widget.CommonGradientTextView;

public final class OnlineXolscPhoneViewNoteStampSubmitSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final ImageView ivTitleMsgLeft;

  public final ImageView ivTitleMsgRight;

  public final ImageView titleAnimationView;

  /**
   * The views under tv_close_anim and tv_upgrade_msg must both be CommonGradientTextView or a
   * subclass; a plain TextView there fails the assignment in bind with a ClassCastException.
   */
  public final CommonGradientTextView tvCloseAnim;

  public final TextView tvEmpty;

  public final TextView tvPointNum;

  public final CommonGradientTextView tvUpgradeMsg;

  public final TextView tvUpgradeTip;

  private OnlineXolscPhoneViewNoteStampSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTitleMsgLeft,
      @NonNull ImageView ivTitleMsgRight, @NonNull ImageView titleAnimationView,
      @NonNull CommonGradientTextView tvCloseAnim, @NonNull TextView tvEmpty,
      @NonNull TextView tvPointNum, @NonNull CommonGradientTextView tvUpgradeMsg,
      @NonNull TextView tvUpgradeTip) {
    this.rootView = rootView;
    this.content = content;
    this.ivTitleMsgLeft = ivTitleMsgLeft;
    this.ivTitleMsgRight = ivTitleMsgRight;
    this.titleAnimationView = titleAnimationView;
    this.tvCloseAnim = tvCloseAnim;
    this.tvEmpty = tvEmpty;
    this.tvPointNum = tvPointNum;
    this.tvUpgradeMsg = tvUpgradeMsg;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewNoteStampSubmitSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a root that is not attached anywhere and has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewNoteStampSubmitSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is what gets returned and later
    // bound, whatever attachToParent says.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_note_stamp_submit_success, parent, false);
    if (attachToParent) {
      // This branch calls addView on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewNoteStampSubmitSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order content, the two title images, the animation image, then the five
    // text views; only the first missing one is reported.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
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
      ImageView titleAnimationView = rootView.findViewById(id);
      if (titleAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_close_anim;
      CommonGradientTextView tvCloseAnim = rootView.findViewById(id);
      if (tvCloseAnim == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_msg;
      CommonGradientTextView tvUpgradeMsg = rootView.findViewById(id);
      if (tvUpgradeMsg == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TextView tvUpgradeTip = rootView.findViewById(id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast still throws ClassCastException
      // if the given view is not a ConstraintLayout.
      return new OnlineXolscPhoneViewNoteStampSubmitSuccessBinding((ConstraintLayout) rootView, content,
          ivTitleMsgLeft, ivTitleMsgRight, titleAnimationView, tvCloseAnim, tvEmpty, tvPointNum,
          tvUpgradeMsg, tvUpgradeTip);
    }
    // Example: if tv_point_num is absent, the loop of checks stops there, id holds
    // R.id.tv_point_num, and the message ends with :id/tv_point_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

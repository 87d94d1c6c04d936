/*
 * Binds the note-stamp submit-success layout. Its ConstraintLayout root holds an inner content
 * ConstraintLayout, three ImageViews, two CommonGradientTextView views and three plain TextViews.
 * Inflating and binding an existing tree both end in bind. bind resolves the nine children in
 * declaration order and builds the holder with final fields, or throws on the first id it cannot
 * find. No partially filled binding is ever returned.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.interact.R;

public final class LeleNotesealViewNoteStampSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTitleMsgLeft;

  @NonNull
  public final ImageView ivTitleMsgRight;

  @NonNull
  public final ImageView titleAnimationView;

  /**
   * The field type is CommonGradientTextView rather than TextView, so the view with this id has to
   * be that class or a subclass of it.
   */
  @NonNull
  public final CommonGradientTextView tvCloseAnim;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final CommonGradientTextView tvUpgradeMsg;

  @NonNull
  public final TextView tvUpgradeTip;

  private LeleNotesealViewNoteStampSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleNotesealViewNoteStampSubmitSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNotesealViewNoteStampSubmitSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflated root the return value, while parent still provides
    // layout params. The attach follows below, and parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lele_noteseal_view_note_stamp_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNotesealViewNoteStampSubmitSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    // The lookups run in field order. If tv_point_num is missing, the six views found before it
    // are discarded and the exception names tv_point_num.
    missingId: {
      // This is the module's own content id from com.tormetra.lele.interact.R, not
      // android.R.id.content.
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
      // findViewById is generic, so its result is cast to CommonGradientTextView at this
      // assignment. A plain TextView with id tv_close_anim throws ClassCastException here rather
      // than the missing-view error.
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
      // The same cast applies here: the view with tv_upgrade_msg has to be a
      // CommonGradientTextView.
      CommonGradientTextView tvUpgradeMsg = rootView.findViewById(id);
      if (tvUpgradeMsg == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TextView tvUpgradeTip = rootView.findViewById(id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a layout whose top view is not a ConstraintLayout fails
      // here.
      return new LeleNotesealViewNoteStampSubmitSuccessBinding((ConstraintLayout) rootView, content,
          ivTitleMsgLeft, ivTitleMsgRight, titleAnimationView, tvCloseAnim, tvEmpty, tvPointNum,
          tvUpgradeMsg, tvUpgradeTip);
    }
    // getResourceName gives the package:id/entry form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

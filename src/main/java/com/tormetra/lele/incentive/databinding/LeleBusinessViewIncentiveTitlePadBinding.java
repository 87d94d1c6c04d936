package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

/**
 * Binds the incentive title pad layout and exposes fourteen child views: four line images, four
 * title images, two message-side images, a Lottie animation view and three text views. inflate
 * builds R.layout.lele_business_view_incentive_title_pad and passes the root to bind. bind looks
 * up each view by id in a fixed order and throws a NullPointerException naming the first id that
 * is missing. Once built, the binding holds no other state, and every field is final and non-null.
 */
public final class LeleBusinessViewIncentiveTitlePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Index n in ivLine and ivTitle corresponds to the layout ids iv_line n and iv_title n
   * respectively.
   */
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

  @NonNull
  public final TALLottieAnimationView titleAnimationView;

  @NonNull
  public final TextView tvCloseAnim;

  @NonNull
  public final TextView tvUpgradeMsg;

  @NonNull
  public final TextView tvUpgradeTip;

  private LeleBusinessViewIncentiveTitlePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2, @NonNull ImageView ivLine3,
      @NonNull ImageView ivLine4, @NonNull ImageView ivTitle1, @NonNull ImageView ivTitle2,
      @NonNull ImageView ivTitle3, @NonNull ImageView ivTitle4, @NonNull ImageView ivTitleMsgLeft,
      @NonNull ImageView ivTitleMsgRight, @NonNull TALLottieAnimationView titleAnimationView,
      @NonNull TextView tvCloseAnim, @NonNull TextView tvUpgradeMsg,
      @NonNull TextView tvUpgradeTip) {
    this.rootView = rootView;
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

  @NonNull
  public static LeleBusinessViewIncentiveTitlePadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleBusinessViewIncentiveTitlePadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below runs only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lele_business_view_incentive_title_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleBusinessViewIncentiveTitlePadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records the id before its lookup, so a break out of this block leaves id on the
    // view that was not found and skips the later steps.
    missingId: {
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

      // findViewById casts to the declared type, so a view of another class under this id fails
      // with a ClassCastException rather than the missing-view error.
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

      // Reached only when all fourteen lookups succeeded; the cast needs the top element of the
      // layout to be a ConstraintLayout.
      return new LeleBusinessViewIncentiveTitlePadBinding((ConstraintLayout) rootView, ivLine1,
          ivLine2, ivLine3, ivLine4, ivTitle1, ivTitle2, ivTitle3, ivTitle4, ivTitleMsgLeft,
          ivTitleMsgRight, titleAnimationView, tvCloseAnim, tvUpgradeMsg, tvUpgradeTip);
    }
    // For example, if iv_title3 is absent, the first seven lookups succeed and id holds
    // R.id.iv_title3. The message then ends with that resource's full name, in the form
    // package:id/iv_title3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

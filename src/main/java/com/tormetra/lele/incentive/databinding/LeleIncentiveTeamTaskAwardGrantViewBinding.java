/*
 * Inflates the team task award grant layout and keeps typed references to its views. The
 * ConstraintLayout root holds a background image, two title images, a TALLottieAnimationView and a
 * CommonGradientTextView. Both inflate overloads end in bind. bind resolves five ids in field
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first absent view.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleIncentiveTeamTaskAwardGrantViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivTitleMsgLeft;

  @NonNull
  public final ImageView ivTitleMsgRight;

  @NonNull
  public final TALLottieAnimationView openBoxLottie;

  @NonNull
  public final CommonGradientTextView tvTaskAwardGrant;

  private LeleIncentiveTeamTaskAwardGrantViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView ivTitleMsgLeft,
      @NonNull ImageView ivTitleMsgRight, @NonNull TALLottieAnimationView openBoxLottie,
      @NonNull CommonGradientTextView tvTaskAwardGrant) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.ivTitleMsgLeft = ivTitleMsgLeft;
    this.ivTitleMsgRight = ivTitleMsgRight;
    this.openBoxLottie = openBoxLottie;
    this.tvTaskAwardGrant = tvTaskAwardGrant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamTaskAwardGrantViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveTeamTaskAwardGrantViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment, when requested, happens through
    // the explicit addView below, so the returned root is always the inflated view, never the
    // parent.
    View root = inflater.inflate(R.layout.lele_incentive_team_task_award_grant_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveTeamTaskAwardGrantViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The root gets no id lookup; it is cast only when the binding is built. So a root that has
    // all five children but is not a ConstraintLayout fails after the lookups, with
    // ClassCastException instead of the missing-view message.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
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

      id = R.id.open_box_lottie;
      TALLottieAnimationView openBoxLottie = rootView.findViewById(id);
      if (openBoxLottie == null) {
        break missingId;
      }

      id = R.id.tv_task_award_grant;
      CommonGradientTextView tvTaskAwardGrant = rootView.findViewById(id);
      if (tvTaskAwardGrant == null) {
        break missingId;
      }

      return new LeleIncentiveTeamTaskAwardGrantViewBinding((ConstraintLayout) rootView, imgBg,
          ivTitleMsgLeft, ivTitleMsgRight, openBoxLottie, tvTaskAwardGrant);
    }
    // id is assigned before every break, so it always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

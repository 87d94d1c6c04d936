/*
 * Wraps a swipe-item layout with a RelativeLayout root, exposing its thirteen children as public
 * final fields: two TALLottieAnimationViews, one CircleImageView, five ImageViews and five
 * TextViews. Callers either inflate the layout resource through an inflate overload or pass an
 * existing view to bind. Both routes finish in bind, which finds every child before the private
 * constructor is called. Once a binding exists every field is therefore non-null, and a layout
 * missing any id yields an exception instead of a partial binding.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscBusinessViewPhotoWallBScreenNormalSwipeItemPhoneBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the layout's top view typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TALLottieAnimationView dislikeAnimationView;

  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLoadingCircle;

  @NonNull
  public final ImageView ivRollingOver;

  @NonNull
  public final TALLottieAnimationView likeAnimationView;

  @NonNull
  public final ImageView studentDislike;

  @NonNull
  public final ImageView studentLike;

  @NonNull
  public final TextView tvChangeOne;

  @NonNull
  public final TextView tvLoadReminderText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Only bind calls this, after each argument was found non-null; no field changes afterwards.
   */
  private OnlineXolscBusinessViewPhotoWallBScreenNormalSwipeItemPhoneBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TALLottieAnimationView dislikeAnimationView, @NonNull CircleImageView headIcon,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLoadingCircle,
      @NonNull ImageView ivRollingOver, @NonNull TALLottieAnimationView likeAnimationView,
      @NonNull ImageView studentDislike, @NonNull ImageView studentLike,
      @NonNull TextView tvChangeOne, @NonNull TextView tvLoadReminderText,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.dislikeAnimationView = dislikeAnimationView;
    this.headIcon = headIcon;
    this.ivAvatar = ivAvatar;
    this.ivLoadingCircle = ivLoadingCircle;
    this.ivRollingOver = ivRollingOver;
    this.likeAnimationView = likeAnimationView;
    this.studentDislike = studentDislike;
    this.studentLike = studentLike;
    this.tvChangeOne = tvChangeOne;
    this.tvLoadReminderText = tvLoadReminderText;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * and the root gets no parent-derived layout params.
   */
  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenNormalSwipeItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenNormalSwipeItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view. Passing true would make
    // inflate return the parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_photo_wall_b_screen_normal_swipe_item_phone, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenNormalSwipeItemPhoneBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the first absent view in
    // field order. For example, if tv_name and tv_try_again are both absent, the lookups stop at
    // tv_name and the message names it.
    missingId: {
      id = R.id.dislike_animation_view;
      // findViewById tries rootView first and then searches its subtree, returning the first view
      // with a matching id.
      TALLottieAnimationView dislikeAnimationView = rootView.findViewById(id);
      if (dislikeAnimationView == null) {
        break missingId;
      }

      id = R.id.head_icon;
      CircleImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_loading_circle;
      ImageView ivLoadingCircle = rootView.findViewById(id);
      if (ivLoadingCircle == null) {
        break missingId;
      }

      id = R.id.iv_rolling_over;
      ImageView ivRollingOver = rootView.findViewById(id);
      if (ivRollingOver == null) {
        break missingId;
      }

      id = R.id.like_animation_view;
      TALLottieAnimationView likeAnimationView = rootView.findViewById(id);
      if (likeAnimationView == null) {
        break missingId;
      }

      id = R.id.student_dislike;
      ImageView studentDislike = rootView.findViewById(id);
      if (studentDislike == null) {
        break missingId;
      }

      id = R.id.student_like;
      ImageView studentLike = rootView.findViewById(id);
      if (studentLike == null) {
        break missingId;
      }

      id = R.id.tv_change_one;
      TextView tvChangeOne = rootView.findViewById(id);
      if (tvChangeOne == null) {
        break missingId;
      }

      id = R.id.tv_load_reminder_text;
      TextView tvLoadReminderText = rootView.findViewById(id);
      if (tvLoadReminderText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = rootView.findViewById(id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point. The cast still fails with ClassCastException
      // if the top view is not a RelativeLayout.
      return new OnlineXolscBusinessViewPhotoWallBScreenNormalSwipeItemPhoneBinding((RelativeLayout) rootView, dislikeAnimationView, headIcon, ivAvatar, ivLoadingCircle, ivRollingOver, likeAnimationView, studentDislike, studentLike, tvChangeOne, tvLoadReminderText, tvName, tvTip, tvTryAgain);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes eleven child views of a layout whose root is a ConstraintLayout, among them a
 * RecyclerView, two LinearLayouts, a RelativeLayout, a TALLottieAnimationView, two
 * CircleImageViews, two ImageViews and two TextViews. The inflate overloads inflate the layout
 * resource and hand the result to bind, and bind can also be called on an existing view. bind
 * finds every child before the private constructor runs, so all public fields are non-null in any
 * binding. If any id is absent, bind throws and no binding is created.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscBusinessViewPhotoWallBScreenPadBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout for callers that need the layout's top
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLikedIcon;

  @NonNull
  public final ImageView ivMyAnwserContent;

  @NonNull
  public final CircleImageView ivMyHeadIcon;

  @NonNull
  public final CircleImageView ivOthersAvatar;

  @NonNull
  public final RelativeLayout llMyAnwser;

  @NonNull
  public final LinearLayout llMyAnwserThumbNum;

  @NonNull
  public final LinearLayout llOthersGiveThumbUp;

  @NonNull
  public final TALLottieAnimationView othersPraiseAnimationView;

  @NonNull
  public final RecyclerView rvSwipe;

  @NonNull
  public final TextView tvMyLikedTimes;

  @NonNull
  public final TextView tvOthersName;

  /**
   * Reached only from bind, which has already checked that each argument is non-null; the final
   * fields are never reassigned.
   */
  private OnlineXolscBusinessViewPhotoWallBScreenPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLikedIcon, @NonNull ImageView ivMyAnwserContent,
      @NonNull CircleImageView ivMyHeadIcon, @NonNull CircleImageView ivOthersAvatar,
      @NonNull RelativeLayout llMyAnwser, @NonNull LinearLayout llMyAnwserThumbNum,
      @NonNull LinearLayout llOthersGiveThumbUp,
      @NonNull TALLottieAnimationView othersPraiseAnimationView, @NonNull RecyclerView rvSwipe,
      @NonNull TextView tvMyLikedTimes, @NonNull TextView tvOthersName) {
    this.rootView = rootView;
    this.ivLikedIcon = ivLikedIcon;
    this.ivMyAnwserContent = ivMyAnwserContent;
    this.ivMyHeadIcon = ivMyHeadIcon;
    this.ivOthersAvatar = ivOthersAvatar;
    this.llMyAnwser = llMyAnwser;
    this.llMyAnwserThumbNum = llMyAnwserThumbNum;
    this.llOthersGiveThumbUp = llOthersGiveThumbUp;
    this.othersPraiseAnimationView = othersPraiseAnimationView;
    this.rvSwipe = rvSwipe;
    this.tvMyLikedTimes = tvMyLikedTimes;
    this.tvOthersName = tvOthersName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false, so the result has no parent layout params and stays detached until the
   * caller adds getRoot().
   */
  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root pointing at the inflated layout; with true, inflate would
    // return the parent and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_photo_wall_b_screen_pad, parent, false);
    // A parent must be supplied when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenPadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and set id first, so the exception names the earliest absent
    // view. For example, if rv_swipe is the only one missing, the eight earlier lookups succeed
    // and the message names rv_swipe.
    missingId: {
      id = R.id.iv_liked_icon;
      ImageView ivLikedIcon = rootView.findViewById(id);
      if (ivLikedIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_anwser_content;
      ImageView ivMyAnwserContent = rootView.findViewById(id);
      if (ivMyAnwserContent == null) {
        break missingId;
      }

      id = R.id.iv_my_head_icon;
      CircleImageView ivMyHeadIcon = rootView.findViewById(id);
      if (ivMyHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_others_avatar;
      CircleImageView ivOthersAvatar = rootView.findViewById(id);
      if (ivOthersAvatar == null) {
        break missingId;
      }

      id = R.id.ll_my_anwser;
      RelativeLayout llMyAnwser = rootView.findViewById(id);
      if (llMyAnwser == null) {
        break missingId;
      }

      id = R.id.ll_my_anwser_thumb_num;
      LinearLayout llMyAnwserThumbNum = rootView.findViewById(id);
      if (llMyAnwserThumbNum == null) {
        break missingId;
      }

      id = R.id.ll_others_give_thumb_up;
      LinearLayout llOthersGiveThumbUp = rootView.findViewById(id);
      if (llOthersGiveThumbUp == null) {
        break missingId;
      }

      id = R.id.others_praise_animation_view;
      TALLottieAnimationView othersPraiseAnimationView = rootView.findViewById(id);
      if (othersPraiseAnimationView == null) {
        break missingId;
      }

      id = R.id.rv_swipe;
      // findViewById searches rootView and its descendants and returns the first view carrying
      // this id.
      RecyclerView rvSwipe = rootView.findViewById(id);
      if (rvSwipe == null) {
        break missingId;
      }

      id = R.id.tv_my_liked_times;
      TextView tvMyLikedTimes = rootView.findViewById(id);
      if (tvMyLikedTimes == null) {
        break missingId;
      }

      id = R.id.tv_others_name;
      TextView tvOthersName = rootView.findViewById(id);
      if (tvOthersName == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout, or ClassCastException is thrown
      // after all children were found.
      return new OnlineXolscBusinessViewPhotoWallBScreenPadBinding((ConstraintLayout) rootView,
          ivLikedIcon, ivMyAnwserContent, ivMyHeadIcon, ivOthersAvatar, llMyAnwser,
          llMyAnwserThumbNum, llOthersGiveThumbUp, othersPraiseAnimationView, rvSwipe,
          tvMyLikedTimes, tvOthersName);
    }
    // The numeric id left by the failed lookup is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

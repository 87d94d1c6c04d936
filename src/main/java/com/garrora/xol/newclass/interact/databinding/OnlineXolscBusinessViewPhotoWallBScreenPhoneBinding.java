/*
 * Holds direct references to the views of the phone photo-wall layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which inflates the layout
 * resource and hands the new root to bind, or from bind on a view that is already inflated. bind
 * looks up eleven child IDs in a fixed order. It then either builds the immutable holder from all
 * of them or throws, naming the first ID it could not find. getRoot returns the ConstraintLayout
 * the lookups started from.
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

public final class OnlineXolscBusinessViewPhotoWallBScreenPhoneBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to ConstraintLayout after the lookups, so a
   * root of another class fails with ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageView ivLikedIcon;

  @Nullable
  public final ImageView ivMyAnwserContent;

  @Nullable
  public final CircleImageView ivMyHeadIcon;

  @Nullable
  public final CircleImageView ivOthersAvatar;

  @Nullable
  public final RelativeLayout llMyAnwser;

  @Nullable
  public final LinearLayout llMyAnwserThumbNum;

  @Nullable
  public final LinearLayout llOthersGiveThumbUp;

  @NonNull
  public final TALLottieAnimationView othersPraiseAnimationView;

  @Nullable
  public final RecyclerView rvSwipe;

  @Nullable
  public final TextView tvMyLikedTimes;

  @Nullable
  public final TextView tvOthersName;

  /**
   * Private, so the only instances are those bind builds from views it has already found.
   */
  private OnlineXolscBusinessViewPhotoWallBScreenPhoneBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView ivLikedIcon, @Nullable ImageView ivMyAnwserContent,
      @Nullable CircleImageView ivMyHeadIcon, @Nullable CircleImageView ivOthersAvatar,
      @Nullable RelativeLayout llMyAnwser, @Nullable LinearLayout llMyAnwserThumbNum,
      @Nullable LinearLayout llOthersGiveThumbUp,
      @NonNull TALLottieAnimationView othersPraiseAnimationView, @Nullable RecyclerView rvSwipe,
      @Nullable TextView tvMyLikedTimes, @Nullable TextView tvOthersName) {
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

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are ignored until the caller attaches it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent without adding it. The adding is done separately so that inflate returns the
    // layout root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_photo_wall_b_screen_phone, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each lookup, so on break it still holds the ID that failed, and the
    // search stops at the first miss. Example: if iv_my_anwser_content is absent, the block exits
    // at the second check, iv_my_head_icon and later IDs are never looked up, and the message
    // names iv_my_anwser_content.
    missingId: {
      id = R.id.iv_liked_icon;
      // findViewById searches rootView and its descendants, and the assignment casts the result to
      // the declared type, so a view with this ID but an incompatible class throws
      // ClassCastException rather than reaching the null check.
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

      // Reached only when all eleven lookups found a view.
      return new OnlineXolscBusinessViewPhotoWallBScreenPhoneBinding((ConstraintLayout) rootView,
          ivLikedIcon, ivMyAnwserContent, ivMyHeadIcon, ivOthersAvatar, llMyAnwser,
          llMyAnwserThumbNum, llOthersGiveThumbUp, othersPraiseAnimationView, rvSwipe, tvMyLikedTimes,
          tvOthersName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the online_xolsc_view_my_rank_card layout as public
 * fields. inflate inflates the layout straight into a required parent and then runs bind on that
 * parent, so the parent itself becomes the root that getRoot returns. bind checks nineteen ids in
 * a fixed order and throws, naming the first one missing. Otherwise it builds the instance through
 * the private constructor.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscViewMyRankCardBinding implements ViewBinding {
  /**
   * Declared as plain View because bind stores the view it was given with no cast. After inflate,
   * this is the caller's parent rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMedals;

  @NonNull
  public final ConstraintLayout clOnboardContent;

  /**
   * Declared as CircleImageView, so the view under iv_avatar must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final ImageView ivMedal1;

  @NonNull
  public final ImageView ivMedal1Lock;

  @NonNull
  public final ImageView ivMedal2;

  @NonNull
  public final ImageView ivMedal2Lock;

  @NonNull
  public final ImageView ivMedal3;

  @NonNull
  public final ImageView ivMedal3Lock;

  @NonNull
  public final ImageView ivMyTag;

  @NonNull
  public final ImageView ivQuotes;

  @NonNull
  public final ImageView ivTeacherIcon;

  /**
   * Declared as LottieParentView, so the same class rule applies to the view under lottie_onboard.
   */
  @NonNull
  public final LottieParentView lottieOnboard;

  @NonNull
  public final ImageView medalProgress;

  @NonNull
  public final TextView tvMedalMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffBoardMsg;

  @NonNull
  public final TextView tvOnBoardMsg;

  /**
   * Only bind calls this, after all nineteen lookups succeed. Many parameters share the ImageView
   * type, so bind's argument order must match this parameter order exactly.
   */
  private OnlineXolscViewMyRankCardBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMedals, @NonNull ConstraintLayout clOnboardContent,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarBorder,
      @NonNull ImageView ivMedal1, @NonNull ImageView ivMedal1Lock, @NonNull ImageView ivMedal2,
      @NonNull ImageView ivMedal2Lock, @NonNull ImageView ivMedal3, @NonNull ImageView ivMedal3Lock,
      @NonNull ImageView ivMyTag, @NonNull ImageView ivQuotes, @NonNull ImageView ivTeacherIcon,
      @NonNull LottieParentView lottieOnboard, @NonNull ImageView medalProgress,
      @NonNull TextView tvMedalMessage, @NonNull TextView tvName, @NonNull TextView tvOffBoardMsg,
      @NonNull TextView tvOnBoardMsg) {
    this.rootView = rootView;
    this.clMedals = clMedals;
    this.clOnboardContent = clOnboardContent;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivMedal1 = ivMedal1;
    this.ivMedal1Lock = ivMedal1Lock;
    this.ivMedal2 = ivMedal2;
    this.ivMedal2Lock = ivMedal2Lock;
    this.ivMedal3 = ivMedal3;
    this.ivMedal3Lock = ivMedal3Lock;
    this.ivMyTag = ivMyTag;
    this.ivQuotes = ivQuotes;
    this.ivTeacherIcon = ivTeacherIcon;
    this.lottieOnboard = lottieOnboard;
    this.medalProgress = medalProgress;
    this.tvMedalMessage = tvMedalMessage;
    this.tvName = tvName;
    this.tvOffBoardMsg = tvOffBoardMsg;
    this.tvOnBoardMsg = tvOnBoardMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag. The layout always ends up inside
   * parent.
   */
  @NonNull
  public static OnlineXolscViewMyRankCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not checked at runtime. This check makes a null parent
    // fail here, with the message parent, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // the layout's views are children of parent after this call.
    inflater.inflate(R.layout.online_xolsc_view_my_rank_card, parent);
    // Binding on parent rather than on an inflated child is what makes parent the stored root.
    return bind(parent);
  }

  /**
   * Applies no cast, so any View whose subtree holds all nineteen ids can be bound. Lookups search
   * rootView and its descendants, and id tracks the current lookup so that a failure can name it.
   */
  @NonNull
  public static OnlineXolscViewMyRankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_medals;
      ConstraintLayout clMedals = rootView.findViewById(id);
      if (clMedals == null) {
        break missingId;
      }

      id = R.id.cl_onboard_content;
      ConstraintLayout clOnboardContent = rootView.findViewById(id);
      if (clOnboardContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      ImageView ivAvatarBorder = rootView.findViewById(id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_medal_1;
      ImageView ivMedal1 = rootView.findViewById(id);
      if (ivMedal1 == null) {
        break missingId;
      }

      id = R.id.iv_medal_1_lock;
      ImageView ivMedal1Lock = rootView.findViewById(id);
      if (ivMedal1Lock == null) {
        break missingId;
      }

      id = R.id.iv_medal_2;
      ImageView ivMedal2 = rootView.findViewById(id);
      if (ivMedal2 == null) {
        break missingId;
      }

      // Each medal is checked before its lock. If iv_medal_2 exists but iv_medal_2_lock does not,
      // id ends as R.id.iv_medal_2_lock, and the remaining eleven lookups do not run.
      id = R.id.iv_medal_2_lock;
      ImageView ivMedal2Lock = rootView.findViewById(id);
      if (ivMedal2Lock == null) {
        break missingId;
      }

      id = R.id.iv_medal_3;
      ImageView ivMedal3 = rootView.findViewById(id);
      if (ivMedal3 == null) {
        break missingId;
      }

      id = R.id.iv_medal_3_lock;
      ImageView ivMedal3Lock = rootView.findViewById(id);
      if (ivMedal3Lock == null) {
        break missingId;
      }

      id = R.id.iv_my_tag;
      ImageView ivMyTag = rootView.findViewById(id);
      if (ivMyTag == null) {
        break missingId;
      }

      id = R.id.iv_quotes;
      ImageView ivQuotes = rootView.findViewById(id);
      if (ivQuotes == null) {
        break missingId;
      }

      id = R.id.iv_teacher_icon;
      ImageView ivTeacherIcon = rootView.findViewById(id);
      if (ivTeacherIcon == null) {
        break missingId;
      }

      id = R.id.lottie_onboard;
      LottieParentView lottieOnboard = rootView.findViewById(id);
      if (lottieOnboard == null) {
        break missingId;
      }

      id = R.id.medal_progress;
      ImageView medalProgress = rootView.findViewById(id);
      if (medalProgress == null) {
        break missingId;
      }

      id = R.id.tv_medal_message;
      TextView tvMedalMessage = rootView.findViewById(id);
      if (tvMedalMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_off_board_msg;
      TextView tvOffBoardMsg = rootView.findViewById(id);
      if (tvOffBoardMsg == null) {
        break missingId;
      }

      id = R.id.tv_on_board_msg;
      TextView tvOnBoardMsg = rootView.findViewById(id);
      if (tvOnBoardMsg == null) {
        break missingId;
      }

      // rootView is passed unchanged, so getRoot returns exactly the view that was given to bind.
      return new OnlineXolscViewMyRankCardBinding(rootView, clMedals, clOnboardContent, ivAvatar,
          ivAvatarBorder, ivMedal1, ivMedal1Lock, ivMedal2, ivMedal2Lock, ivMedal3, ivMedal3Lock,
          ivMyTag, ivQuotes, ivTeacherIcon, lottieOnboard, medalProgress, tvMedalMessage, tvName,
          tvOffBoardMsg, tvOnBoardMsg);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

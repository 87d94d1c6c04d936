/*
 * Gives typed access to the header item of a settlement layout whose root is a ConstraintLayout: a
 * nested container, an info row, a head image, a box view, a badge view, a gold count of type
 * RiseNumberTextView, and a set of further images and text views, nineteen children in all. Both
 * inflate overloads end in bind, which looks up each child by id in field order and builds a
 * holder only when every one is found. Unlike the body item bindings, the container is a separate
 * view found by id, and the root is cast only after all lookups.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonBadgeView;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.newclass.online.ui.numbertextview.RiseNumberTextView;

public final class OnlineXolscSettlementHeadItemPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by id inside the root, not the root itself as in the body item bindings.
   */
  @NonNull
  public final ConstraintLayout clSettlementPersionContainer;

  @NonNull
  public final ImageView ivSettlementPersionPerformance;

  @NonNull
  public final ImageView ivSettlementPersionPerformanceBgLight;

  /**
   * The iv prefix does not mean an image here: the declared type is LottieParentView, so that
   * class's members apply and ImageView's do not.
   */
  @NonNull
  public final LottieParentView ivSettlementPersonBox;

  @NonNull
  public final CircleImageView ivSettlementPersonHead;

  /**
   * Several iv-prefixed fields, such as this one and the count, percent and prefix fields, are
   * TextViews. The declared type, not the prefix, decides which setters are available.
   */
  @NonNull
  public final TextView ivSettlementPersonName;

  @NonNull
  public final TextView ivSettlementTopGreatCount;

  @NonNull
  public final ImageView ivSettlementTopGreatIcon;

  @NonNull
  public final ImageView ivSettlementTopIntegralIcon;

  @NonNull
  public final TextView ivSettlementTopJoinPercent;

  @NonNull
  public final TextView ivSettlementTopJoinPrefix;

  @NonNull
  public final TextView ivSettlementTopRightPercent;

  @NonNull
  public final TextView ivSettlementTopRightPrefix;

  @NonNull
  public final ImageView ivSettlementTopTitle;

  @NonNull
  public final LinearLayout llSettlementPersionInfoTop;

  /**
   * This uses the id pbadge_settlement_top_padge_container, which differs from the badge id in the
   * body item bindings, so code shared with them cannot reach both through one id.
   */
  @NonNull
  public final PersonBadgeView pbadgeSettlementTopPadgeContainer;

  /**
   * Declared as RiseNumberTextView here, whereas the body item bindings expose the same id as a
   * plain TextView.
   */
  @NonNull
  public final RiseNumberTextView rtvSettlementTopGoldCount;

  @NonNull
  public final TextView tvSettlementPersionWallLeftText;

  @NonNull
  public final TextView tvSettlementPersionWallRightText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private OnlineXolscSettlementHeadItemPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSettlementPersionContainer,
      @NonNull ImageView ivSettlementPersionPerformance,
      @NonNull ImageView ivSettlementPersionPerformanceBgLight,
      @NonNull LottieParentView ivSettlementPersonBox,
      @NonNull CircleImageView ivSettlementPersonHead, @NonNull TextView ivSettlementPersonName,
      @NonNull TextView ivSettlementTopGreatCount, @NonNull ImageView ivSettlementTopGreatIcon,
      @NonNull ImageView ivSettlementTopIntegralIcon,
      @NonNull TextView ivSettlementTopJoinPercent, @NonNull TextView ivSettlementTopJoinPrefix,
      @NonNull TextView ivSettlementTopRightPercent, @NonNull TextView ivSettlementTopRightPrefix,
      @NonNull ImageView ivSettlementTopTitle, @NonNull LinearLayout llSettlementPersionInfoTop,
      @NonNull PersonBadgeView pbadgeSettlementTopPadgeContainer,
      @NonNull RiseNumberTextView rtvSettlementTopGoldCount,
      @NonNull TextView tvSettlementPersionWallLeftText,
      @NonNull TextView tvSettlementPersionWallRightText) {
    this.rootView = rootView;
    this.clSettlementPersionContainer = clSettlementPersionContainer;
    this.ivSettlementPersionPerformance = ivSettlementPersionPerformance;
    this.ivSettlementPersionPerformanceBgLight = ivSettlementPersionPerformanceBgLight;
    this.ivSettlementPersonBox = ivSettlementPersonBox;
    this.ivSettlementPersonHead = ivSettlementPersonHead;
    this.ivSettlementPersonName = ivSettlementPersonName;
    this.ivSettlementTopGreatCount = ivSettlementTopGreatCount;
    this.ivSettlementTopGreatIcon = ivSettlementTopGreatIcon;
    this.ivSettlementTopIntegralIcon = ivSettlementTopIntegralIcon;
    this.ivSettlementTopJoinPercent = ivSettlementTopJoinPercent;
    this.ivSettlementTopJoinPrefix = ivSettlementTopJoinPrefix;
    this.ivSettlementTopRightPercent = ivSettlementTopRightPercent;
    this.ivSettlementTopRightPrefix = ivSettlementTopRightPrefix;
    this.ivSettlementTopTitle = ivSettlementTopTitle;
    this.llSettlementPersionInfoTop = llSettlementPersionInfoTop;
    this.pbadgeSettlementTopPadgeContainer = pbadgeSettlementTopPadgeContainer;
    this.rtvSettlementTopGoldCount = rtvSettlementTopGoldCount;
    this.tvSettlementPersionWallLeftText = tvSettlementPersionWallLeftText;
    this.tvSettlementPersionWallRightText = tvSettlementPersionWallRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscSettlementHeadItemPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscSettlementHeadItemPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root view itself comes back, with the
    // parent used only for layout parameters. A true attachToParent then adds the root through
    // addView, which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.online_xolsc_settlement_head_item_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscSettlementHeadItemPadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      // No root cast happens before this point. A root of the wrong type therefore still runs
      // every lookup and fails only where the holder is built.
      id = R.id.cl_settlement_persion_container;
      ConstraintLayout clSettlementPersionContainer = rootView.findViewById(id);
      if (clSettlementPersionContainer == null) {
        break missingId;
      }

      id = R.id.iv_settlement_persion_performance;
      ImageView ivSettlementPersionPerformance = rootView.findViewById(id);
      if (ivSettlementPersionPerformance == null) {
        break missingId;
      }

      id = R.id.iv_settlement_persion_performance_bg_light;
      ImageView ivSettlementPersionPerformanceBgLight = rootView.findViewById(id);
      if (ivSettlementPersionPerformanceBgLight == null) {
        break missingId;
      }

      id = R.id.iv_settlement_person_box;
      LottieParentView ivSettlementPersonBox = rootView.findViewById(id);
      if (ivSettlementPersonBox == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first is named. For
      // example, if both the head image and the name text are missing, the head image is reported.
      id = R.id.iv_settlement_person_head;
      CircleImageView ivSettlementPersonHead = rootView.findViewById(id);
      if (ivSettlementPersonHead == null) {
        break missingId;
      }

      id = R.id.iv_settlement_person_name;
      TextView ivSettlementPersonName = rootView.findViewById(id);
      if (ivSettlementPersonName == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_great_count;
      TextView ivSettlementTopGreatCount = rootView.findViewById(id);
      if (ivSettlementTopGreatCount == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_great_icon;
      ImageView ivSettlementTopGreatIcon = rootView.findViewById(id);
      if (ivSettlementTopGreatIcon == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_integral_icon;
      ImageView ivSettlementTopIntegralIcon = rootView.findViewById(id);
      if (ivSettlementTopIntegralIcon == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_join_percent;
      TextView ivSettlementTopJoinPercent = rootView.findViewById(id);
      if (ivSettlementTopJoinPercent == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_join_prefix;
      TextView ivSettlementTopJoinPrefix = rootView.findViewById(id);
      if (ivSettlementTopJoinPrefix == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_right_percent;
      TextView ivSettlementTopRightPercent = rootView.findViewById(id);
      if (ivSettlementTopRightPercent == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_right_prefix;
      TextView ivSettlementTopRightPrefix = rootView.findViewById(id);
      if (ivSettlementTopRightPrefix == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_title;
      ImageView ivSettlementTopTitle = rootView.findViewById(id);
      if (ivSettlementTopTitle == null) {
        break missingId;
      }

      id = R.id.ll_settlement_persion_info_top;
      LinearLayout llSettlementPersionInfoTop = rootView.findViewById(id);
      if (llSettlementPersionInfoTop == null) {
        break missingId;
      }

      id = R.id.pbadge_settlement_top_padge_container;
      PersonBadgeView pbadgeSettlementTopPadgeContainer = rootView.findViewById(id);
      if (pbadgeSettlementTopPadgeContainer == null) {
        break missingId;
      }

      // The assignment narrows findViewById's result to RiseNumberTextView. A plain TextView with
      // this id raises a ClassCastException here and not the missing-view exception.
      id = R.id.rtv_settlement_top_gold_count;
      RiseNumberTextView rtvSettlementTopGoldCount = rootView.findViewById(id);
      if (rtvSettlementTopGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_settlement_persion_wall_left_text;
      TextView tvSettlementPersionWallLeftText = rootView.findViewById(id);
      if (tvSettlementPersionWallLeftText == null) {
        break missingId;
      }

      id = R.id.tv_settlement_persion_wall_right_text;
      TextView tvSettlementPersionWallRightText = rootView.findViewById(id);
      if (tvSettlementPersionWallRightText == null) {
        break missingId;
      }

      // All nineteen children were found. The root is cast here for the first time, so a root that
      // is not a ConstraintLayout throws a ClassCastException at this call.
      return new OnlineXolscSettlementHeadItemPadBinding((ConstraintLayout) rootView,
          clSettlementPersionContainer, ivSettlementPersionPerformance,
          ivSettlementPersionPerformanceBgLight, ivSettlementPersonBox, ivSettlementPersonHead,
          ivSettlementPersonName, ivSettlementTopGreatCount, ivSettlementTopGreatIcon,
          ivSettlementTopIntegralIcon, ivSettlementTopJoinPercent, ivSettlementTopJoinPrefix,
          ivSettlementTopRightPercent, ivSettlementTopRightPrefix, ivSettlementTopTitle,
          llSettlementPersionInfoTop, pbadgeSettlementTopPadgeContainer, rtvSettlementTopGoldCount,
          tvSettlementPersionWallLeftText, tvSettlementPersionWallRightText);
    }
    // Only a break reaches this line. id still holds the failing lookup, and getResourceName gives
    // its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

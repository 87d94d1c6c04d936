/*
 * Ties the settlement head item layout to typed references for its root ConstraintLayout and
 * nineteen child views. Both inflate overloads end in bind, which looks up every child by ID in a
 * fixed order and passes the results to the private constructor, so a caller only ever receives a
 * binding whose fields are all set. If any child is missing, bind throws instead of returning and
 * names the first missing ID. The object holds only view references, and its fields never change
 * after construction.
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

public final class OnlineXolscSettlementHeadItemPhoneBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns exactly this object, and
   * the public fields are all found beneath or at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSettlementPersionContainer;

  @NonNull
  public final ImageView ivSettlementPersionPerformance;

  @NonNull
  public final ImageView ivSettlementPersionPerformanceBgLight;

  @NonNull
  public final LottieParentView ivSettlementPersonBox;

  @NonNull
  public final CircleImageView ivSettlementPersonHead;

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

  @NonNull
  public final PersonBadgeView pbadgeSettlementTopPadgeContainer;

  @NonNull
  public final RiseNumberTextView rtvSettlementTopGoldCount;

  @NonNull
  public final TextView tvSettlementPersionWallLeftText;

  @NonNull
  public final TextView tvSettlementPersionWallRightText;

  private OnlineXolscSettlementHeadItemPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSettlementPersionContainer,
      @NonNull ImageView ivSettlementPersionPerformance,
      @NonNull ImageView ivSettlementPersionPerformanceBgLight,
      @NonNull LottieParentView ivSettlementPersonBox,
      @NonNull CircleImageView ivSettlementPersonHead, @NonNull TextView ivSettlementPersonName,
      @NonNull TextView ivSettlementTopGreatCount, @NonNull ImageView ivSettlementTopGreatIcon,
      @NonNull ImageView ivSettlementTopIntegralIcon,
      @NonNull TextView ivSettlementTopJoinPercent,
      @NonNull TextView ivSettlementTopJoinPrefix, @NonNull TextView ivSettlementTopRightPercent,
      @NonNull TextView ivSettlementTopRightPrefix, @NonNull ImageView ivSettlementTopTitle,
      @NonNull LinearLayout llSettlementPersionInfoTop,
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

  /**
   * Returns the layout's outermost view typed as ConstraintLayout rather than plain View, so
   * callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent type to build layout params from; the
   * root gets params only when it is later added to a container.
   */
  @NonNull
  public static OnlineXolscSettlementHeadItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscSettlementHeadItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while leaving the adding to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.online_xolsc_settlement_head_item_phone, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating and works on any existing view of this layout. rootView must be a
   * ConstraintLayout, since the final cast throws ClassCastException for any other type.
   */
  @NonNull
  public static OnlineXolscSettlementHeadItemPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cl_settlement_persion_container;
      // findViewById checks rootView and its descendants; the result is cast to the declared type
      // on assignment, so a view with this ID but another type throws ClassCastException rather
      // than reaching the break.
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

      // Lookups run in field order; if both iv_settlement_person_head and
      // iv_settlement_person_name are absent, the break happens here and the message names
      // iv_settlement_person_head, never the later one.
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

      // Reached only when all nineteen lookups succeeded, so every argument is non-null.
      return new OnlineXolscSettlementHeadItemPhoneBinding((ConstraintLayout) rootView,
          clSettlementPersionContainer, ivSettlementPersionPerformance,
          ivSettlementPersionPerformanceBgLight, ivSettlementPersonBox, ivSettlementPersonHead,
          ivSettlementPersonName, ivSettlementTopGreatCount, ivSettlementTopGreatIcon,
          ivSettlementTopIntegralIcon, ivSettlementTopJoinPercent, ivSettlementTopJoinPrefix,
          ivSettlementTopRightPercent, ivSettlementTopRightPrefix, ivSettlementTopTitle,
          llSettlementPersionInfoTop, pbadgeSettlementTopPadgeContainer, rtvSettlementTopGoldCount,
          tvSettlementPersionWallLeftText, tvSettlementPersionWallRightText);
    }
    // Only reached through a break. getResourceName turns the int held in id into its full
    // resource name in package:type/entry form, so the message is readable rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the entry name, such as id/iv_settlement_top_title when that is the
    // first absent view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

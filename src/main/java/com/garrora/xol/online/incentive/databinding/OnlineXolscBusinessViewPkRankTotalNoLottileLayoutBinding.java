/*
 * Holds direct references to the child views of the pk rank total layout, so callers can set group
 * names, flags and medal counts without searching the tree again. Instances come only from inflate
 * or bind. inflate builds the tree from
 * R.layout.online_xolsc_business_view_pk_rank_total_no_lottile_layout and passes its root to bind.
 * bind looks up each view ID in a fixed order and hands the results to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming the first missing ID, so a
 * returned binding has every field set.
 */
package com.garrora.xol.online.incentive.databinding;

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

import com.garrora.xol.online.incentive.R;

public final class OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is private and reached only through
   * getRoot, while the child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID inside rootView, so it is a separate view from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout groupRankTotal;

  @NonNull
  public final ImageView ivGroupAreaFlagL;

  @NonNull
  public final ImageView ivGroupAreaFlagListFirst;

  @NonNull
  public final ImageView ivGroupAreaFlagListL;

  @NonNull
  public final ImageView ivGroupAreaFlagListM;

  @NonNull
  public final ImageView ivGroupAreaFlagListR;

  @NonNull
  public final ImageView ivGroupAreaFlagListSecond;

  @NonNull
  public final ImageView ivGroupAreaFlagListThird;

  @NonNull
  public final ImageView ivGroupAreaFlagM;

  @NonNull
  public final ImageView ivGroupAreaFlagR;

  @NonNull
  public final LinearLayout rlOtherRank;

  @NonNull
  public final TextView tvGroupMedalNumListL;

  @NonNull
  public final TextView tvGroupMedalNumListM;

  @NonNull
  public final TextView tvGroupMedalNumListR;

  @NonNull
  public final TextView tvGroupNameL;

  @NonNull
  public final TextView tvGroupNameListL;

  @NonNull
  public final TextView tvGroupNameListM;

  @NonNull
  public final TextView tvGroupNameListR;

  @NonNull
  public final TextView tvGroupNameM;

  @NonNull
  public final TextView tvGroupNameR;

  /**
   * Typed as ImageView because bind assigns the lookup for tv_total_title to an ImageView. The
   * view with that ID must therefore be an ImageView, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvTotalTitle;

  /**
   * Private, so every instance is made by bind after all lookups have passed their null checks.
   * The constructor only stores the references and checks nothing itself.
   */
  private OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout groupRankTotal,
      @NonNull ImageView ivGroupAreaFlagL, @NonNull ImageView ivGroupAreaFlagListFirst,
      @NonNull ImageView ivGroupAreaFlagListL, @NonNull ImageView ivGroupAreaFlagListM,
      @NonNull ImageView ivGroupAreaFlagListR, @NonNull ImageView ivGroupAreaFlagListSecond,
      @NonNull ImageView ivGroupAreaFlagListThird, @NonNull ImageView ivGroupAreaFlagM,
      @NonNull ImageView ivGroupAreaFlagR, @NonNull LinearLayout rlOtherRank,
      @NonNull TextView tvGroupMedalNumListL, @NonNull TextView tvGroupMedalNumListM,
      @NonNull TextView tvGroupMedalNumListR, @NonNull TextView tvGroupNameL,
      @NonNull TextView tvGroupNameListL, @NonNull TextView tvGroupNameListM,
      @NonNull TextView tvGroupNameListR, @NonNull TextView tvGroupNameM,
      @NonNull TextView tvGroupNameR, @NonNull ImageView tvTotalTitle) {
    this.rootView = rootView;
    this.groupRankTotal = groupRankTotal;
    this.ivGroupAreaFlagL = ivGroupAreaFlagL;
    this.ivGroupAreaFlagListFirst = ivGroupAreaFlagListFirst;
    this.ivGroupAreaFlagListL = ivGroupAreaFlagListL;
    this.ivGroupAreaFlagListM = ivGroupAreaFlagListM;
    this.ivGroupAreaFlagListR = ivGroupAreaFlagListR;
    this.ivGroupAreaFlagListSecond = ivGroupAreaFlagListSecond;
    this.ivGroupAreaFlagListThird = ivGroupAreaFlagListThird;
    this.ivGroupAreaFlagM = ivGroupAreaFlagM;
    this.ivGroupAreaFlagR = ivGroupAreaFlagR;
    this.rlOtherRank = rlOtherRank;
    this.tvGroupMedalNumListL = tvGroupMedalNumListL;
    this.tvGroupMedalNumListM = tvGroupMedalNumListM;
    this.tvGroupMedalNumListR = tvGroupMedalNumListR;
    this.tvGroupNameL = tvGroupNameL;
    this.tvGroupNameListL = tvGroupNameListL;
    this.tvGroupNameListM = tvGroupNameListM;
    this.tvGroupNameListR = tvGroupNameListR;
    this.tvGroupNameM = tvGroupNameM;
    this.tvGroupNameR = tvGroupNameR;
    this.tvTotalTitle = tvTotalTitle;
  }

  /**
   * Returns the same ConstraintLayout that was handed to bind. After inflating without attaching,
   * the caller adds this view to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent. The caller
   * must place getRoot() into a container itself.
   */
  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater with attachToRoot false and adds the view afterwards, because with true
   * inflate returns the parent instead of this layout's root. The parent is still passed so the
   * root gets layout params suited to it. When attachToParent is true, parent must be non-null,
   * since parent.addView is called on it directly.
   */
  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_business_view_pk_rank_total_no_lottile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on a break it still holds the ID that failed. For example, if
    // tv_group_name_m is absent, id equals R.id.tv_group_name_m when control leaves the block.
    int id;
    // Labelled block. Any null lookup breaks straight to the throw below and skips the remaining
    // lookups, so when several views are absent the order of the lookups decides which ID is
    // reported. The local String declared after the block may share this name because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.group_rank_total;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, before the null check, so a view of another class under this ID throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout groupRankTotal = rootView.findViewById(id);
      if (groupRankTotal == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_l;
      ImageView ivGroupAreaFlagL = rootView.findViewById(id);
      if (ivGroupAreaFlagL == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_list_first;
      ImageView ivGroupAreaFlagListFirst = rootView.findViewById(id);
      if (ivGroupAreaFlagListFirst == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_list_l;
      ImageView ivGroupAreaFlagListL = rootView.findViewById(id);
      if (ivGroupAreaFlagListL == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_list_m;
      ImageView ivGroupAreaFlagListM = rootView.findViewById(id);
      if (ivGroupAreaFlagListM == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_list_r;
      ImageView ivGroupAreaFlagListR = rootView.findViewById(id);
      if (ivGroupAreaFlagListR == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_list_second;
      ImageView ivGroupAreaFlagListSecond = rootView.findViewById(id);
      if (ivGroupAreaFlagListSecond == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_list_third;
      ImageView ivGroupAreaFlagListThird = rootView.findViewById(id);
      if (ivGroupAreaFlagListThird == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_m;
      ImageView ivGroupAreaFlagM = rootView.findViewById(id);
      if (ivGroupAreaFlagM == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_r;
      ImageView ivGroupAreaFlagR = rootView.findViewById(id);
      if (ivGroupAreaFlagR == null) {
        break missingId;
      }

      id = R.id.rl_other_rank;
      LinearLayout rlOtherRank = rootView.findViewById(id);
      if (rlOtherRank == null) {
        break missingId;
      }

      id = R.id.tv_group_medal_num_list_l;
      TextView tvGroupMedalNumListL = rootView.findViewById(id);
      if (tvGroupMedalNumListL == null) {
        break missingId;
      }

      id = R.id.tv_group_medal_num_list_m;
      TextView tvGroupMedalNumListM = rootView.findViewById(id);
      if (tvGroupMedalNumListM == null) {
        break missingId;
      }

      id = R.id.tv_group_medal_num_list_r;
      TextView tvGroupMedalNumListR = rootView.findViewById(id);
      if (tvGroupMedalNumListR == null) {
        break missingId;
      }

      id = R.id.tv_group_name_l;
      TextView tvGroupNameL = rootView.findViewById(id);
      if (tvGroupNameL == null) {
        break missingId;
      }

      id = R.id.tv_group_name_list_l;
      TextView tvGroupNameListL = rootView.findViewById(id);
      if (tvGroupNameListL == null) {
        break missingId;
      }

      id = R.id.tv_group_name_list_m;
      TextView tvGroupNameListM = rootView.findViewById(id);
      if (tvGroupNameListM == null) {
        break missingId;
      }

      id = R.id.tv_group_name_list_r;
      TextView tvGroupNameListR = rootView.findViewById(id);
      if (tvGroupNameListR == null) {
        break missingId;
      }

      id = R.id.tv_group_name_m;
      TextView tvGroupNameM = rootView.findViewById(id);
      if (tvGroupNameM == null) {
        break missingId;
      }

      id = R.id.tv_group_name_r;
      TextView tvGroupNameR = rootView.findViewById(id);
      if (tvGroupNameR == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      ImageView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the view passed to
      // bind to be a ConstraintLayout; any other type throws ClassCastException here, after all
      // the lookups have already run.
      return new OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding((ConstraintLayout) rootView,
          groupRankTotal, ivGroupAreaFlagL, ivGroupAreaFlagListFirst, ivGroupAreaFlagListL,
          ivGroupAreaFlagListM, ivGroupAreaFlagListR, ivGroupAreaFlagListSecond,
          ivGroupAreaFlagListThird, ivGroupAreaFlagM, ivGroupAreaFlagR, rlOtherRank,
          tvGroupMedalNumListL, tvGroupMedalNumListM, tvGroupMedalNumListR, tvGroupNameL,
          tvGroupNameListL, tvGroupNameListM, tvGroupNameListR, tvGroupNameM, tvGroupNameR,
          tvTotalTitle);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form for the message.
    // getResourceName throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the ID named, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

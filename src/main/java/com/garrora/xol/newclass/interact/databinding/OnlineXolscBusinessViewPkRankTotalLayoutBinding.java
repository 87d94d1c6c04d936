/*
 * Holds references to the twenty-one child views of the PK rank total layout so callers can fill
 * them without repeated lookups. inflate builds the layout and passes its root to bind, which can
 * also be called on a view inflated elsewhere. bind looks up each ID in field order and assigns
 * each result to its declared type. It either builds the immutable holder from all twenty-one
 * views or throws a NullPointerException naming the first missing ID. getRoot returns the
 * ConstraintLayout passed to bind.
 */
package com.garrora.xol.newclass.interact.databinding;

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

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscBusinessViewPkRankTotalLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout only after all lookups succeed; every other
   * field is found by ID searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout groupRankTotal;

  @Nullable
  public final ImageView ivGroupAreaFlagL;

  /**
   * One of three fields typed LottieParentView rather than ImageView; bind's assignment casts to
   * that type, so the view with this ID must be a LottieParentView or a subclass.
   */
  @Nullable
  public final LottieParentView ivGroupAreaFlagListFirst;

  @Nullable
  public final ImageView ivGroupAreaFlagListL;

  @Nullable
  public final ImageView ivGroupAreaFlagListM;

  @Nullable
  public final ImageView ivGroupAreaFlagListR;

  @Nullable
  public final LottieParentView ivGroupAreaFlagListSecond;

  @Nullable
  public final LottieParentView ivGroupAreaFlagListThird;

  @Nullable
  public final ImageView ivGroupAreaFlagM;

  @Nullable
  public final ImageView ivGroupAreaFlagR;

  /**
   * Typed LinearLayout; the view with ID rl_other_rank must be one, or bind throws
   * ClassCastException.
   */
  @Nullable
  public final LinearLayout rlOtherRank;

  @Nullable
  public final TextView tvGroupMedalNumListL;

  @Nullable
  public final TextView tvGroupMedalNumListM;

  @Nullable
  public final TextView tvGroupMedalNumListR;

  @Nullable
  public final TextView tvGroupNameL;

  @Nullable
  public final TextView tvGroupNameListL;

  @Nullable
  public final TextView tvGroupNameListM;

  @Nullable
  public final TextView tvGroupNameListR;

  @Nullable
  public final TextView tvGroupNameM;

  @Nullable
  public final TextView tvGroupNameR;

  /**
   * Typed ImageView; bind casts the view with ID tv_total_title to ImageView.
   */
  @Nullable
  public final ImageView tvTotalTitle;

  /**
   * Takes the root plus twenty-one children in the order bind passes them. Many neighbouring
   * parameters share a type, so two swapped arguments would still compile and leave fields
   * pointing at the wrong views.
   */
  private OnlineXolscBusinessViewPkRankTotalLayoutBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout groupRankTotal, @Nullable ImageView ivGroupAreaFlagL,
      @Nullable LottieParentView ivGroupAreaFlagListFirst, @Nullable ImageView ivGroupAreaFlagListL,
      @Nullable ImageView ivGroupAreaFlagListM, @Nullable ImageView ivGroupAreaFlagListR,
      @Nullable LottieParentView ivGroupAreaFlagListSecond,
      @Nullable LottieParentView ivGroupAreaFlagListThird, @Nullable ImageView ivGroupAreaFlagM,
      @Nullable ImageView ivGroupAreaFlagR, @Nullable LinearLayout rlOtherRank,
      @Nullable TextView tvGroupMedalNumListL, @Nullable TextView tvGroupMedalNumListM,
      @Nullable TextView tvGroupMedalNumListR, @Nullable TextView tvGroupNameL,
      @Nullable TextView tvGroupNameListL, @Nullable TextView tvGroupNameListM,
      @Nullable TextView tvGroupNameListR, @Nullable TextView tvGroupNameM,
      @Nullable TextView tvGroupNameR, @Nullable ImageView tvTotalTitle) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params; a caller adding
    // it later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build the root's layout params. attachToRoot stays false
    // so the call returns the inflated root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_pk_rank_total_layout, parent, false);
    // A true attachToParent requires parent to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set just before each lookup, so a break leaves it holding the ID that failed, and no
    // later ID is checked. Example: a layout lacking both tv_group_name_m and tv_total_title exits
    // at the nineteenth of twenty-one checks and reports only tv_group_name_m. The error for
    // tv_total_title appears only after the first ID is restored.
    missingId: {
      id = R.id.group_rank_total;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // class throws ClassCastException at this assignment instead of reaching the null check.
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
      // Assigned as LottieParentView, as are the second and third flag list views below.
      LottieParentView ivGroupAreaFlagListFirst = rootView.findViewById(id);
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
      LottieParentView ivGroupAreaFlagListSecond = rootView.findViewById(id);
      if (ivGroupAreaFlagListSecond == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_list_third;
      LottieParentView ivGroupAreaFlagListThird = rootView.findViewById(id);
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

      // Reached only when all twenty-one lookups found a view of the expected type.
      return new OnlineXolscBusinessViewPkRankTotalLayoutBinding((ConstraintLayout) rootView,
          groupRankTotal, ivGroupAreaFlagL, ivGroupAreaFlagListFirst, ivGroupAreaFlagListL,
          ivGroupAreaFlagListM, ivGroupAreaFlagListR, ivGroupAreaFlagListSecond,
          ivGroupAreaFlagListThird, ivGroupAreaFlagM, ivGroupAreaFlagR, rlOtherRank,
          tvGroupMedalNumListL, tvGroupMedalNumListM, tvGroupMedalNumListR, tvGroupNameL,
          tvGroupNameListL, tvGroupNameListM, tvGroupNameListR, tvGroupNameM, tvGroupNameR,
          tvTotalTitle);
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate see a missing view as NullPointerException and a view of the
    // wrong class as ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the total PK rank layout: a ConstraintLayout root holding 21 views that are looked up once
 * and exposed as final fields. The views include flag images and name texts with L, M and R
 * suffixes, and list-prefixed flag images, name texts and medal-count texts with the same
 * suffixes. There are also three LottieParentView flags named first, second and third, a nested
 * ConstraintLayout, a LinearLayout and a title image. inflate produces the root and calls bind on
 * it, which resolves the 21 ids in a fixed order and throws NullPointerException naming the first
 * absent one.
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

import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.online.incentive.R;

public final class OnlineXolscBusinessViewPkRankTotalLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. All 21 public fields are found from it through findViewById.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupRankTotal;

  @NonNull
  public final ImageView ivGroupAreaFlagL;

  @NonNull
  public final LottieParentView ivGroupAreaFlagListFirst;

  @NonNull
  public final ImageView ivGroupAreaFlagListL;

  @NonNull
  public final ImageView ivGroupAreaFlagListM;

  @NonNull
  public final ImageView ivGroupAreaFlagListR;

  @NonNull
  public final LottieParentView ivGroupAreaFlagListSecond;

  @NonNull
  public final LottieParentView ivGroupAreaFlagListThird;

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
   * Typed as ImageView, so the layout's tv_total_title view must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView tvTotalTitle;

  /**
   * Only bind calls this private constructor. Many parameters share a type, so the argument order
   * at that call must match this parameter list; a swap would still compile and would wire the
   * wrong views to fields.
   */
  private OnlineXolscBusinessViewPkRankTotalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupRankTotal, @NonNull ImageView ivGroupAreaFlagL,
      @NonNull LottieParentView ivGroupAreaFlagListFirst, @NonNull ImageView ivGroupAreaFlagListL,
      @NonNull ImageView ivGroupAreaFlagListM, @NonNull ImageView ivGroupAreaFlagListR,
      @NonNull LottieParentView ivGroupAreaFlagListSecond,
      @NonNull LottieParentView ivGroupAreaFlagListThird, @NonNull ImageView ivGroupAreaFlagM,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The overload without a parent, so the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplied only for layout params, so the returned view is the
    // layout's own root. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_pk_rank_total_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next id before searching, so on a miss id names the failing view. For
    // example, a layout missing only tv_group_name_r passes the first 19 checks and reports
    // tv_group_name_r at the 20th.
    missingId: {
      id = R.id.group_rank_total;
      ConstraintLayout groupRankTotal = rootView.findViewById(id);
      if (groupRankTotal == null) {
        break missingId;
      }

      id = R.id.iv_group_area_flag_l;
      ImageView ivGroupAreaFlagL = rootView.findViewById(id);
      if (ivGroupAreaFlagL == null) {
        break missingId;
      }

      // The first, second and third flags are LottieParentView, unlike the ImageView flags around
      // them. Each lookup's declared type must match the view in the layout, or the assignment
      // throws ClassCastException.
      id = R.id.iv_group_area_flag_list_first;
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

      // The view with id rl_other_rank must be a LinearLayout or a subclass of it for this
      // assignment to succeed.
      id = R.id.rl_other_rank;
      LinearLayout rlOtherRank = rootView.findViewById(id);
      if (rlOtherRank == null) {
        break missingId;
      }

      // The three medal-count texts are checked L, M, R in turn, before any name text. A layout
      // missing both a medal text and a name text therefore reports the medal text.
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

      // This is the last lookup; reaching the constructor call means all 21 ids resolved.
      id = R.id.tv_total_title;
      ImageView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new OnlineXolscBusinessViewPkRankTotalLayoutBinding((ConstraintLayout) rootView,
          groupRankTotal, ivGroupAreaFlagL, ivGroupAreaFlagListFirst, ivGroupAreaFlagListL,
          ivGroupAreaFlagListM, ivGroupAreaFlagListR, ivGroupAreaFlagListSecond,
          ivGroupAreaFlagListThird, ivGroupAreaFlagM, ivGroupAreaFlagR, rlOtherRank,
          tvGroupMedalNumListL, tvGroupMedalNumListM, tvGroupMedalNumListR, tvGroupNameL,
          tvGroupNameListL, tvGroupNameListM, tvGroupNameListR, tvGroupNameM, tvGroupNameR,
          tvTotalTitle);
    }
    // The resource name comes back as package:type/entry. For a missing title the message ends
    // with the package followed by :id/tv_total_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

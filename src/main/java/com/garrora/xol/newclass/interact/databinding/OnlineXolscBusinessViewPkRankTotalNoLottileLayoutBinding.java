/*
 * Binds the views of the layout online_xolsc_business_view_pk_rank_total_no_lottile_layout to
 * typed final fields, so callers reach each view without looking it up themselves. A caller gets
 * an instance from inflate, which builds the layout from its resource and hands the root to bind,
 * or from bind directly on a view tree that already exists. bind looks up twenty-one required
 * views by id under that root and constructs the object only when every one is found; otherwise it
 * throws naming the first id it could not find. The instance holds nothing but references to the
 * root and those views.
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

public final class OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view passed to bind, cast to ConstraintLayout. It is kept
   * private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root rather than being the root itself. Like every public field below,
   * it is final, set once in the constructor, and non-null after a successful bind.
   */
  @NonNull
  public final ConstraintLayout groupRankTotal;

  /**
   * The area-flag images form two sets: three suffixed L, M and R, and six in the List set (L, M,
   * R, First, Second, Third). Each is bound to its own id.
   */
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

  /**
   * Typed as LinearLayout, so the view with id rl_other_rank must be a LinearLayout or a subclass.
   * Otherwise the assignment from findViewById in bind fails with ClassCastException.
   */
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
   * Typed as ImageView, not TextView. bind casts the view with id tv_total_title to ImageView, so
   * only image calls apply to this field.
   */
  @NonNull
  public final ImageView tvTotalTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found. Arguments must
   * follow the order used in bind: many share a type, so a swap would still compile and bind the
   * wrong view.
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
   * Fulfils ViewBinding by returning the root stored at construction; this is the view a caller
   * adds to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   * The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, and attaching is done by hand below. A
   * non-null parent still supplies layout params for the root during inflation. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_business_view_pk_rank_total_no_lottile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root may already sit inside parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing; id then holds that view's ID.
    int id;
    // Labelled block: each failed lookup breaks to the throw below, and full success returns from
    // inside the block. Control reaches the throw only when a view is missing.
    missingId: {
      // Lookups run in this fixed order. For example, if both group_rank_total and tv_total_title
      // were absent, the error names group_rank_total, because it is checked first.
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

      // The cast assumes the root is a ConstraintLayout. A root of any other type fails here with
      // ClassCastException even after all twenty-one lookups succeed.
      return new OnlineXolscBusinessViewPkRankTotalNoLottileLayoutBinding((ConstraintLayout) rootView,
          groupRankTotal, ivGroupAreaFlagL, ivGroupAreaFlagListFirst, ivGroupAreaFlagListL,
          ivGroupAreaFlagListM, ivGroupAreaFlagListR, ivGroupAreaFlagListSecond,
          ivGroupAreaFlagListThird, ivGroupAreaFlagM, ivGroupAreaFlagR, rlOtherRank,
          tvGroupMedalNumListL, tvGroupMedalNumListM, tvGroupMedalNumListR, tvGroupNameL,
          tvGroupNameListL, tvGroupNameListM, tvGroupNameListR, tvGroupNameM, tvGroupNameR,
          tvTotalTitle);
    }
    // Converts the integer id into its full resource name, of the form package:id/entry (for
    // example ending in id/tv_total_title), so the message names the view instead of showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding failure surfaces as a NullPointerException, so a caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

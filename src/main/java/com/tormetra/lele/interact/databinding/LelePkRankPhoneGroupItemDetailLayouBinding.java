/*
 * Gives typed access to the views of the phone group PK rank detail item. It declares the same
 * fields, in the same lookup order, as LelePkRankGroupItemDetailLayouBinding, but it inflates
 * lele_pk_rank_phone_group_item_detail_layou, so both layouts must hold these ids with the same
 * view types. Both inflate overloads end in bind. bind checks each id in turn and only then calls
 * the private constructor, so no field is ever null. The first id that is not found ends binding
 * with a NullPointerException that names it.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LelePkRankPhoneGroupItemDetailLayouBinding implements ViewBinding {
  /**
   * Root of the phone layout, which getRoot returns after bind has cast it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupPkResult;

  @NonNull
  public final ConstraintLayout flLayoutGroup;

  @NonNull
  public final ConstraintLayout groupInfo;

  @NonNull
  public final ConstraintLayout groupInfoDiv;

  @NonNull
  public final View holderLeftDiv;

  @NonNull
  public final View holderRightDiv;

  /**
   * Declared as a ConstraintLayout, so in the phone layout iv_group_flag must be one as well;
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivGroupFlag;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final ImageView ivGroupLeveIcon;

  @NonNull
  public final View rankDiv;

  @NonNull
  public final View rankSpenceDiv;

  /**
   * Bound as found in the layout; this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvStu;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupPkResult;

  @NonNull
  public final TextView tvGroupPkUsedTime;

  /**
   * Private so that only bind creates instances, once all fifteen views have been found.
   */
  private LelePkRankPhoneGroupItemDetailLayouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupPkResult, @NonNull ConstraintLayout flLayoutGroup,
      @NonNull ConstraintLayout groupInfo, @NonNull ConstraintLayout groupInfoDiv,
      @NonNull View holderLeftDiv, @NonNull View holderRightDiv,
      @NonNull ConstraintLayout ivGroupFlag, @NonNull ImageView ivGroupIcon,
      @NonNull ImageView ivGroupLeveIcon, @NonNull View rankDiv, @NonNull View rankSpenceDiv,
      @NonNull RecyclerView rvStu, @NonNull TextView tvGroupName, @NonNull TextView tvGroupPkResult,
      @NonNull TextView tvGroupPkUsedTime) {
    this.rootView = rootView;
    this.clGroupPkResult = clGroupPkResult;
    this.flLayoutGroup = flLayoutGroup;
    this.groupInfo = groupInfo;
    this.groupInfoDiv = groupInfoDiv;
    this.holderLeftDiv = holderLeftDiv;
    this.holderRightDiv = holderRightDiv;
    this.ivGroupFlag = ivGroupFlag;
    this.ivGroupIcon = ivGroupIcon;
    this.ivGroupLeveIcon = ivGroupLeveIcon;
    this.rankDiv = rankDiv;
    this.rankSpenceDiv = rankSpenceDiv;
    this.rvStu = rvStu;
    this.tvGroupName = tvGroupName;
    this.tvGroupPkResult = tvGroupPkResult;
    this.tvGroupPkUsedTime = tvGroupPkUsedTime;
  }

  /**
   * Returns the root that was handed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides later where the root goes.
   */
  @NonNull
  public static LelePkRankPhoneGroupItemDetailLayouBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it, since
   * attachToRoot is always false. When attachToParent is true, the parent must be non-null,
   * because addView is then called on it.
   */
  @NonNull
  public static LelePkRankPhoneGroupItemDetailLayouBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_pk_rank_phone_group_item_detail_layou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated from the phone layout, or from any layout that holds the same ids
   * with matching view types.
   */
  @NonNull
  public static LelePkRankPhoneGroupItemDetailLayouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break reports that exact view. For example, if rv_stu
    // is missing, id equals R.id.rv_stu and the three text views after it are never looked up.
    missingId: {
      id = R.id.cl_group_pk_result;
      ConstraintLayout clGroupPkResult = rootView.findViewById(id);
      if (clGroupPkResult == null) {
        break missingId;
      }

      id = R.id.fl_layout_group;
      ConstraintLayout flLayoutGroup = rootView.findViewById(id);
      if (flLayoutGroup == null) {
        break missingId;
      }

      id = R.id.group_info;
      ConstraintLayout groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.group_info_div;
      ConstraintLayout groupInfoDiv = rootView.findViewById(id);
      if (groupInfoDiv == null) {
        break missingId;
      }

      id = R.id.holder_left_div;
      View holderLeftDiv = rootView.findViewById(id);
      if (holderLeftDiv == null) {
        break missingId;
      }

      id = R.id.holder_right_div;
      View holderRightDiv = rootView.findViewById(id);
      if (holderRightDiv == null) {
        break missingId;
      }

      id = R.id.iv_group_flag;
      ConstraintLayout ivGroupFlag = rootView.findViewById(id);
      if (ivGroupFlag == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.iv_group_leve_icon;
      ImageView ivGroupLeveIcon = rootView.findViewById(id);
      if (ivGroupLeveIcon == null) {
        break missingId;
      }

      id = R.id.rank_div;
      View rankDiv = rootView.findViewById(id);
      if (rankDiv == null) {
        break missingId;
      }

      id = R.id.rank_spence_div;
      View rankSpenceDiv = rootView.findViewById(id);
      if (rankSpenceDiv == null) {
        break missingId;
      }

      id = R.id.rv_stu;
      RecyclerView rvStu = rootView.findViewById(id);
      if (rvStu == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_pk_result;
      TextView tvGroupPkResult = rootView.findViewById(id);
      if (tvGroupPkResult == null) {
        break missingId;
      }

      id = R.id.tv_group_pk_used_time;
      TextView tvGroupPkUsedTime = rootView.findViewById(id);
      if (tvGroupPkUsedTime == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LelePkRankPhoneGroupItemDetailLayouBinding((ConstraintLayout) rootView,
          clGroupPkResult, flLayoutGroup, groupInfo, groupInfoDiv, holderLeftDiv, holderRightDiv,
          ivGroupFlag, ivGroupIcon, ivGroupLeveIcon, rankDiv, rankSpenceDiv, rvStu, tvGroupName,
          tvGroupPkResult, tvGroupPkUsedTime);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

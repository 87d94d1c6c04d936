/*
 * Gives typed access to the praise view layout: five ConstraintLayout sections, three ImageViews,
 * two RecyclerViews and two TextViews, plus the root exposed a second time as pkPraiseRoot.
 * inflate produces the tree and defers to bind, which resolves each child id in turn, stops at the
 * first absent one and throws with its resource name. pkPraiseRoot is not looked up like the other
 * children, so it and getRoot return the same object.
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

public final class LelePkPraiseViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMidLayout;

  @NonNull
  public final ConstraintLayout clPraiseGroupPkResult;

  @NonNull
  public final ConstraintLayout clStuQueList;

  /**
   * ivGroupFlag, like ivPkTitleTop, is typed as ConstraintLayout rather than ImageView, so
   * ImageView methods are not available on it directly.
   */
  @NonNull
  public final ConstraintLayout ivGroupFlag;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final ImageView ivGroupLeveIcon;

  @NonNull
  public final ImageView ivPkTitle;

  @NonNull
  public final ConstraintLayout ivPkTitleTop;

  /**
   * Aliases rootView; assigning through one affects the other because both refer to a single view.
   */
  @NonNull
  public final ConstraintLayout pkPraiseRoot;

  @NonNull
  public final RecyclerView rvPkList;

  @NonNull
  public final RecyclerView rvStuQueList;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupPkResult;

  private LelePkPraiseViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMidLayout, @NonNull ConstraintLayout clPraiseGroupPkResult,
      @NonNull ConstraintLayout clStuQueList, @NonNull ConstraintLayout ivGroupFlag,
      @NonNull ImageView ivGroupIcon, @NonNull ImageView ivGroupLeveIcon,
      @NonNull ImageView ivPkTitle, @NonNull ConstraintLayout ivPkTitleTop,
      @NonNull ConstraintLayout pkPraiseRoot, @NonNull RecyclerView rvPkList,
      @NonNull RecyclerView rvStuQueList, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupPkResult) {
    this.rootView = rootView;
    this.clMidLayout = clMidLayout;
    this.clPraiseGroupPkResult = clPraiseGroupPkResult;
    this.clStuQueList = clStuQueList;
    this.ivGroupFlag = ivGroupFlag;
    this.ivGroupIcon = ivGroupIcon;
    this.ivGroupLeveIcon = ivGroupLeveIcon;
    this.ivPkTitle = ivPkTitle;
    this.ivPkTitleTop = ivPkTitleTop;
    this.pkPraiseRoot = pkPraiseRoot;
    this.rvPkList = rvPkList;
    this.rvStuQueList = rvStuQueList;
    this.tvGroupName = tvGroupName;
    this.tvGroupPkResult = tvGroupPkResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePkPraiseViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkPraiseViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, with params taken from the
    // parent. The manual addView attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_pk_praise_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkPraiseViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so an early break leaves id holding the view that was
    // not found. For example, a layout without rv_stu_que_list exits after rv_pk_list succeeds and
    // reports rv_stu_que_list.
    missingId: {
      id = R.id.cl_mid_layout;
      ConstraintLayout clMidLayout = rootView.findViewById(id);
      if (clMidLayout == null) {
        break missingId;
      }

      id = R.id.cl_praise_group_pk_result;
      ConstraintLayout clPraiseGroupPkResult = rootView.findViewById(id);
      if (clPraiseGroupPkResult == null) {
        break missingId;
      }

      id = R.id.cl_stu_que_list;
      ConstraintLayout clStuQueList = rootView.findViewById(id);
      if (clStuQueList == null) {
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

      id = R.id.iv_pk_title;
      ImageView ivPkTitle = rootView.findViewById(id);
      if (ivPkTitle == null) {
        break missingId;
      }

      id = R.id.iv_pk_title_top;
      ConstraintLayout ivPkTitleTop = rootView.findViewById(id);
      if (ivPkTitleTop == null) {
        break missingId;
      }

      // The layout root itself carries the pk_praise_root id.
      ConstraintLayout pkPraiseRoot = (ConstraintLayout) rootView;

      // id is not reassigned for the root. If the root is not a ConstraintLayout, the cast just
      // above throws ClassCastException instead of the missing-id exception, and no later lookups
      // run.
      id = R.id.rv_pk_list;
      RecyclerView rvPkList = rootView.findViewById(id);
      if (rvPkList == null) {
        break missingId;
      }

      id = R.id.rv_stu_que_list;
      // The RecyclerViews are only located here. bind attaches no adapter or layout manager, so
      // callers must set those before the lists show items.
      RecyclerView rvStuQueList = rootView.findViewById(id);
      if (rvStuQueList == null) {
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

      // The root reference is passed twice, once as rootView and once as pkPraiseRoot.
      return new LelePkPraiseViewLayoutBinding((ConstraintLayout) rootView, clMidLayout,
          clPraiseGroupPkResult, clStuQueList, ivGroupFlag, ivGroupIcon, ivGroupLeveIcon, ivPkTitle,
          ivPkTitleTop, pkPraiseRoot, rvPkList, rvStuQueList, tvGroupName, tvGroupPkResult);
    }
    // getResourceName converts the integer id left by the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

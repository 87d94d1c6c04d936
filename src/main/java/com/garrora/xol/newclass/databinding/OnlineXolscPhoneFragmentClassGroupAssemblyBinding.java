/*
 * Maps the online_xolsc_phone_fragment_class_group_assembly layout onto nineteen typed child views
 * under a ConstraintLayout root. They are two ConstraintLayouts, two Guidelines, five GroupViews,
 * seven ImageViews, two TALLottieAnimationViews and a TextView. inflate builds the tree and
 * delegates to bind, which looks up all nineteen ids sorted by id name and constructs the binding
 * only if every one resolves. Fields are public and final, so callers read them directly, and the
 * root is reached through getRoot.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.classassembly.view.GroupView;

public final class OnlineXolscPhoneFragmentClassGroupAssemblyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flagContainer;

  /**
   * Guideline is a ConstraintLayout helper view, but it is still found by id and must be present
   * like any other child.
   */
  @NonNull
  public final Guideline glHorizontalCenter;

  @NonNull
  public final Guideline glVerticalCenter;

  /**
   * The five GroupView fields are declared in alphabetical name order (five, four, one, three,
   * two), not numeric order, and bind looks them up in that same order.
   */
  @NonNull
  public final GroupView groupFive;

  @NonNull
  public final GroupView groupFour;

  /**
   * Unlike the other group_ fields, this one is typed as a plain ConstraintLayout rather than a
   * GroupView.
   */
  @NonNull
  public final ConstraintLayout groupMine;

  @NonNull
  public final GroupView groupOne;

  @NonNull
  public final GroupView groupThree;

  @NonNull
  public final GroupView groupTwo;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivFlagBg;

  /**
   * ivMem1 to ivMem4 are four separate ImageViews with ids iv_mem1 to iv_mem4. Each is required,
   * so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivMem1;

  @NonNull
  public final ImageView ivMem2;

  @NonNull
  public final ImageView ivMem3;

  @NonNull
  public final ImageView ivMem4;

  @NonNull
  public final ImageView ivMine;

  /**
   * Two TALLottieAnimationView references, for lav_assemble_in and lav_assemble_out; the type is
   * imported from the base business view package.
   */
  @NonNull
  public final TALLottieAnimationView lavAssembleIn;

  @NonNull
  public final TALLottieAnimationView lavAssembleOut;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private constructor with one argument per field, in field order. Only bind calls it, after all
   * nineteen lookups succeed.
   */
  private OnlineXolscPhoneFragmentClassGroupAssemblyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flagContainer, @NonNull Guideline glHorizontalCenter,
      @NonNull Guideline glVerticalCenter, @NonNull GroupView groupFive,
      @NonNull GroupView groupFour, @NonNull ConstraintLayout groupMine,
      @NonNull GroupView groupOne, @NonNull GroupView groupThree, @NonNull GroupView groupTwo,
      @NonNull ImageView ivFlag, @NonNull ImageView ivFlagBg, @NonNull ImageView ivMem1,
      @NonNull ImageView ivMem2, @NonNull ImageView ivMem3, @NonNull ImageView ivMem4,
      @NonNull ImageView ivMine, @NonNull TALLottieAnimationView lavAssembleIn,
      @NonNull TALLottieAnimationView lavAssembleOut, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.flagContainer = flagContainer;
    this.glHorizontalCenter = glHorizontalCenter;
    this.glVerticalCenter = glVerticalCenter;
    this.groupFive = groupFive;
    this.groupFour = groupFour;
    this.groupMine = groupMine;
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.ivFlag = ivFlag;
    this.ivFlagBg = ivFlagBg;
    this.ivMem1 = ivMem1;
    this.ivMem2 = ivMem2;
    this.ivMem3 = ivMem3;
    this.ivMem4 = ivMem4;
    this.ivMine = ivMine;
    this.lavAssembleIn = lavAssembleIn;
    this.lavAssembleOut = lavAssembleOut;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentClassGroupAssemblyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentClassGroupAssemblyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root itself. The caller's flag is
    // honoured by the explicit addView below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_class_group_assembly, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentClassGroupAssemblyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first failed lookup ends the block, so later ids are never queried. For example, if
      // flag_container and tv_group_name are both missing, only flag_container is reported.
      id = R.id.flag_container;
      ConstraintLayout flagContainer = rootView.findViewById(id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.gl_horizontal_center;
      Guideline glHorizontalCenter = rootView.findViewById(id);
      if (glHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.gl_vertical_center;
      Guideline glVerticalCenter = rootView.findViewById(id);
      if (glVerticalCenter == null) {
        break missingId;
      }

      id = R.id.group_five;
      GroupView groupFive = rootView.findViewById(id);
      if (groupFive == null) {
        break missingId;
      }

      id = R.id.group_four;
      GroupView groupFour = rootView.findViewById(id);
      if (groupFour == null) {
        break missingId;
      }

      // The view at group_mine must be a ConstraintLayout or a subclass. Otherwise the
      // assignment's cast throws ClassCastException instead of reaching the missing-id path.
      id = R.id.group_mine;
      ConstraintLayout groupMine = rootView.findViewById(id);
      if (groupMine == null) {
        break missingId;
      }

      id = R.id.group_one;
      GroupView groupOne = rootView.findViewById(id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_three;
      GroupView groupThree = rootView.findViewById(id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.group_two;
      GroupView groupTwo = rootView.findViewById(id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_flag_bg;
      ImageView ivFlagBg = rootView.findViewById(id);
      if (ivFlagBg == null) {
        break missingId;
      }

      id = R.id.iv_mem1;
      ImageView ivMem1 = rootView.findViewById(id);
      if (ivMem1 == null) {
        break missingId;
      }

      id = R.id.iv_mem2;
      ImageView ivMem2 = rootView.findViewById(id);
      if (ivMem2 == null) {
        break missingId;
      }

      id = R.id.iv_mem3;
      ImageView ivMem3 = rootView.findViewById(id);
      if (ivMem3 == null) {
        break missingId;
      }

      id = R.id.iv_mem4;
      ImageView ivMem4 = rootView.findViewById(id);
      if (ivMem4 == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.lav_assemble_in;
      TALLottieAnimationView lavAssembleIn = rootView.findViewById(id);
      if (lavAssembleIn == null) {
        break missingId;
      }

      id = R.id.lav_assemble_out;
      TALLottieAnimationView lavAssembleOut = rootView.findViewById(id);
      if (lavAssembleOut == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; the nineteen children are passed in
      // constructor order.
      return new OnlineXolscPhoneFragmentClassGroupAssemblyBinding((ConstraintLayout) rootView,
          flagContainer, glHorizontalCenter, glVerticalCenter, groupFive, groupFour, groupMine,
          groupOne, groupThree, groupTwo, ivFlag, ivFlagBg, ivMem1, ivMem2, ivMem3, ivMem4, ivMine,
          lavAssembleIn, lavAssembleOut, tvGroupName);
    }
    // Reached only by a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

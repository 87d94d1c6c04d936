/*
 * Gives typed access to the views of the online_xolsc_pad_fragment_class_group_assembly layout, so
 * callers don't have to look them up by id. An instance comes either from inflate, which builds
 * the layout and passes its root to bind, or from calling bind directly on a root that already
 * exists. bind looks up all eighteen child views in a fixed order and stops at the first one that
 * is absent. It calls the private constructor only after every lookup succeeds, so each public
 * field of a returned instance is non-null. The instance holds no other state.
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

public final class OnlineXolscPadFragmentClassGroupAssemblyBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glHorizontalCenter;

  @NonNull
  public final Guideline glVerticalCenter;

  /**
   * groupOne through groupFive are each bound from their own id as GroupView, while groupMine
   * below is typed as a plain ConstraintLayout, so GroupView methods cannot be called on it.
   */
  @NonNull
  public final GroupView groupFive;

  @NonNull
  public final GroupView groupFour;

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
   * ivMem1 to ivMem4 come from four separate ids; if any one of them is absent, bind throws and no
   * instance is created.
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
   * Both animation views are required ids, checked in the order lav_assemble_in and then
   * lav_assemble_out.
   */
  @NonNull
  public final TALLottieAnimationView lavAssembleIn;

  @NonNull
  public final TALLottieAnimationView lavAssembleOut;

  @NonNull
  public final TextView tvGroupName;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument; the constructor itself does no checks.
   */
  private OnlineXolscPadFragmentClassGroupAssemblyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glHorizontalCenter, @NonNull Guideline glVerticalCenter,
      @NonNull GroupView groupFive, @NonNull GroupView groupFour,
      @NonNull ConstraintLayout groupMine, @NonNull GroupView groupOne,
      @NonNull GroupView groupThree, @NonNull GroupView groupTwo, @NonNull ImageView ivFlag,
      @NonNull ImageView ivFlagBg, @NonNull ImageView ivMem1, @NonNull ImageView ivMem2,
      @NonNull ImageView ivMem3, @NonNull ImageView ivMem4, @NonNull ImageView ivMine,
      @NonNull TALLottieAnimationView lavAssembleIn,
      @NonNull TALLottieAnimationView lavAssembleOut, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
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

  /**
   * Passing a null parent means the root's layout params are not resolved against any container,
   * and the view stays detached.
   */
  @NonNull
  public static OnlineXolscPadFragmentClassGroupAssemblyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadFragmentClassGroupAssemblyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root that suit
    // it; the false keeps the view detached, leaving attachment to the attachToParent branch.
    View root = inflater.inflate(R.layout.online_xolsc_pad_fragment_class_group_assembly, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the instance wraps the same root whether or not it was added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadFragmentClassGroupAssemblyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in this order, so when several views are absent only the first one is
    // reported. For example, if iv_mem1 and iv_mem3 are both absent, the exception names iv_mem1.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new OnlineXolscPadFragmentClassGroupAssemblyBinding((ConstraintLayout) rootView,
          glHorizontalCenter, glVerticalCenter, groupFive, groupFour, groupMine, groupOne,
          groupThree, groupTwo, ivFlag, ivFlagBg, ivMem1, ivMem2, ivMem3, ivMem4, ivMine,
          lavAssembleIn, lavAssembleOut, tvGroupName);
    }
    // Execution reaches this line only through a break, so id holds the id of the absent view;
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

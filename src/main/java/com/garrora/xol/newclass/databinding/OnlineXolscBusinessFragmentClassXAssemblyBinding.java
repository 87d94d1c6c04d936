/*
 * Holds typed references to the fourteen child views of the class assembly layout, whose root is a
 * ConstraintLayout, so callers reach them as fields instead of repeated lookups. Either inflate
 * method creates the layout and hands the new root to bind. bind looks up each child by id and
 * stops at the first one not found, throwing a NullPointerException that names it. Otherwise it
 * passes all of them to the private constructor. Because bind is the only caller of that
 * constructor, every instance has all fields set to views found under the root.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.classassembly.view.AssemblyXHeadView;

public final class OnlineXolscBusinessFragmentClassXAssemblyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssemblyXHeadView fmMineHead;

  @NonNull
  public final AssemblyXHeadView headNormalFour;

  @NonNull
  public final AssemblyXHeadView headNormalOne;

  @NonNull
  public final AssemblyXHeadView headNormalThree;

  @NonNull
  public final AssemblyXHeadView headNormalTwo;

  @NonNull
  public final AssemblyXHeadView headSmallFive;

  @NonNull
  public final AssemblyXHeadView headSmallFour;

  @NonNull
  public final AssemblyXHeadView headSmallOne;

  @NonNull
  public final AssemblyXHeadView headSmallSix;

  @NonNull
  public final AssemblyXHeadView headSmallThree;

  @NonNull
  public final AssemblyXHeadView headSmallTwo;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TALLottieAnimationView lavAssembleXIn;

  @NonNull
  public final TALLottieAnimationView lavAssembleXOut;

  /**
   * Private, so bind, after its null checks, is the only way to build an instance; it stores each
   * reference without checking it again.
   */
  private OnlineXolscBusinessFragmentClassXAssemblyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssemblyXHeadView fmMineHead, @NonNull AssemblyXHeadView headNormalFour,
      @NonNull AssemblyXHeadView headNormalOne, @NonNull AssemblyXHeadView headNormalThree,
      @NonNull AssemblyXHeadView headNormalTwo, @NonNull AssemblyXHeadView headSmallFive,
      @NonNull AssemblyXHeadView headSmallFour, @NonNull AssemblyXHeadView headSmallOne,
      @NonNull AssemblyXHeadView headSmallSix, @NonNull AssemblyXHeadView headSmallThree,
      @NonNull AssemblyXHeadView headSmallTwo, @NonNull ImageView ivTitle,
      @NonNull TALLottieAnimationView lavAssembleXIn, @NonNull TALLottieAnimationView lavAssembleXOut) {
    this.rootView = rootView;
    this.fmMineHead = fmMineHead;
    this.headNormalFour = headNormalFour;
    this.headNormalOne = headNormalOne;
    this.headNormalThree = headNormalThree;
    this.headNormalTwo = headNormalTwo;
    this.headSmallFive = headSmallFive;
    this.headSmallFour = headSmallFour;
    this.headSmallOne = headSmallOne;
    this.headSmallSix = headSmallSix;
    this.headSmallThree = headSmallThree;
    this.headSmallTwo = headSmallTwo;
    this.ivTitle = ivTitle;
    this.lavAssembleXIn = lavAssembleXIn;
    this.lavAssembleXOut = lavAssembleXOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentClassXAssemblyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against any container; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentClassXAssemblyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters for that
    // parent type without adding the view yet. Attaching is done just below, so bind always
    // receives the layout root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_class_x_assembly, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentClassXAssemblyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in field order, and findViewById searches the root and all its descendants, so
    // the order decides which id is reported when several are missing. Example: if head_small_one
    // and iv_title are both absent, the first seven lookups succeed, the break leaves id at
    // head_small_one, and only that name appears in the exception.
    missingId: {
      id = R.id.fm_mine_head;
      AssemblyXHeadView fmMineHead = rootView.findViewById(id);
      if (fmMineHead == null) {
        break missingId;
      }

      id = R.id.head_normal_four;
      AssemblyXHeadView headNormalFour = rootView.findViewById(id);
      if (headNormalFour == null) {
        break missingId;
      }

      id = R.id.head_normal_one;
      AssemblyXHeadView headNormalOne = rootView.findViewById(id);
      if (headNormalOne == null) {
        break missingId;
      }

      id = R.id.head_normal_three;
      AssemblyXHeadView headNormalThree = rootView.findViewById(id);
      if (headNormalThree == null) {
        break missingId;
      }

      id = R.id.head_normal_two;
      AssemblyXHeadView headNormalTwo = rootView.findViewById(id);
      if (headNormalTwo == null) {
        break missingId;
      }

      id = R.id.head_small_five;
      AssemblyXHeadView headSmallFive = rootView.findViewById(id);
      if (headSmallFive == null) {
        break missingId;
      }

      id = R.id.head_small_four;
      AssemblyXHeadView headSmallFour = rootView.findViewById(id);
      if (headSmallFour == null) {
        break missingId;
      }

      id = R.id.head_small_one;
      AssemblyXHeadView headSmallOne = rootView.findViewById(id);
      if (headSmallOne == null) {
        break missingId;
      }

      id = R.id.head_small_six;
      AssemblyXHeadView headSmallSix = rootView.findViewById(id);
      if (headSmallSix == null) {
        break missingId;
      }

      id = R.id.head_small_three;
      AssemblyXHeadView headSmallThree = rootView.findViewById(id);
      if (headSmallThree == null) {
        break missingId;
      }

      id = R.id.head_small_two;
      AssemblyXHeadView headSmallTwo = rootView.findViewById(id);
      if (headSmallTwo == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lav_assemble_x_in;
      TALLottieAnimationView lavAssembleXIn = rootView.findViewById(id);
      if (lavAssembleXIn == null) {
        break missingId;
      }

      id = R.id.lav_assemble_x_out;
      TALLottieAnimationView lavAssembleXOut = rootView.findViewById(id);
      if (lavAssembleXOut == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once every child has been found.
      return new OnlineXolscBusinessFragmentClassXAssemblyBinding((ConstraintLayout) rootView,
          fmMineHead, headNormalFour, headNormalOne, headNormalThree, headNormalTwo, headSmallFive,
          headSmallFour, headSmallOne, headSmallSix, headSmallThree, headSmallTwo, ivTitle,
          lavAssembleXIn, lavAssembleXOut);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message; this line is reached only through a break, so id always holds the lookup that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine child views of a student-area group item inside a
 * ConstraintLayout root. They are a LottieParentView, two TALLottieAnimationViews, an RCImageView,
 * two ImageViews, a LinearLayout and two FrameLayouts. inflate builds the view tree and calls
 * bind. bind requires every child, checks them in a fixed order and passes them to the private
 * constructor. The fields never change after construction, so callers can keep the holder and use
 * its fields instead of calling findViewById again.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.newclass.online.ui.rclayout.RCImageView;

public final class OnlineXolscBusinessItemStudentAreaGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LottieParentView, a different type from the two TALLottieAnimationView fields
   * below. The cast in bind depends on the view with this id being that class.
   */
  @NonNull
  public final LottieParentView animationViewCoinAdd;

  @NonNull
  public final TALLottieAnimationView animationViewStudentIn;

  @NonNull
  public final TALLottieAnimationView animationViewStudentOut;

  @NonNull
  public final RCImageView ivItemGroupHead;

  @NonNull
  public final ImageView ivItemMask;

  @NonNull
  public final ImageView ivWinNum;

  @NonNull
  public final LinearLayout layoutItemGroupAnswer;

  @NonNull
  public final FrameLayout layoutItemGroupVideo;

  /**
   * This is a FrameLayout, like layoutItemGroupVideo. The two are separate views, found by
   * different ids.
   */
  @NonNull
  public final FrameLayout tvFrameItemGroupAreaVideo;

  private OnlineXolscBusinessItemStudentAreaGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieParentView animationViewCoinAdd,
      @NonNull TALLottieAnimationView animationViewStudentIn,
      @NonNull TALLottieAnimationView animationViewStudentOut,
      @NonNull RCImageView ivItemGroupHead, @NonNull ImageView ivItemMask, @NonNull ImageView ivWinNum,
      @NonNull LinearLayout layoutItemGroupAnswer, @NonNull FrameLayout layoutItemGroupVideo,
      @NonNull FrameLayout tvFrameItemGroupAreaVideo) {
    this.rootView = rootView;
    this.animationViewCoinAdd = animationViewCoinAdd;
    this.animationViewStudentIn = animationViewStudentIn;
    this.animationViewStudentOut = animationViewStudentOut;
    this.ivItemGroupHead = ivItemGroupHead;
    this.ivItemMask = ivItemMask;
    this.ivWinNum = ivWinNum;
    this.layoutItemGroupAnswer = layoutItemGroupAnswer;
    this.layoutItemGroupVideo = layoutItemGroupVideo;
    this.tvFrameItemGroupAreaVideo = tvFrameItemGroupAreaVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessItemStudentAreaGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout parameters
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessItemStudentAreaGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, addView does it
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_business_item_student_area_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessItemStudentAreaGroupBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups below run in order and stop at the first null. For example, if the three
    // animation views and iv_item_group_head are found but iv_item_mask is not, id holds
    // iv_item_mask at the break, and the four later views are never searched.
    missingId: {
      id = R.id.animation_view_coin_add;
      // Each cast assumes the view with this id is the declared class or a subclass. A view of
      // another class throws ClassCastException here, not the NullPointerException below.
      LottieParentView animationViewCoinAdd = (LottieParentView) rootView.findViewById(id);
      if (animationViewCoinAdd == null) {
        break missingId;
      }

      id = R.id.animation_view_student_in;
      TALLottieAnimationView animationViewStudentIn = (TALLottieAnimationView) rootView.findViewById(id);
      if (animationViewStudentIn == null) {
        break missingId;
      }

      id = R.id.animation_view_student_out;
      TALLottieAnimationView animationViewStudentOut = (TALLottieAnimationView) rootView.findViewById(id);
      if (animationViewStudentOut == null) {
        break missingId;
      }

      id = R.id.iv_item_group_head;
      RCImageView ivItemGroupHead = (RCImageView) rootView.findViewById(id);
      if (ivItemGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_item_mask;
      ImageView ivItemMask = (ImageView) rootView.findViewById(id);
      if (ivItemMask == null) {
        break missingId;
      }

      id = R.id.iv_winNum;
      ImageView ivWinNum = (ImageView) rootView.findViewById(id);
      if (ivWinNum == null) {
        break missingId;
      }

      id = R.id.layout_item_group_answer;
      LinearLayout layoutItemGroupAnswer = (LinearLayout) rootView.findViewById(id);
      if (layoutItemGroupAnswer == null) {
        break missingId;
      }

      id = R.id.layout_item_group_video;
      FrameLayout layoutItemGroupVideo = (FrameLayout) rootView.findViewById(id);
      if (layoutItemGroupVideo == null) {
        break missingId;
      }

      id = R.id.tv_frame_item_group_area_video;
      FrameLayout tvFrameItemGroupAreaVideo = (FrameLayout) rootView.findViewById(id);
      if (tvFrameItemGroupAreaVideo == null) {
        break missingId;
      }

      // The root is cast rather than found. A root that is not a ConstraintLayout throws
      // ClassCastException even after all nine children were found.
      return new OnlineXolscBusinessItemStudentAreaGroupBinding((ConstraintLayout) rootView,
          animationViewCoinAdd, animationViewStudentIn, animationViewStudentOut, ivItemGroupHead,
          ivItemMask, ivWinNum, layoutItemGroupAnswer, layoutItemGroupVideo,
          tvFrameItemGroupAreaVideo);
    }
    // The message uses the resource name of the id left from the failed lookup, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

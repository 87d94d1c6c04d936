/*
 * Wraps the like-card layout by finding its seven child views under a ConstraintLayout root and
 * holding them in final fields, so callers reach them without searching again. Both inflate
 * overloads inflate the layout and then pass the root to bind, where all lookups and checks
 * happen. bind throws NullPointerException naming the first id it cannot find, and casts the root
 * to ConstraintLayout. Once built, the binding's fields never change.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;
import com.garrora.xol.online.incentive.R;

public final class OnlineXolscBusinessViewCardLikeBinding implements ViewBinding {
  /**
   * Kept private so that callers reach the root only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RoundedImageView ivNormalHead;

  @NonNull
  public final TALLottieAnimationView lavLike;

  @NonNull
  public final TextView tvTutorName;

  private OnlineXolscBusinessViewCardLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FrameLayout flLike, @NonNull ImageView ivFlag,
      @NonNull ImageView ivLike, @NonNull RoundedImageView ivNormalHead,
      @NonNull TALLottieAnimationView lavLike, @NonNull TextView tvTutorName) {
    this.rootView = rootView;
    this.divider = divider;
    this.flLike = flLike;
    this.ivFlag = ivFlag;
    this.ivLike = ivLike;
    this.ivNormalHead = ivNormalHead;
    this.lavLike = lavLike;
    this.tvTutorName = tvTutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewCardLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so layout_ attributes on
    // the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, but parent is still passed
    // so the root's layout params are built for it. The addView below does the attaching, and a
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_card_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardLikeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so breaking out reports exactly the view that failed. For
    // example, with fl_like absent the search stops right after divider and the message names
    // fl_like.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout flLike = rootView.findViewById(id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_normal_head;
      RoundedImageView ivNormalHead = rootView.findViewById(id);
      if (ivNormalHead == null) {
        break missingId;
      }

      id = R.id.lav_like;
      TALLottieAnimationView lavLike = rootView.findViewById(id);
      if (lavLike == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tvTutorName = rootView.findViewById(id);
      if (tvTutorName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even after every
      // lookup has succeeded.
      return new OnlineXolscBusinessViewCardLikeBinding((ConstraintLayout) rootView, divider,
          flLike, ivFlag, ivLike, ivNormalHead, lavLike, tvTutorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

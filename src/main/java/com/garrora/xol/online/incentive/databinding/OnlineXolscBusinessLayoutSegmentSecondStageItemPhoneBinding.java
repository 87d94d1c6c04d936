/*
 * Binds the phone form of the second-stage segment item: a FrameLayout root holding a cup image, a
 * flag image, a container, a header RelativeLayout and a team name text. It uses the same ids as
 * the non-phone item but types iv_cup as an ImageView, so code needing the animation type on
 * iv_cup has to handle the two bindings separately. Every path ends in bind, which returns only
 * once all five lookups succeed.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.incentive.R;

@SuppressWarnings("all")
public final class OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout llHeadContainer;

  @NonNull
  public final TextView tvTeamName;

  private OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCup, @NonNull ImageView ivFlag, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout llHeadContainer, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivCup = ivCup;
    this.ivFlag = ivFlag;
    this.llContainer = llContainer;
    this.llHeadContainer = llHeadContainer;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent layout params; the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates detached so the returned view is this layout's root, then attaches only on request.
    // root may be null only when attachToRoot is false.
    View view = inflater.inflate(R.layout.online_xolsc_business_layout_segment_second_stage_item_phone, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cup;
      ImageView ivCup = rootView.findViewById(id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_head_Container;
      RelativeLayout llHeadContainer = rootView.findViewById(id);
      if (llHeadContainer == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout, so a layout whose root is another type fails here
      // even though all children were found.
      return new OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding((FrameLayout) rootView,
          ivCup, ivFlag, llContainer, llHeadContainer, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the second-stage segment item layout: a FrameLayout root with an animated cup, a flag
 * image, a container, a header RelativeLayout and a team name text. inflate always detaches at the
 * inflater and optionally attaches afterwards. bind then finds the five children by id and throws
 * naming the first one that is absent. Otherwise it returns a binding whose fields stay fixed.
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

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.R;

@SuppressWarnings("all")
public final class OnlineXolscBusinessLayoutSegmentSecondStageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the animation view here, whereas the phone variant of this item exposes iv_cup as a
   * plain ImageView.
   */
  @NonNull
  public final TALLottieAnimationView ivCup;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Resolved from ll_head_Container. Its type in the layout must be a RelativeLayout, or the
   * assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llHeadContainer;

  @NonNull
  public final TextView tvTeamName;

  private OnlineXolscBusinessLayoutSegmentSecondStageItemBinding(@NonNull FrameLayout rootView,
      @NonNull TALLottieAnimationView ivCup, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout llHeadContainer,
      @NonNull TextView tvTeamName) {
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
  public static OnlineXolscBusinessLayoutSegmentSecondStageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutSegmentSecondStageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The false here is what makes inflate return the item itself. If the inflater attached it,
    // the return value would be the parent, and bind would search and cast the wrong view.
    View view = inflater.inflate(R.layout.online_xolsc_business_layout_segment_second_stage_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutSegmentSecondStageItemBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order of checks: iv_cup, iv_flag, ll_container, ll_head_Container, tv_team_name. A missing
    // iv_flag, for instance, is reported and the remaining ids are skipped.
    missingId: {
      id = R.id.iv_cup;
      TALLottieAnimationView ivCup = rootView.findViewById(id);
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

      return new OnlineXolscBusinessLayoutSegmentSecondStageItemBinding((FrameLayout) rootView,
          ivCup, ivFlag, llContainer, llHeadContainer, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

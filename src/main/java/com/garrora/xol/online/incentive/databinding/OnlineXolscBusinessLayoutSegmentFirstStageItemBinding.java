/*
 * Binds the first-stage segment item layout, whose FrameLayout root holds a container, a team flag
 * image, a slash progress bar, a medal count text and a team name text. Inflation and binding
 * share one path: both inflate overloads hand the new view to bind. bind resolves the five ids in
 * declaration order and constructs the binding only when none is missing; otherwise it raises a
 * NullPointerException with the missing resource name.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.tormetra.lele.basic_business.online.ui.widget.SlashProgressBar;
import com.garrora.xol.online.incentive.R;

@SuppressWarnings("all")
public final class OnlineXolscBusinessLayoutSegmentFirstStageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView segmentTeamFlag;

  @NonNull
  public final SlashProgressBar slashProgress;

  @NonNull
  public final DancingTextView tvMedalNum;

  @NonNull
  public final TextView tvTeamName;

  private OnlineXolscBusinessLayoutSegmentFirstStageItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ImageView segmentTeamFlag,
      @NonNull SlashProgressBar slashProgress, @NonNull DancingTextView tvMedalNum,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.segmentTeamFlag = segmentTeamFlag;
    this.slashProgress = slashProgress;
    this.tvMedalNum = tvMedalNum;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayoutSegmentFirstStageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutSegmentFirstStageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null because addView is called on it directly. With
    // false, root may be null and only affects layout params.
    View view = inflater.inflate(R.layout.online_xolsc_business_layout_segment_first_stage_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutSegmentFirstStageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run llContainer, segmentTeamFlag, slashProgress, tvMedalNum, then tvTeamName. The
    // first null result ends the block with id still set to that view.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.segment_team_flag;
      ImageView segmentTeamFlag = rootView.findViewById(id);
      if (segmentTeamFlag == null) {
        break missingId;
      }

      id = R.id.slash_progress;
      SlashProgressBar slashProgress = rootView.findViewById(id);
      if (slashProgress == null) {
        break missingId;
      }

      id = R.id.tv_medal_num;
      DancingTextView tvMedalNum = rootView.findViewById(id);
      if (tvMedalNum == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Each argument here has passed a null check, which is what the @NonNull field annotations
      // rely on.
      return new OnlineXolscBusinessLayoutSegmentFirstStageItemBinding((FrameLayout) rootView,
          llContainer, segmentTeamFlag, slashProgress, tvMedalNum, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pager page layout, whose root is itself a TeamPointRankingView, and exposes that root
 * under a second name. bind looks up no children, so it fails only on a null or wrongly typed
 * root.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.view.TeamPointRankingView;

public final class LeleIncentiveTeamPointRankingPagerViewBinding implements ViewBinding {
  @NonNull
  private final TeamPointRankingView rootView;

  @NonNull
  public final TeamPointRankingView teamBoxProgressView;

  private LeleIncentiveTeamPointRankingPagerViewBinding(@NonNull TeamPointRankingView rootView,
      @NonNull TeamPointRankingView teamBoxProgressView) {
    this.rootView = rootView;
    this.teamBoxProgressView = teamBoxProgressView;
  }

  @Override
  @NonNull
  public TeamPointRankingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamPointRankingPagerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveTeamPointRankingPagerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.lele_incentive_team_point_ranking_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveTeamPointRankingPagerViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would yield a binding
    // whose NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view. A root of any other type throws ClassCastException here, and
    // teamBoxProgressView ends up as the same object as rootView.
    TeamPointRankingView teamBoxProgressView = (TeamPointRankingView) rootView;

    return new LeleIncentiveTeamPointRankingPagerViewBinding((TeamPointRankingView) rootView,
        teamBoxProgressView);
  }
}

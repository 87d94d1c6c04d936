/*
 * Wraps the team treasure box pager layout, whose root is itself a TeamTreasureBoxProgressView, so
 * teamBoxProgressView and the root are one object. Both inflate overloads lead to the
 * three-argument form, which inflates without attaching, optionally adds the result to the parent,
 * and passes it to bind.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.view.TeamTreasureBoxProgressView;

import java.util.Objects;

public final class LeleIncentiveTeamTreasureBoxPagerViewBinding implements ViewBinding {
  @NonNull
  private final TeamTreasureBoxProgressView rootView;

  @NonNull
  public final TeamTreasureBoxProgressView teamBoxProgressView;

  private LeleIncentiveTeamTreasureBoxPagerViewBinding(
      @NonNull TeamTreasureBoxProgressView rootView,
      @NonNull TeamTreasureBoxProgressView teamBoxProgressView) {
    this.rootView = rootView;
    this.teamBoxProgressView = teamBoxProgressView;
  }

  @Override
  @NonNull
  public TeamTreasureBoxProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamTreasureBoxPagerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout
    // root's size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveTeamTreasureBoxPagerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_incentive_team_treasure_box_pager_view, parent, false);
    // Attaching is a separate step from inflation, so a true attachToParent with a null parent
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveTeamTreasureBoxPagerViewBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", before the cast below is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is needed; the cast throws ClassCastException if the view passed in is not a
    // TeamTreasureBoxProgressView.
    TeamTreasureBoxProgressView teamBoxProgressView = (TeamTreasureBoxProgressView) rootView;

    return new LeleIncentiveTeamTreasureBoxPagerViewBinding((TeamTreasureBoxProgressView) rootView,
        teamBoxProgressView);
  }
}

/*
 * Binds the three views of the lele_pad_incentive_team_point_progress_view layout: the root as
 * constraintRoot, a RecyclerView and a CommonGradientTextView. The inflate methods build the
 * layout and pass it to bind. bind casts the root and looks up the other two views by ID.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;

public final class LelePadIncentiveTeamPointProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView teamPointRankingRecycler;

  @NonNull
  public final CommonGradientTextView tvPointTitle;

  private LelePadIncentiveTeamPointProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot,
      @NonNull RecyclerView teamPointRankingRecycler,
      @NonNull CommonGradientTextView tvPointTitle) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.teamPointRankingRecycler = teamPointRankingRecycler;
    this.tvPointTitle = tvPointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadIncentiveTeamPointProgressViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadIncentiveTeamPointProgressViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; a non-null parent only supplies layout params. If
    // attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.lele_pad_incentive_team_point_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadIncentiveTeamPointProgressViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Casting first means a root of another type fails with a ClassCastException before either
      // ID is checked.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.team_point_ranking_recycler;
      RecyclerView teamPointRankingRecycler = rootView.findViewById(id);
      if (teamPointRankingRecycler == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      CommonGradientTextView tvPointTitle = rootView.findViewById(id);
      if (tvPointTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so no field of the binding is null.
      return new LelePadIncentiveTeamPointProgressViewBinding((ConstraintLayout) rootView,
          constraintRoot, teamPointRankingRecycler, tvPointTitle);
    }
    // id holds whichever of the two IDs failed, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

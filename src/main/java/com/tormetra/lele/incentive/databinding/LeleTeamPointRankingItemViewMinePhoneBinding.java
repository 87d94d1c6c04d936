/*
 * Holds typed references to the root ConstraintLayout and four child views of an inflated
 * ranking-item layout, so callers avoid repeated findViewById calls. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by ID and either builds
 * the binding or throws, naming the first ID it could not find.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.view.widget.IncentiveTeamPointRankingItemView;

/**
 * A view binding class for the "lele_team_point_ranking_item_view_mine_phone.xml" layout file.
 */
public final class LeleTeamPointRankingItemViewMinePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final @NonNull Space bottomSpaceOuterH1;

  public final @NonNull FrameLayout itemBgSelfTagView;

  public final @NonNull IncentiveTeamPointRankingItemView itemView;

  public final @NonNull FrameLayout leftGuide;

  private LeleTeamPointRankingItemViewMinePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpaceOuterH1, @NonNull FrameLayout itemBgSelfTagView,
      @NonNull IncentiveTeamPointRankingItemView itemView, @NonNull FrameLayout leftGuide) {
    this.rootView = rootView;
    this.bottomSpaceOuterH1 = bottomSpaceOuterH1;
    this.itemBgSelfTagView = itemBgSelfTagView;
    this.itemView = itemView;
    this.leftGuide = leftGuide;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleTeamPointRankingItemViewMinePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTeamPointRankingItemViewMinePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams, and attaching is
    // always left false here. Attaching is done by hand below, so the returned root is the
    // inflated view and not the parent. attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lele_team_point_ranking_item_view_mine_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTeamPointRankingItemViewMinePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the ID that
    // was missing. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.bottom_space_outer_h_1;
      Space bottomSpaceOuterH1 = rootView.findViewById(id);
      if (bottomSpaceOuterH1 == null) {
        break missingId;
      }

      id = R.id.item_bg_self_tag_view;
      FrameLayout itemBgSelfTagView = rootView.findViewById(id);
      if (itemBgSelfTagView == null) {
        break missingId;
      }

      id = R.id.item_view;
      IncentiveTeamPointRankingItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.left_guide;
      FrameLayout leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // when all four children were found.
      return new LeleTeamPointRankingItemViewMinePhoneBinding((ConstraintLayout) rootView,
          bottomSpaceOuterH1, itemBgSelfTagView, itemView, leftGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

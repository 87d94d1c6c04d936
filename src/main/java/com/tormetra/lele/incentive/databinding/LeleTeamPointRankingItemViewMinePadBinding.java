/*
 * Binds the pad team point ranking item layout: a ConstraintLayout root holding a Space, two
 * FrameLayouts and the ranking item view. inflate builds the view unattached, attaches it only
 * when asked, and calls bind. bind finds the four children in a fixed order and throws on the
 * first missing one, naming its resource. Unlike bindings whose root is the item view, here the
 * item view is a child found inside the root.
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

public final class LeleTeamPointRankingItemViewMinePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpaceOuterH1;

  @NonNull
  public final FrameLayout itemBgSelfTagView;

  /**
   * Looked up as a child of the root by the item_view ID, so it is a different object from
   * rootView.
   */
  @NonNull
  public final IncentiveTeamPointRankingItemView itemView;

  @NonNull
  public final FrameLayout leftGuide;

  private LeleTeamPointRankingItemViewMinePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpaceOuterH1, @NonNull FrameLayout itemBgSelfTagView,
      @NonNull IncentiveTeamPointRankingItemView itemView, @NonNull FrameLayout leftGuide) {
    this.rootView = rootView;
    this.bottomSpaceOuterH1 = bottomSpaceOuterH1;
    this.itemBgSelfTagView = itemBgSelfTagView;
    this.itemView = itemView;
    this.leftGuide = leftGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleTeamPointRankingItemViewMinePadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTeamPointRankingItemViewMinePadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new layout rather than parent, so bind receives it. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_team_point_ranking_item_view_mine_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTeamPointRankingItemViewMinePadBinding bind(@NonNull View rootView) {
    // id holds the ID under search, and after a break it names the missing view. For example, a
    // missing item_bg_self_tag_view stops the lookups before item_view and left_guide.
    int id;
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
      // The generic findViewById gives this type by assignment; a view of another type under
      // item_view throws ClassCastException, not the missing-view error.
      IncentiveTeamPointRankingItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.left_guide;
      FrameLayout leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException only after all four lookups succeed.
      return new LeleTeamPointRankingItemViewMinePadBinding((ConstraintLayout) rootView,
          bottomSpaceOuterH1, itemBgSelfTagView, itemView, leftGuide);
    }
    // Only reached through a break; the resource name makes the error text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

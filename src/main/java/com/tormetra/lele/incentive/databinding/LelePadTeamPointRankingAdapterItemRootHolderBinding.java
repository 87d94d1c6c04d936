/*
 * Wraps the item root holder layout, whose root is a ConstraintLayout. No child views are looked
 * up, so the binding only gives back that root. inflate creates the view unattached, adds it to
 * parent only when attachToParent is true, and passes it to bind.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;

public final class LelePadTeamPointRankingAdapterItemRootHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LelePadTeamPointRankingAdapterItemRootHolderBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadTeamPointRankingAdapterItemRootHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadTeamPointRankingAdapterItemRootHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new view, so bind casts the right object. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lele_pad_team_point_ranking_adapter_item_root_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadTeamPointRankingAdapterItemRootHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException here.
    return new LelePadTeamPointRankingAdapterItemRootHolderBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps the lele_title_ranking_item layout, whose single required child is a RecyclerView found in
 * bind, with a ConstraintLayout root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleTitleRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTitleRankItem;

  private LeleTitleRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTitleRankItem) {
    this.rootView = rootView;
    this.rvTitleRankItem = rvTitleRankItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleTitleRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTitleRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attach false makes inflate return the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.lele_title_ranking_item, parent, false);
    if (attachToParent) {
      // Manual attach, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTitleRankingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.rvTitleRankItem;
      RecyclerView rvTitleRankItem = rootView.findViewById(id);
      if (rvTitleRankItem == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException
      // once the RecyclerView is found.
      return new LeleTitleRankingItemBinding((ConstraintLayout) rootView, rvTitleRankItem);
    }
    // With one child, this only runs when rvTitleRankItem is absent, and the message ends in its
    // resource name id/rvTitleRankItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

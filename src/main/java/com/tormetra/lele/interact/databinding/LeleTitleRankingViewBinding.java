/*
 * Wraps the lele_title_ranking_view layout: a playback cover layer, a RecyclerView and a title
 * text under a ConstraintLayout root. The inflate methods inflate the layout and hand its root to
 * bind. bind resolves the three children in that order and throws on the first one absent, so a
 * returned binding holds all three.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.PlayBackInteractCoverLayerView;

public final class LeleTitleRankingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayBackInteractCoverLayerView pbCoverLayer;

  @NonNull
  public final RecyclerView rvTitleRank;

  @NonNull
  public final TextView titleRankTv;

  private LeleTitleRankingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayBackInteractCoverLayerView pbCoverLayer, @NonNull RecyclerView rvTitleRank,
      @NonNull TextView titleRankTv) {
    this.rootView = rootView;
    this.pbCoverLayer = pbCoverLayer;
    this.rvTitleRank = rvTitleRank;
    this.titleRankTv = titleRankTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleTitleRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTitleRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it; attach false keeps the return value
    // as the layout root that bind needs.
    View root = inflater.inflate(R.layout.lele_title_ranking_view, parent, false);
    if (attachToParent) {
      // Attached by hand, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTitleRankingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.pb_cover_layer;
      PlayBackInteractCoverLayerView pbCoverLayer = rootView.findViewById(id);
      if (pbCoverLayer == null) {
        break missingId;
      }

      id = R.id.rvTitleRank;
      RecyclerView rvTitleRank = rootView.findViewById(id);
      if (rvTitleRank == null) {
        break missingId;
      }

      id = R.id.titleRankTv;
      TextView titleRankTv = rootView.findViewById(id);
      if (titleRankTv == null) {
        break missingId;
      }

      // The cast happens only after all three children were found; a root other than a
      // ConstraintLayout throws ClassCastException here.
      return new LeleTitleRankingViewBinding((ConstraintLayout) rootView, pbCoverLayer, rvTitleRank,
          titleRankTv);
    }
    // Example: if the cover layer is present but rvTitleRank is not, id holds R.id.rvTitleRank and
    // the message ends in id/rvTitleRank; titleRankTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

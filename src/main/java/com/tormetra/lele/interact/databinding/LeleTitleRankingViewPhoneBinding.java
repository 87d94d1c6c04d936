/*
 * Wraps the lele_title_ranking_view_phone layout with the same three children, ids and types as
 * LeleTitleRankingViewBinding: a playback cover layer, a RecyclerView and a title text. inflate
 * leads into bind, which resolves them in order and either returns a binding with all fields set
 * or throws naming the first id not found.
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

public final class LeleTitleRankingViewPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayBackInteractCoverLayerView pbCoverLayer;

  @NonNull
  public final RecyclerView rvTitleRank;

  @NonNull
  public final TextView titleRankTv;

  private LeleTitleRankingViewPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleTitleRankingViewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTitleRankingViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; attach is false so the layout root, not the parent,
    // comes back for bind to search.
    View root = inflater.inflate(R.layout.lele_title_ranking_view_phone, parent, false);
    if (attachToParent) {
      // As the view is added manually, a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTitleRankingViewPhoneBinding bind(@NonNull View rootView) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new LeleTitleRankingViewPhoneBinding((ConstraintLayout) rootView, pbCoverLayer,
          rvTitleRank, titleRankTv);
    }
    // getResourceName gives the full name of the first absent id; e.g. a layout lacking only
    // titleRankTv gets past the first two lookups and reports id/titleRankTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

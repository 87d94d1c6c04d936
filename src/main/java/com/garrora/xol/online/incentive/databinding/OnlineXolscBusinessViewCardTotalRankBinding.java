/*
 * Binds the total rank card, whose only looked-up child is a PkTotalRankView inside a
 * ConstraintLayout root. inflate creates the view tree, adds it to the parent if asked, then calls
 * bind on the new root. bind throws NullPointerException naming pk_total_rank_view if that view is
 * absent.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.PkTotalRankView;

public final class OnlineXolscBusinessViewCardTotalRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PkTotalRankView pkTotalRankView;

  private OnlineXolscBusinessViewCardTotalRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull PkTotalRankView pkTotalRankView) {
    this.rootView = rootView;
    this.pkTotalRankView = pkTotalRankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewCardTotalRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardTotalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_card_total_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardTotalRankBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, pk_total_rank_view is the only id this block can report as missing.
    missingId: {
      id = R.id.pk_total_rank_view;
      PkTotalRankView pkTotalRankView = rootView.findViewById(id);
      if (pkTotalRankView == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException.
      return new OnlineXolscBusinessViewCardTotalRankBinding((ConstraintLayout) rootView,
          pkTotalRankView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

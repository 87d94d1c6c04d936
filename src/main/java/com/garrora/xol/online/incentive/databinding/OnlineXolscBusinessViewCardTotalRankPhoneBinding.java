/*
 * Binds the phone total rank card, holding its ConstraintLayout root and one PkTotalRankViewPhone
 * found under the id pk_total_rank_view_phone. Inflation finishes by calling bind, so a layout
 * that lacks that id fails with a NullPointerException whose message names the id.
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
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.PkTotalRankViewPhone;

public final class OnlineXolscBusinessViewCardTotalRankPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PkTotalRankViewPhone pkTotalRankViewPhone;

  private OnlineXolscBusinessViewCardTotalRankPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull PkTotalRankViewPhone pkTotalRankViewPhone) {
    this.rootView = rootView;
    this.pkTotalRankViewPhone = pkTotalRankViewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewCardTotalRankPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's own layout_ attributes
    // get no container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardTotalRankPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching is done by addView so that bind
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_card_total_rank_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardTotalRankPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pk_total_rank_view_phone;
      // The lookup searches rootView and its descendants. A view with this id that is not a
      // PkTotalRankViewPhone throws ClassCastException on assignment.
      PkTotalRankViewPhone pkTotalRankViewPhone = rootView.findViewById(id);
      if (pkTotalRankViewPhone == null) {
        break missingId;
      }

      return new OnlineXolscBusinessViewCardTotalRankPhoneBinding((ConstraintLayout) rootView,
          pkTotalRankViewPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

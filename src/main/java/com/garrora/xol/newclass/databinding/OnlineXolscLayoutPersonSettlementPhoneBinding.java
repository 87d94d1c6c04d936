/*
 * Binds layout online_xolsc_layout_person_settlement_phone, which carries the same two ids as the
 * Pad binding: rv_person_settlement as a RecyclerView and tv_iv_settlement_persion_close as a
 * TextView under a ConstraintLayout root. Only the inflated resource differs, so the two classes
 * share field names but no common type. inflate creates the tree and defers to bind, which finds
 * both ids in order and throws on the first missing one.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscLayoutPersonSettlementPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPersonSettlement;

  @NonNull
  public final TextView tvIvSettlementPersionClose;

  private OnlineXolscLayoutPersonSettlementPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPersonSettlement, @NonNull TextView tvIvSettlementPersionClose) {
    this.rootView = rootView;
    this.rvPersonSettlement = rvPersonSettlement;
    this.tvIvSettlementPersionClose = tvIvSettlementPersionClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscLayoutPersonSettlementPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot() to a container for it to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscLayoutPersonSettlementPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_layout_person_settlement_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscLayoutPersonSettlementPhoneBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for the error message: with neither view present, the RecyclerView's id
      // is the one reported.
      id = R.id.rv_person_settlement;
      RecyclerView rvPersonSettlement = rootView.findViewById(id);
      if (rvPersonSettlement == null) {
        break missingId;
      }

      id = R.id.tv_iv_settlement_persion_close;
      TextView tvIvSettlementPersionClose = rootView.findViewById(id);
      if (tvIvSettlementPersionClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // both children were found.
      return new OnlineXolscLayoutPersonSettlementPhoneBinding((ConstraintLayout) rootView,
          rvPersonSettlement, tvIvSettlementPersionClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

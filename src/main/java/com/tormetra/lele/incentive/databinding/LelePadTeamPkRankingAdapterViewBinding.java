/*
 * Wraps a layout whose root view is itself the team item view, and exposes that one view both as
 * the root and as itemView. inflate always creates the view detached and attaches it by hand only
 * when asked; bind then checks and casts the root.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.pkpanel.widget.IncentivePKTeamItemView;

public final class LelePadTeamPkRankingAdapterViewBinding implements ViewBinding {
  @NonNull
  private final IncentivePKTeamItemView rootView;

  @NonNull
  public final IncentivePKTeamItemView itemView;

  private LelePadTeamPkRankingAdapterViewBinding(@NonNull IncentivePKTeamItemView rootView,
      @NonNull IncentivePKTeamItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public IncentivePKTeamItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadTeamPkRankingAdapterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadTeamPkRankingAdapterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the inflated view and not parent,
    // while parent still supplies layout params. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.lele_pad_team_pk_ranking_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadTeamPkRankingAdapterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an IncentivePKTeamItemView, otherwise this cast throws ClassCastException.
    // Root and itemView end up as the same object.
    IncentivePKTeamItemView itemView = (IncentivePKTeamItemView) rootView;

    return new LelePadTeamPkRankingAdapterViewBinding((IncentivePKTeamItemView) rootView,
        itemView);
  }
}

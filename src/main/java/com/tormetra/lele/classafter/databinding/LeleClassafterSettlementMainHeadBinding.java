/*
 * Adds the main head layout's views to a caller-supplied parent and resolves two of them, an
 * animation view and an IncentiveHeadTitleView, into final fields. inflate attaches into the
 * parent and then binds the parent itself, so getRoot returns the caller's view.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.Objects;

public final class LeleClassafterSettlementMainHeadBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; when built through inflate that is the parent, not a newly
   * created root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TALLottieAnimationView settlementMineHeadCheer;

  @NonNull
  public final IncentiveHeadTitleView settlementMineIncentiveHead;

  private LeleClassafterSettlementMainHeadBinding(@NonNull View rootView,
      @NonNull TALLottieAnimationView settlementMineHeadCheer,
      @NonNull IncentiveHeadTitleView settlementMineIncentiveHead) {
    this.rootView = rootView;
    this.settlementMineHeadCheer = settlementMineHeadCheer;
    this.settlementMineIncentiveHead = settlementMineIncentiveHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent. bind then searches all of the parent, so an earlier child with the same
    // ID would be found before the inflated one.
    inflater.inflate(R.layout.lele_classafter_settlement_main_head, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleClassafterSettlementMainHeadBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. If settlement_mine_incentive_head is absent, the break leaves id
    // there and the message names that ID.
    int id;
    missingId: {
      id = R.id.settlement_mine_head_cheer;
      TALLottieAnimationView settlementMineHeadCheer = rootView.findViewById(id);
      if (settlementMineHeadCheer == null) {
        break missingId;
      }

      id = R.id.settlement_mine_incentive_head;
      IncentiveHeadTitleView settlementMineIncentiveHead = rootView.findViewById(id);
      if (settlementMineIncentiveHead == null) {
        break missingId;
      }

      return new LeleClassafterSettlementMainHeadBinding(rootView, settlementMineHeadCheer,
          settlementMineIncentiveHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

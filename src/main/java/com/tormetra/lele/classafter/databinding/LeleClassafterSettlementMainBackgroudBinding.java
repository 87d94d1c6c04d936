/*
 * Adds the main background layout's views to a parent the caller supplies and resolves three of
 * them: an animation view, its LinearLayout container and a background ImageView. No separate root
 * is created. inflate attaches the views to the parent and then binds the parent itself, which
 * getRoot hands back.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.classafter.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.Objects;

public final class LeleClassafterSettlementMainBackgroudBinding implements ViewBinding {
  /**
   * When the binding is built through inflate this is the caller's parent, so it is a plain View
   * with no cast, and any container type works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TALLottieAnimationView settlementMainCenterArrow;

  @NonNull
  public final LinearLayout settlementMainCenterArrowContainer;

  @NonNull
  public final ImageView settlementMainCenterBg;

  private LeleClassafterSettlementMainBackgroudBinding(@NonNull View rootView,
      @NonNull TALLottieAnimationView settlementMainCenterArrow,
      @NonNull LinearLayout settlementMainCenterArrowContainer,
      @NonNull ImageView settlementMainCenterBg) {
    this.rootView = rootView;
    this.settlementMainCenterArrow = settlementMainCenterArrow;
    this.settlementMainCenterArrowContainer = settlementMainCenterArrowContainer;
    this.settlementMainCenterBg = settlementMainCenterBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementMainBackgroudBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's views become the parent's
    // children. Its return value, the parent, is not needed.
    inflater.inflate(R.layout.lele_classafter_settlement_main_backgroud, parent);
    // Lookups cover everything under parent, including views already there. Those come earlier in
    // the search, so one of them with a matching ID would be returned first.
    return bind(parent);
  }

  @NonNull
  public static LeleClassafterSettlementMainBackgroudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settlement_main_center_arrow;
      TALLottieAnimationView settlementMainCenterArrow = rootView.findViewById(id);
      if (settlementMainCenterArrow == null) {
        break missingId;
      }

      id = R.id.settlement_main_center_arrow_container;
      LinearLayout settlementMainCenterArrowContainer = rootView.findViewById(id);
      if (settlementMainCenterArrowContainer == null) {
        break missingId;
      }

      id = R.id.settlement_main_center_bg;
      ImageView settlementMainCenterBg = rootView.findViewById(id);
      if (settlementMainCenterBg == null) {
        break missingId;
      }

      return new LeleClassafterSettlementMainBackgroudBinding(rootView, settlementMainCenterArrow,
          settlementMainCenterArrowContainer, settlementMainCenterBg);
    }
    // Example: without settlement_main_center_arrow_container, the break leaves id at that ID and
    // the message names it; settlement_main_center_bg is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Adds the main title layout's views to a caller-supplied parent and resolves four of them:
 * centre, left and right background images and an IncentiveGradientTextView. inflate attaches into
 * the parent and then binds the parent itself, which getRoot returns. bind checks the IDs in a
 * fixed order and throws on the first one that is missing.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.classafter.R;

import java.util.Objects;

public final class LeleClassafterSettlementMainTitleBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a plain View because no cast is made.
   */
  @NonNull
  private final View rootView;

  /**
   * The three background images are resolved independently, and nothing in this binding ties their
   * positions or sizes together.
   */
  @NonNull
  public final ImageView settlementMainTitleBgCenter;

  @NonNull
  public final ImageView settlementMainTitleBgLeft;

  @NonNull
  public final ImageView settlementMainTitleBgRight;

  @NonNull
  public final IncentiveGradientTextView settlementMainTitleText;

  private LeleClassafterSettlementMainTitleBinding(@NonNull View rootView,
      @NonNull ImageView settlementMainTitleBgCenter,
      @NonNull ImageView settlementMainTitleBgLeft,
      @NonNull ImageView settlementMainTitleBgRight,
      @NonNull IncentiveGradientTextView settlementMainTitleText) {
    this.rootView = rootView;
    this.settlementMainTitleBgCenter = settlementMainTitleBgCenter;
    this.settlementMainTitleBgLeft = settlementMainTitleBgLeft;
    this.settlementMainTitleBgRight = settlementMainTitleBgRight;
    this.settlementMainTitleText = settlementMainTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent before inflation when no parent is
    // given.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_classafter_settlement_main_title, parent);
    // Binding the parent rather than an inflated child means every lookup searches all of the
    // parent, including views added before this call.
    return bind(parent);
  }

  @NonNull
  public static LeleClassafterSettlementMainTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settlement_main_title_bg_center;
      ImageView settlementMainTitleBgCenter = rootView.findViewById(id);
      if (settlementMainTitleBgCenter == null) {
        break missingId;
      }

      id = R.id.settlement_main_title_bg_left;
      ImageView settlementMainTitleBgLeft = rootView.findViewById(id);
      if (settlementMainTitleBgLeft == null) {
        break missingId;
      }

      id = R.id.settlement_main_title_bg_right;
      ImageView settlementMainTitleBgRight = rootView.findViewById(id);
      if (settlementMainTitleBgRight == null) {
        break missingId;
      }

      id = R.id.settlement_main_title_text;
      IncentiveGradientTextView settlementMainTitleText = rootView.findViewById(id);
      if (settlementMainTitleText == null) {
        break missingId;
      }

      return new LeleClassafterSettlementMainTitleBinding(rootView, settlementMainTitleBgCenter,
          settlementMainTitleBgLeft, settlementMainTitleBgRight, settlementMainTitleText);
    }
    // Example: if the left and right images exist but settlement_main_title_bg_center does not,
    // the very first lookup breaks and the message names settlement_main_title_bg_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

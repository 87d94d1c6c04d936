/*
 * Binds one item of the ranking list: a ConstraintLayout root holding a single
 * PreClassAssessUserCardInfoRank. inflate builds the tree and bind checks that this one child
 * exists, so the binding gives direct typed access to it.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.preassessment.compoment.view.PreClassAssessUserCardInfoRank;

public final class LeleInteractPreClassAssessRankUserRecyeclerItemPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreClassAssessUserCardInfoRank userRankInfoItemView;

  private LeleInteractPreClassAssessRankUserRecyeclerItemPadBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull PreClassAssessUserCardInfoRank userRankInfoItemView) {
    this.rootView = rootView;
    this.userRankInfoItemView = userRankInfoItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreClassAssessRankUserRecyeclerItemPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreClassAssessRankUserRecyeclerItemPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params but is not attached to here, so the call returns
    // the item root itself. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lele_interact_pre_class_assess_rank_user_recyecler_item_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreClassAssessRankUserRecyeclerItemPadBinding bind(
      @NonNull View rootView) {
    // With only one lookup, the exception path can name nothing but user_rank_info_item_view.
    int id;
    missingId: {
      id = R.id.user_rank_info_item_view;
      PreClassAssessUserCardInfoRank userRankInfoItemView = (PreClassAssessUserCardInfoRank) rootView.findViewById(id);
      if (userRankInfoItemView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root view is not a ConstraintLayout.
      return new LeleInteractPreClassAssessRankUserRecyeclerItemPadBinding((ConstraintLayout) rootView,
          userRankInfoItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

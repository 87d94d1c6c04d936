/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and exposes its one child, a
 * PreClassAssessUserCardInfoRank, as a field. Both inflate overloads end in bind, which looks the
 * child up by id and either builds the holder or throws an exception naming the id that was not
 * found.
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

public final class LeleInteractPreClassAssessRankUserRecyeclerItemPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreClassAssessUserCardInfoRank userRankInfoItemView;

  /**
   * Private, so instances come only from bind, after the child view has been found non-null.
   */
  private LeleInteractPreClassAssessRankUserRecyeclerItemPhoneBinding(
      @NonNull ConstraintLayout rootView, @NonNull PreClassAssessUserCardInfoRank userRankInfoItemView) {
    this.rootView = rootView;
    this.userRankInfoItemView = userRankInfoItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreClassAssessRankUserRecyeclerItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, so its layout_
    // attributes only take effect once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreClassAssessRankUserRecyeclerItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build matching layout params.
    // Attaching separately below means bind always receives the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.lele_interact_pre_class_assess_rank_user_recyecler_item_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreClassAssessRankUserRecyeclerItemPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it still holds the id that failed.
      id = R.id.user_rank_info_item_view;
      PreClassAssessUserCardInfoRank userRankInfoItemView = rootView.findViewById(id);
      if (userRankInfoItemView == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LeleInteractPreClassAssessRankUserRecyeclerItemPhoneBinding((ConstraintLayout) rootView,
          userRankInfoItemView);
    }
    // getResourceName turns the failed id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

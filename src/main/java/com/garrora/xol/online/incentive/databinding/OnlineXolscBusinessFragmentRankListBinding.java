/*
 * Wraps the rank-list fragment layout in typed fields: a ConstraintLayout root holding an
 * animation view and a rank card manager. Both inflate overloads create the layout and then go
 * through bind. bind looks up each child by id and throws a NullPointerException naming the first
 * one it cannot find. Otherwise it builds the instance, and after that every field is fixed.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.view.RankListManagerView;

@SuppressWarnings("all")
public final class OnlineXolscBusinessFragmentRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LottieParentView animationView;

  @NonNull
  public final RankListManagerView cardViewManager;

  /**
   * Same object as rootView_, because bind passes the cast root view into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private OnlineXolscBusinessFragmentRankListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LottieParentView animationView, @NonNull RankListManagerView cardViewManager,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.animationView = animationView;
    this.cardViewManager = cardViewManager;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentRankListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The view is added by hand afterwards, which needs a non-null root when
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.online_xolsc_business_fragment_rank_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentRankListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieParentView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.card_view_manager;
      RankListManagerView cardViewManager = rootView.findViewById(id);
      if (cardViewManager == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new OnlineXolscBusinessFragmentRankListBinding((ConstraintLayout) rootView,
          animationView, cardViewManager, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

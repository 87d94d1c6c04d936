/*
 * Binds the PK rank fragment layout, whose ConstraintLayout root holds four app-specific views: a
 * PkBattleView, an InteractLottieAnimationView, a PraiseBoardView and a PKAnswerResultView.
 * inflate creates the tree and hands it to bind, which looks up each id in order. bind throws with
 * the first missing id's resource name, or returns a holder whose final fields stay fixed to that
 * tree.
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
import com.tormetra.lele.interact.interact.pk.view.PKAnswerResultView;
import com.tormetra.lele.interact.interact.pk.view.PkBattleView;
import com.tormetra.lele.interact.interact.praiseboard.view.PraiseBoardView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LelePkRankFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PkBattleView pkBattleView;

  @NonNull
  public final InteractLottieAnimationView pkLottieSessionView;

  @NonNull
  public final PraiseBoardView pkRaiseView;

  @NonNull
  public final PKAnswerResultView pkResultView;

  private LelePkRankFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PkBattleView pkBattleView,
      @NonNull InteractLottieAnimationView pkLottieSessionView,
      @NonNull PraiseBoardView pkRaiseView, @NonNull PKAnswerResultView pkResultView) {
    this.rootView = rootView;
    this.pkBattleView = pkBattleView;
    this.pkLottieSessionView = pkLottieSessionView;
    this.pkRaiseView = pkRaiseView;
    this.pkResultView = pkResultView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePkRankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkRankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the inflated root
    // rather than the parent is returned. It is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_pk_rank_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkRankFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null and control leaves the
    // block, the throw below reports exactly that view.
    missingId: {
      id = R.id.pk_battle_view;
      PkBattleView pkBattleView = rootView.findViewById(id);
      if (pkBattleView == null) {
        break missingId;
      }

      id = R.id.pk_lottie_session_view;
      InteractLottieAnimationView pkLottieSessionView = rootView.findViewById(id);
      if (pkLottieSessionView == null) {
        break missingId;
      }

      id = R.id.pk_raise_view;
      PraiseBoardView pkRaiseView = rootView.findViewById(id);
      if (pkRaiseView == null) {
        break missingId;
      }

      id = R.id.pk_result_view;
      PKAnswerResultView pkResultView = rootView.findViewById(id);
      if (pkResultView == null) {
        break missingId;
      }

      // All four views were found; the cast still throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new LelePkRankFragmentLayoutBinding((ConstraintLayout) rootView, pkBattleView,
          pkLottieSessionView, pkRaiseView, pkResultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

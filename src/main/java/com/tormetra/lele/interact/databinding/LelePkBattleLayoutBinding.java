/*
 * Wraps the inflated PK battle layout, a ConstraintLayout root holding one
 * InteractLottieAnimationView, so callers reach that view through a field instead of repeated
 * lookups. Both inflate overloads end in bind. bind looks the view up by id and either builds the
 * holder or throws with the missing id's resource name.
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
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LelePkBattleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteractLottieAnimationView lottiePkView;

  private LelePkBattleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractLottieAnimationView lottiePkView) {
    this.rootView = rootView;
    this.lottiePkView = lottiePkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePkBattleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkBattleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root its layout params from the
    // parent, and returns the inflated root rather than the parent. The root is then added by hand
    // only when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_pk_battle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkBattleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_pk_view;
      InteractLottieAnimationView lottiePkView = rootView.findViewById(id);
      if (lottiePkView == null) {
        break missingId;
      }

      return new LelePkBattleLayoutBinding((ConstraintLayout) rootView, lottiePkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

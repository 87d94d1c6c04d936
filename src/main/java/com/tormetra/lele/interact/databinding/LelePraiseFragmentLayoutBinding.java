/*
 * Gives typed access to the two custom views of the praise fragment layout. Both inflate overloads
 * end in bind, which checks each id in turn and then casts the root to ConstraintLayout. A missing
 * view throws a NullPointerException that carries its resource name.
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
import com.tormetra.lele.interact.interact.praiseboard.view.PraiseBoardView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LelePraiseFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an InteractLottieAnimationView in the layout; any other type makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final InteractLottieAnimationView pkLottieSessionView;

  /**
   * Held by the id raise_board_view; the field name follows that id as it stands.
   */
  @NonNull
  public final PraiseBoardView raiseBoardView;

  private LelePraiseFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractLottieAnimationView pkLottieSessionView,
      @NonNull PraiseBoardView raiseBoardView) {
    this.rootView = rootView;
    this.pkLottieSessionView = pkLottieSessionView;
    this.raiseBoardView = raiseBoardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePraiseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, so root is the new view; a true attachToParent
   * then adds it, and that case needs a non-null parent.
   */
  @NonNull
  public static LelePraiseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_praise_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePraiseFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If pk_lottie_session_view is found but raise_board_view is not, id equals
    // R.id.raise_board_view at the break.
    missingId: {
      id = R.id.pk_lottie_session_view;
      InteractLottieAnimationView pkLottieSessionView = rootView.findViewById(id);
      if (pkLottieSessionView == null) {
        break missingId;
      }

      id = R.id.raise_board_view;
      PraiseBoardView raiseBoardView = rootView.findViewById(id);
      if (raiseBoardView == null) {
        break missingId;
      }

      return new LelePraiseFragmentLayoutBinding((ConstraintLayout) rootView, pkLottieSessionView,
          raiseBoardView);
    }
    // Reached only by a break; the stored id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

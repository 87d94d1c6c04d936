/*
 * Binds the challenge-start layout, a ConstraintLayout root holding a single LottieParentView
 * under id parentView. inflate builds the tree and passes it to bind. bind returns the holder when
 * that child exists and otherwise throws NullPointerException naming the id.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscBusinessViewChallengeStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieParentView; a view of another class under this id fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final LottieParentView parentView;

  private OnlineXolscBusinessViewChallengeStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieParentView parentView) {
    this.rootView = rootView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewChallengeStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewChallengeStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params because attachment is left to the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_challenge_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewChallengeStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parentView;
      LottieParentView parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing parentView is reported before a wrong root
      // type would be.
      return new OnlineXolscBusinessViewChallengeStartBinding((ConstraintLayout) rootView,
          parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

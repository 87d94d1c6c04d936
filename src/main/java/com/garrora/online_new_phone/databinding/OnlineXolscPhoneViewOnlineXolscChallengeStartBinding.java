/*
 * Inflates a layout rooted in a ConstraintLayout that holds a single LottieParentView under the id
 * parentView, and binds that one view. inflate always inflates detached, adds the root to parent
 * only on request, and then calls bind, which throws a NullPointerException naming the id if the
 * view is absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscPhoneViewOnlineXolscChallengeStartBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieParentView parentView;

  private OnlineXolscPhoneViewOnlineXolscChallengeStartBinding(
      @NonNull ConstraintLayout rootView, @NonNull LottieParentView parentView) {
    this.rootView = rootView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewOnlineXolscChallengeStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewOnlineXolscChallengeStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; a true attachToParent needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_online_xolsc_challenge_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewOnlineXolscChallengeStartBinding bind(@NonNull View rootView) {
    int id;
    // With just one lookup, no labeled block is needed; the missing case throws directly from
    // inside the check.
    id = R.id.parentView;
    LottieParentView parentView = rootView.findViewById(id);
    if (parentView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if bind is handed a root that is not a ConstraintLayout,
    // even when parentView was found.
    return new OnlineXolscPhoneViewOnlineXolscChallengeStartBinding((ConstraintLayout) rootView,
        parentView);
  }
}

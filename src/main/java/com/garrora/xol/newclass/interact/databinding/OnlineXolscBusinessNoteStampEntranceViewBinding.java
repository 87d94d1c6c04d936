/*
 * Binds a note-stamp entrance layout, a ConstraintLayout root holding one TALLottieAnimationView.
 * inflate builds the tree and calls bind, which finds lottie_view by id and wraps it with the
 * root. When lottie_view is absent, bind throws a NullPointerException naming it.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscBusinessNoteStampEntranceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TALLottieAnimationView lottieView;

  private OnlineXolscBusinessNoteStampEntranceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TALLottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampEntranceViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampEntranceViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps bind on the layout root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_business_note_stamp_entrance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampEntranceViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // A view with this id but of another type makes this assignment throw a ClassCastException
      // instead of reaching the missing-view path.
      id = R.id.lottie_view;
      TALLottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      return new OnlineXolscBusinessNoteStampEntranceViewBinding((ConstraintLayout) rootView,
          lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

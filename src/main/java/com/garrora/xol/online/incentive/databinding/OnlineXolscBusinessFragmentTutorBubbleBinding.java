/*
 * Binds the tutor bubble fragment layout: a ConstraintLayout root with one required
 * TutorBubbleView child. Inflation always ends in bind, which finds that child by id. bind then
 * either returns a binding holding the root and the child, or throws a NullPointerException that
 * names the missing id.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.tutorbubble.view.TutorBubbleView;

@SuppressWarnings("all")
public final class OnlineXolscBusinessFragmentTutorBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TutorBubbleView tutorBubbleParent;

  private OnlineXolscBusinessFragmentTutorBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TutorBubbleView tutorBubbleParent) {
    this.rootView = rootView;
    this.tutorBubbleParent = tutorBubbleParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentTutorBubbleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentTutorBubbleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lends its layout params, while false keeps the returned view the inflated root
    // so bind can search it. Attaching happens next, and only when asked.
    View view = inflater.inflate(R.layout.online_xolsc_business_fragment_tutor_bubble, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentTutorBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tutor_bubble_parent;
      TutorBubbleView tutorBubbleParent = rootView.findViewById(id);
      if (tutorBubbleParent == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type fails here with
      // a ClassCastException.
      return new OnlineXolscBusinessFragmentTutorBubbleBinding((ConstraintLayout) rootView, tutorBubbleParent);
    }
    // Reached only by a break, so id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

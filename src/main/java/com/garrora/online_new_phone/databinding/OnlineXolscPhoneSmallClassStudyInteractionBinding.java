/*
 * Wraps the study interaction layout: a ConstraintLayout root plus a FrameLayout container found
 * by ID somewhere beneath it. Both inflate overloads produce the tree and call bind. bind requires
 * the container to exist, exposes the root under two names, and throws with the resource name of
 * the ID if the lookup fails.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassStudyInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID fm_study_player_container. bind refuses to build the binding when it is absent.
   */
  @NonNull
  public final FrameLayout fmStudyPlayerContainer;

  /**
   * This is an alias of rootView, cast to ConstraintLayout in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout fmStudyPlayerRoot;

  private OnlineXolscPhoneSmallClassStudyInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmStudyPlayerContainer,
      @NonNull ConstraintLayout fmStudyPlayerRoot) {
    this.rootView = rootView;
    this.fmStudyPlayerContainer = fmStudyPlayerContainer;
    this.fmStudyPlayerRoot = fmStudyPlayerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassStudyInteractionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassStudyInteractionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching follows separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_study_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassStudyInteractionBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // A break carries the failed ID out of this labeled block to the error code after it.
    missingId: {
      id = R.id.fm_study_player_container;
      FrameLayout fmStudyPlayerContainer = rootView.findViewById(id);
      if (fmStudyPlayerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout fmStudyPlayerRoot = (ConstraintLayout) rootView;

      return new OnlineXolscPhoneSmallClassStudyInteractionBinding((ConstraintLayout) rootView,
          fmStudyPlayerContainer, fmStudyPlayerRoot);
    }
    // Only one ID is checked, so reaching this line means fm_study_player_container was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small box layout whose root is also its cons_root view, plus two image children. inflate
 * creates the root and passes it to bind. bind casts the root, looks up the two images by ID and
 * either builds the binding or throws naming the missing ID.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;

/**
 * A view binding class for the "lele_team_task_not_receive_box.xml" layout file.
 */
public final class LeleTeamTaskNotReceiveBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  public final @NonNull ConstraintLayout consRoot;

  public final @NonNull ImageView imageDakuan;

  public final @NonNull ImageView viewBg;

  private LeleTeamTaskNotReceiveBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView imageDakuan,
      @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imageDakuan = imageDakuan;
    this.viewBg = viewBg;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleTeamTaskNotReceiveBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTeamTaskNotReceiveBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. Attaching is always done separately, below.
    View root = inflater.inflate(R.layout.lele_team_task_not_receive_box, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTeamTaskNotReceiveBoxBinding bind(@NonNull View rootView) {
    // The root view itself is the cons_root layout
    ConstraintLayout consRoot = (ConstraintLayout) rootView;

    // The cast above runs before any lookup. A root that is not a ConstraintLayout therefore fails
    // with ClassCastException before any missing child is checked.
    int id;
    missingId: {
      id = R.id.image_dakuan;
      ImageView imageDakuan = rootView.findViewById(id);
      if (imageDakuan == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Both fields get the same cast root, so changing the layout so cons_root is no longer the
      // root would break that assumption without any error here.
      return new LeleTeamTaskNotReceiveBoxBinding((ConstraintLayout) rootView, consRoot,
          imageDakuan, viewBg);
    }
    // id holds whichever of the two lookups failed, image_dakuan first and then view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

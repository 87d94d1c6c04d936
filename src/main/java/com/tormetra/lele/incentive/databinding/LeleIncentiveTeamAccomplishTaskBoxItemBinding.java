/*
 * Binds the lele_incentive_team_accomplish_task_box_item layout, exposing its root plus three
 * children found by id: a nested ConstraintLayout, an ImageView and a plain View. Instances come
 * only from bind, reached directly or through either inflate overload. An instance exists only if
 * all three lookups succeed; otherwise bind throws naming the missing id.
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

public final class LeleIncentiveTeamAccomplishTaskBoxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consLeft;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final View viewEmpty;

  private LeleIncentiveTeamAccomplishTaskBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLeft, @NonNull ImageView imgBox, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.consLeft = consLeft;
    this.imgBox = imgBox;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamAccomplishTaskBoxItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveTeamAccomplishTaskBoxItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is never attached by the inflater.
    // Attaching happens only through addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lele_incentive_team_accomplish_task_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveTeamAccomplishTaskBoxItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cons_left is a child found by id, not the root, so it can be missing. A view of another
      // type under this id throws ClassCastException on assignment.
      id = R.id.cons_left;
      ConstraintLayout consLeft = rootView.findViewById(id);
      if (consLeft == null) {
        break missingId;
      }

      id = R.id.img_box;
      ImageView imgBox = rootView.findViewById(id);
      if (imgBox == null) {
        break missingId;
      }

      // Reaching a break at this step means cons_left and img_box were both found, so the message
      // names view_empty.
      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported even when the root
      // has the wrong type.
      return new LeleIncentiveTeamAccomplishTaskBoxItemBinding((ConstraintLayout) rootView, consLeft,
          imgBox, viewEmpty);
    }
    // Converts the id of the failing step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

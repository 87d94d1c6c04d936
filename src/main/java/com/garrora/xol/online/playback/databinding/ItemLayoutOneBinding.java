/*
 * Turns the item_layout_one layout into a typed holder. inflate builds the view tree and passes
 * its root to bind, which finds the one required ImageView by id and stores it beside the root.
 * Code that already has an inflated root can call bind directly, and in both paths an instance is
 * created only after the required view was found.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class ItemLayoutOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iivPlaybackSeatLeftMedal;

  private ItemLayoutOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iivPlaybackSeatLeftMedal) {
    this.rootView = rootView;
    this.iivPlaybackSeatLeftMedal = iivPlaybackSeatLeftMedal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while the false flag keeps it
    // from attaching. Attaching is left to the addView call below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iiv_playback_seat_left_medal;
      ImageView iivPlaybackSeatLeftMedal = rootView.findViewById(id);
      if (iivPlaybackSeatLeftMedal == null) {
        break missingId;
      }

      return new ItemLayoutOneBinding((RelativeLayout) rootView, iivPlaybackSeatLeftMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

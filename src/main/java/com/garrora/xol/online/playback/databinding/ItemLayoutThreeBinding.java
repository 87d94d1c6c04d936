/*
 * Wraps the item_layout_three layout so callers read its one ImageView through a field instead of
 * calling findViewById. Both inflate overloads end in bind, which checks that the view exists and
 * then keeps the root and the image together.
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

public final class ItemLayoutThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iivPlaybackSeatLeftMedal;

  private ItemLayoutThreeBinding(@NonNull RelativeLayout rootView,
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
  public static ItemLayoutThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout attributes are not resolved
    // against any container, so whoever adds the returned root later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iiv_playback_seat_left_medal;
      ImageView iivPlaybackSeatLeftMedal = rootView.findViewById(id);
      if (iivPlaybackSeatLeftMedal == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      return new ItemLayoutThreeBinding((RelativeLayout) rootView, iivPlaybackSeatLeftMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to item_playback_detail_interaction, a ConstraintLayout with one image and
 * three text views. inflate and bind share one path: inflation produces the root, and bind
 * resolves the four children by id before calling the private constructor. Every public field of a
 * returned instance is therefore set.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class ItemPlaybackDetailInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final AppCompatTextView tvItemGoto;

  @NonNull
  public final AppCompatTextView tvItemTime;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemPlaybackDetailInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull AppCompatTextView tvItemGoto,
      @NonNull AppCompatTextView tvItemTime, @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemGoto = tvItemGoto;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackDetailInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; with no parent, no
    // container-based layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybackDetailInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playback_detail_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackDetailInteractionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run icon, goto, time, title, and the first null leaves the block at once. Later
    // views are not checked, so a layout lacking several ids reports only the earliest one in this
    // order.
    missingId: {
      id = R.id.iv_item_icon;
      // Assigning the result to AppCompatImageView casts it, so a view of another type at this id
      // raises ClassCastException rather than the missing-view error.
      AppCompatImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_goto;
      AppCompatTextView tvItemGoto = rootView.findViewById(id);
      if (tvItemGoto == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      AppCompatTextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ItemPlaybackDetailInteractionBinding((ConstraintLayout) rootView, ivItemIcon,
          tvItemGoto, tvItemTime, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_playback_detail_keypoint, a ConstraintLayout root with two AppCompatImageViews and
 * two AppCompatTextViews. The two inflate overloads build the view tree and hand it to bind, which
 * can also be used on its own for an already inflated root. bind either returns a holder with all
 * four children set or throws, naming the first id it could not find.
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

public final class ItemPlaybackDetailKeypointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final AppCompatImageView ivItemUrl;

  @NonNull
  public final AppCompatTextView tvItemTime;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemPlaybackDetailKeypointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull AppCompatImageView ivItemUrl,
      @NonNull AppCompatTextView tvItemTime, @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivItemUrl = ivItemUrl;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackDetailKeypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybackDetailKeypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is inflated unattached and added
    // with addView only when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_playback_detail_keypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackDetailKeypointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, which lets the code after the block report exactly
    // which view was absent. For instance, it reports tv_item_time when icon and url resolve but
    // time does not.
    missingId: {
      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_url;
      AppCompatImageView ivItemUrl = rootView.findViewById(id);
      if (ivItemUrl == null) {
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

      // The root cast to ConstraintLayout fails with ClassCastException if the layout's root
      // element is some other view type.
      return new ItemPlaybackDetailKeypointBinding((ConstraintLayout) rootView, ivItemIcon,
          ivItemUrl, tvItemTime, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout that contains an ImageView and two TextViews. The root is also kept as
 * the public field playBackPointRoot. bind looks up the three children, treats the root itself as
 * the fourth view, and throws on the first missing child.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhonePlaybackPointViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  /**
   * Same object as the private rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout playBackPointRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointsNum;

  private OnlineXolscPhonePlaybackPointViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPoint, @NonNull ConstraintLayout playBackPointRoot,
      @NonNull TextView tvName, @NonNull TextView tvPointsNum) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.playBackPointRoot = playBackPointRoot;
    this.tvName = tvName;
    this.tvPointsNum = tvPointsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhonePlaybackPointViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhonePlaybackPointViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_playback_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhonePlaybackPointViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order, with the root slotted in second. So a missing iv_point is
    // reported before the root's type is ever checked.
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      // Taken from rootView directly rather than found by ID, so it cannot be missing. A root of
      // the wrong type throws ClassCastException here, before tv_name and tv_points_num are
      // checked.
      ConstraintLayout playBackPointRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      TextView tvPointsNum = rootView.findViewById(id);
      if (tvPointsNum == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument and yields the same instance as
      // playBackPointRoot.
      return new OnlineXolscPhonePlaybackPointViewBinding((ConstraintLayout) rootView, ivPoint,
          playBackPointRoot, tvName, tvPointsNum);
    }
    // id holds the last ID assigned before the break, so it is never the root's, since the root
    // takes no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

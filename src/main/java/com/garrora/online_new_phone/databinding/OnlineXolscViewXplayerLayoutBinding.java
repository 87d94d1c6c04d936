/*
 * Binds the video player layout, made of a ConstraintLayout root, a loading view and a FrameLayout
 * content area. The inflate overloads produce the root and call bind. bind reuses the root itself
 * as clParentWeb, finds loading_x and xplayer_content_fram by id, and throws with the first
 * missing id.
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
import com.garrora.xol.peiqi.api.xplayer.XVideoPlayerLoading;

public final class OnlineXolscViewXplayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout clParentWeb;

  @NonNull
  public final XVideoPlayerLoading loadingX;

  @NonNull
  public final FrameLayout xplayerContentFram;

  private OnlineXolscViewXplayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentWeb, @NonNull XVideoPlayerLoading loadingX,
      @NonNull FrameLayout xplayerContentFram) {
    this.rootView = rootView;
    this.clParentWeb = clParentWeb;
    this.loadingX = loadingX;
    this.xplayerContentFram = xplayerContentFram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewXplayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewXplayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_view_xplayer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewXplayerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // No lookup is made for this field, so it can never trigger the missing-view error. A root
      // that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout clParentWeb = (ConstraintLayout) rootView;

      id = R.id.loading_x;
      XVideoPlayerLoading loadingX = rootView.findViewById(id);
      if (loadingX == null) {
        break missingId;
      }

      id = R.id.xplayer_content_fram;
      FrameLayout xplayerContentFram = rootView.findViewById(id);
      if (xplayerContentFram == null) {
        break missingId;
      }

      return new OnlineXolscViewXplayerLayoutBinding((ConstraintLayout) rootView, clParentWeb,
          loadingX, xplayerContentFram);
    }
    // id here is always loading_x or xplayer_content_fram, the only two lookups that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

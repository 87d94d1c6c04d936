/*
 * Binds the sync screen photo wall layout, which is a ConstraintLayout root holding one
 * RecyclerView. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * rv_syncscreen_photowall and either returns a binding holding both views or throws an exception
 * naming the absent id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscSyncScreenPhotowallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSyncscreenPhotowall;

  private OnlineXolscSyncScreenPhotowallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSyncscreenPhotowall) {
    this.rootView = rootView;
    this.rvSyncscreenPhotowall = rvSyncscreenPhotowall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscSyncScreenPhotowallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscSyncScreenPhotowallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, and attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_sync_screen_photowall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscSyncScreenPhotowallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_syncscreen_photowall;
      RecyclerView rvSyncscreenPhotowall = rootView.findViewById(id);
      if (rvSyncscreenPhotowall == null) {
        break missingId;
      }

      return new OnlineXolscSyncScreenPhotowallBinding((ConstraintLayout) rootView,
          rvSyncscreenPhotowall);
    }
    // This point is reached only through break, so id holds the lookup that returned null.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

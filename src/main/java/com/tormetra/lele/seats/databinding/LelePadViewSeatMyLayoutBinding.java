/*
 * Gives typed access to the layout holding the user's own seat: a FrameLayout root with a
 * background LinearLayout, a live seat view and a playback seat view. Both inflate methods create
 * the root detached, attach it only on request, then call bind, which finds the three children in
 * order and throws on the first missing ID.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.playback.view.SeatPlaybackMyItemView;
import com.tormetra.lele.seats.view.SeatMyItemView;

public final class LelePadViewSeatMyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout myBgView;

  @NonNull
  public final SeatMyItemView myItem;

  @NonNull
  public final SeatPlaybackMyItemView myPlaybackItem;

  private LelePadViewSeatMyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout myBgView, @NonNull SeatMyItemView myItem,
      @NonNull SeatPlaybackMyItemView myPlaybackItem) {
    this.rootView = rootView;
    this.myBgView = myBgView;
    this.myItem = myItem;
    this.myPlaybackItem = myPlaybackItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadViewSeatMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes layout params; attachToParent true
    // requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lele_pad_view_seat_my_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadViewSeatMyLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // Each ID is stored before its lookup so a break leaves the missing one in id; with both
      // my_item and my_playback_item absent, my_item is the one reported.
      id = R.id.my_bg_view;
      LinearLayout myBgView = rootView.findViewById(id);
      if (myBgView == null) {
        break missingId;
      }

      id = R.id.my_item;
      SeatMyItemView myItem = rootView.findViewById(id);
      if (myItem == null) {
        break missingId;
      }

      id = R.id.my_playback_item;
      SeatPlaybackMyItemView myPlaybackItem = rootView.findViewById(id);
      if (myPlaybackItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here.
      return new LelePadViewSeatMyLayoutBinding((FrameLayout) rootView, myBgView, myItem,
          myPlaybackItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

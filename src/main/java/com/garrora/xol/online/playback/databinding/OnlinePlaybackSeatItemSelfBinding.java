/*
 * Wraps a layout whose root is an RCRelativeLayout and exposes no child views, so the binding
 * carries only the root. Both inflate overloads end in bind, which checks the root for null and
 * casts it.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.ui.rclayout.RCRelativeLayout;
import com.garrora.xol.online.playback.R;

import java.util.Objects;

public final class OnlinePlaybackSeatItemSelfBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  private OnlinePlaybackSeatItemSelfBinding(@NonNull RCRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePlaybackSeatItemSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePlaybackSeatItemSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The following addView does the attaching when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_playback_seat_item_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePlaybackSeatItemSelfBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of any other type fails at the cast
    // below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new OnlinePlaybackSeatItemSelfBinding((RCRelativeLayout) rootView);
  }
}

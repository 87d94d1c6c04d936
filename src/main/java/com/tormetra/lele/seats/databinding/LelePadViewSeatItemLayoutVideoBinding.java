/*
 * Gives typed access to the single FrameLayout in the lele_pad_view_seat_item_layout_video layout.
 * inflate attaches the layout's views to the required parent and binds that parent, so getRoot
 * returns the parent. bind throws a NullPointerException naming tv_video if that ID is absent.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LelePadViewSeatItemLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout tvVideo;

  private LelePadViewSeatItemLayoutVideoBinding(@NonNull View rootView,
      @NonNull FrameLayout tvVideo) {
    this.rootView = rootView;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views go straight into parent. Calling this twice on one parent adds a second
    // copy, and bind then gets the first tv_video that findViewById reaches.
    inflater.inflate(R.layout.lele_pad_view_seat_item_layout_video, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatItemLayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only error this block can raise names tv_video.
    missingId: {
      id = R.id.tv_video;
      FrameLayout tvVideo = (FrameLayout) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      return new LelePadViewSeatItemLayoutVideoBinding(rootView, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

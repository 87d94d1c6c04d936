/*
 * Binds a seat-item video layout that is inflated straight into a parent, making the parent the
 * binding root. bind then requires the single tv_video frame to be present and throws otherwise.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneViewSeatItemLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout tvVideo;

  private OnlineXolscPhoneViewSeatItemLayoutVideoBinding(@NonNull View rootView,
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
  public static OnlineXolscPhoneViewSeatItemLayoutVideoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent cannot be null because it is both the attachment target and the root that bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the root attaches the inflated content, so tv_video can be found from
    // parent in the bind call that follows. That lookup covers the whole parent subtree, not just
    // the newly added views.
    inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_layout_video, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_video;
      FrameLayout tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewSeatItemLayoutVideoBinding(rootView, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

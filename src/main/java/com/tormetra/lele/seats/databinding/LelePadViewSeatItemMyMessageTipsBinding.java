/*
 * Gives typed access to the one FrameLayout of the lele_pad_view_seat_item_my_message_tips layout.
 * inflate attaches the layout's views to the required parent and binds the parent. bind throws a
 * NullPointerException naming my_seats_chat_message_tips if no view with that ID is found under
 * the view it is given.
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

public final class LelePadViewSeatItemMyMessageTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found by ID under the root, so this can be the root itself if the view passed to bind carries
   * that ID.
   */
  @NonNull
  public final FrameLayout mySeatsChatMessageTips;

  private LelePadViewSeatItemMyMessageTipsBinding(@NonNull View rootView,
      @NonNull FrameLayout mySeatsChatMessageTips) {
    this.rootView = rootView;
    this.mySeatsChatMessageTips = mySeatsChatMessageTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemMyMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_pad_view_seat_item_my_message_tips, parent);
    // bind gets parent rather than the inflated view, so getRoot returns the caller's container. A
    // second call on the same parent adds another copy of the layout.
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatItemMyMessageTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_seats_chat_message_tips;
      FrameLayout mySeatsChatMessageTips = (FrameLayout) rootView.findViewById(id);
      if (mySeatsChatMessageTips == null) {
        break missingId;
      }

      return new LelePadViewSeatItemMyMessageTipsBinding(rootView, mySeatsChatMessageTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

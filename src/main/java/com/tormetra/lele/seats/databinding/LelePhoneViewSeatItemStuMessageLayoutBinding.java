/*
 * Binds a layout with no root view of its own that holds an ImageView and a FrameLayout. inflate
 * attaches the layout's children to the given parent, and bind finds both views under that parent,
 * which becomes the root. If a lookup fails, bind throws rather than returning a binding with null
 * fields.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LelePhoneViewSeatItemStuMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView stuSeatsPhoneChatMessageImage;

  @NonNull
  public final FrameLayout stuSeatsPhoneChatMessageView;

  private LelePhoneViewSeatItemStuMessageLayoutBinding(@NonNull View rootView,
      @NonNull ImageView stuSeatsPhoneChatMessageImage,
      @NonNull FrameLayout stuSeatsPhoneChatMessageView) {
    this.rootView = rootView;
    this.stuSeatsPhoneChatMessageImage = stuSeatsPhoneChatMessageImage;
    this.stuSeatsPhoneChatMessageView = stuSeatsPhoneChatMessageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The children are added to parent rather than to a new root, so parent is required; it is what
   * bind receives and what getRoot returns.
   */
  @NonNull
  public static LelePhoneViewSeatItemStuMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_phone_view_seat_item_stu_message_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePhoneViewSeatItemStuMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in field order, and the first null breaks out with id
    // left on that view's ID.
    missingId: {
      id = R.id.stu_seats_phone_chat_message_image;
      ImageView stuSeatsPhoneChatMessageImage = rootView.findViewById(id);
      if (stuSeatsPhoneChatMessageImage == null) {
        break missingId;
      }

      id = R.id.stu_seats_phone_chat_message_view;
      FrameLayout stuSeatsPhoneChatMessageView = rootView.findViewById(id);
      if (stuSeatsPhoneChatMessageView == null) {
        break missingId;
      }

      return new LelePhoneViewSeatItemStuMessageLayoutBinding(rootView, stuSeatsPhoneChatMessageImage, stuSeatsPhoneChatMessageView);
    }
    // getResourceName turns the numeric ID into its package:type/name form. When only the frame is
    // absent, for example, the message ends in id/stu_seats_phone_chat_message_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the chat message image and its ConstraintLayout container for a layout
 * inflated straight into a caller's parent. inflate adds the layout's views to parent and then
 * binds against parent itself, so the returned root is that parent, not a new view.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LelePadViewSeatItemStuMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView stuSeatsPadChatMessageImage;

  @NonNull
  public final ConstraintLayout stuSeatsPadChatMessageView;

  private LelePadViewSeatItemStuMessageLayoutBinding(@NonNull View rootView,
      @NonNull ImageView stuSeatsPadChatMessageImage,
      @NonNull ConstraintLayout stuSeatsPadChatMessageView) {
    this.rootView = rootView;
    this.stuSeatsPadChatMessageImage = stuSeatsPadChatMessageImage;
    this.stuSeatsPadChatMessageView = stuSeatsPadChatMessageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemStuMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked first because the views are inflated into parent and then searched from it; a null
    // parent throws NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.lele_pad_view_seat_item_stu_message_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatItemStuMessageLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // findViewById searches rootView and its whole subtree, so if parent already holds another
      // view with the same ID, the first match found is the one bound.
      id = R.id.stu_seats_pad_chat_message_image;
      ImageView stuSeatsPadChatMessageImage = rootView.findViewById(id);
      if (stuSeatsPadChatMessageImage == null) {
        break missingId;
      }

      id = R.id.stu_seats_pad_chat_message_view;
      ConstraintLayout stuSeatsPadChatMessageView = rootView.findViewById(id);
      if (stuSeatsPadChatMessageView == null) {
        break missingId;
      }

      return new LelePadViewSeatItemStuMessageLayoutBinding(rootView, stuSeatsPadChatMessageImage,
          stuSeatsPadChatMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

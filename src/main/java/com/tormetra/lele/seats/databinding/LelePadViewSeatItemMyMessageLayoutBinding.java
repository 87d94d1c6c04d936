/*
 * Gives typed access to two images and a ConstraintLayout in the
 * lele_pad_view_seat_item_my_message_layout layout. inflate attaches the layout's views to the
 * required parent and passes that parent to bind, so the parent is the root and bind searches the
 * whole subtree under it. bind checks the three IDs in a fixed order and throws a
 * NullPointerException naming the first one not found.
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

public final class LelePadViewSeatItemMyMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mySeatsChatMessageImage;

  @NonNull
  public final ImageView mySeatsChatMessageImageBg;

  /**
   * Typed as ConstraintLayout even though the root stays a plain View, because the root here is
   * the caller's parent and may be any view type.
   */
  @NonNull
  public final ConstraintLayout mySeatsChatMessageView;

  private LelePadViewSeatItemMyMessageLayoutBinding(@NonNull View rootView,
      @NonNull ImageView mySeatsChatMessageImage, @NonNull ImageView mySeatsChatMessageImageBg,
      @NonNull ConstraintLayout mySeatsChatMessageView) {
    this.rootView = rootView;
    this.mySeatsChatMessageImage = mySeatsChatMessageImage;
    this.mySeatsChatMessageImageBg = mySeatsChatMessageImageBg;
    this.mySeatsChatMessageView = mySeatsChatMessageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemMyMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_pad_view_seat_item_my_message_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatItemMyMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching. If only my_seats_chat_message_image_bg is
    // missing, id holds that ID when the break jumps to the error below, even though the image
    // lookup before it succeeded.
    missingId: {
      id = R.id.my_seats_chat_message_image;
      ImageView mySeatsChatMessageImage = (ImageView) rootView.findViewById(id);
      if (mySeatsChatMessageImage == null) {
        break missingId;
      }

      id = R.id.my_seats_chat_message_image_bg;
      ImageView mySeatsChatMessageImageBg = (ImageView) rootView.findViewById(id);
      if (mySeatsChatMessageImageBg == null) {
        break missingId;
      }

      id = R.id.my_seats_chat_message_view;
      ConstraintLayout mySeatsChatMessageView = (ConstraintLayout) rootView.findViewById(id);
      if (mySeatsChatMessageView == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view, so every field is non-null.
      return new LelePadViewSeatItemMyMessageLayoutBinding(rootView, mySeatsChatMessageImage,
          mySeatsChatMessageImageBg, mySeatsChatMessageView);
    }
    // Turns the failed lookup's ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a teacher chat message made of an image, a background image, a text and
 * their ConstraintLayout container, inflated straight into the caller's parent. inflate attaches
 * the layout to parent and binds against parent, so getRoot returns that parent. bind checks the
 * four IDs in order and throws for the first one missing; if several are absent only the earliest
 * in lookup order is named.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

import java.util.Objects;

public final class LelePadViewSeatItemTeacherMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView teacherSeatsChatMessageImage;

  @NonNull
  public final ImageView teacherSeatsChatMessageImageBg;

  @NonNull
  public final TextView teacherSeatsChatMessageText;

  @NonNull
  public final ConstraintLayout teacherSeatsChatMessageView;

  private LelePadViewSeatItemTeacherMessageLayoutBinding(@NonNull View rootView,
      @NonNull ImageView teacherSeatsChatMessageImage,
      @NonNull ImageView teacherSeatsChatMessageImageBg,
      @NonNull TextView teacherSeatsChatMessageText,
      @NonNull ConstraintLayout teacherSeatsChatMessageView) {
    this.rootView = rootView;
    this.teacherSeatsChatMessageImage = teacherSeatsChatMessageImage;
    this.teacherSeatsChatMessageImageBg = teacherSeatsChatMessageImageBg;
    this.teacherSeatsChatMessageText = teacherSeatsChatMessageText;
    this.teacherSeatsChatMessageView = teacherSeatsChatMessageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemTeacherMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation, since the views
    // must be added to it and then found from it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root adds the inflated views to parent, so no
    // separate attach step is needed.
    inflater.inflate(R.layout.lele_pad_view_seat_item_teacher_message_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatItemTeacherMessageLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    // Breaking from this block skips the return and reaches the throw; each lookup searches the
    // whole subtree under rootView, including views parent held before inflation.
    missingId: {
      id = R.id.teacher_seats_chat_message_image;
      ImageView teacherSeatsChatMessageImage = rootView.findViewById(id);
      if (teacherSeatsChatMessageImage == null) {
        break missingId;
      }

      id = R.id.teacher_seats_chat_message_image_bg;
      ImageView teacherSeatsChatMessageImageBg = rootView.findViewById(id);
      if (teacherSeatsChatMessageImageBg == null) {
        break missingId;
      }

      id = R.id.teacher_seats_chat_message_text;
      TextView teacherSeatsChatMessageText = rootView.findViewById(id);
      if (teacherSeatsChatMessageText == null) {
        break missingId;
      }

      id = R.id.teacher_seats_chat_message_view;
      ConstraintLayout teacherSeatsChatMessageView = rootView.findViewById(id);
      if (teacherSeatsChatMessageView == null) {
        break missingId;
      }

      return new LelePadViewSeatItemTeacherMessageLayoutBinding(rootView,
          teacherSeatsChatMessageImage, teacherSeatsChatMessageImageBg, teacherSeatsChatMessageText,
          teacherSeatsChatMessageView);
    }
    // The numeric ID is turned into its full resource name so the exception says which layout ID
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

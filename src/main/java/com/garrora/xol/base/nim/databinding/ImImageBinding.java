/*
 * Binds nine required child views of the im_image layout to typed final fields of one immutable
 * object. Either inflate overload inflates without attaching, optionally adds the root to a
 * parent, and hands the root to bind. bind checks the ids in a fixed order and builds the object
 * only when all are present; otherwise it throws with the name of the first missing id. Several
 * ids used here, such as icon_send_status, im_text_image_accept and min_text_time, are also
 * required by other bindings in this package, so each layout must declare them itself.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.weight.ChatSendStatusView;

public final class ImImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout, so im_image must have one
   * at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView, so the element with id card_img_send must be a CardView or a subclass
   * for bind's cast to succeed.
   */
  @NonNull
  public final CardView cardImgSend;

  @NonNull
  public final ChatSendStatusView iconSendStatus;

  @NonNull
  public final ImageView imPicturesAccept;

  @NonNull
  public final ImageView imPicturesSend;

  @NonNull
  public final ImageView imTextImageAccept;

  @NonNull
  public final ImageView imTextImageSend;

  @NonNull
  public final ConstraintLayout imageAcceptLayout;

  @NonNull
  public final ConstraintLayout imageSendLayout;

  @NonNull
  public final TextView minTextTime;

  /**
   * Assigns without validation; the fields are non-null only because bind rejects missing views
   * before calling this.
   */
  private ImImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardImgSend,
      @NonNull ChatSendStatusView iconSendStatus, @NonNull ImageView imPicturesAccept,
      @NonNull ImageView imPicturesSend, @NonNull ImageView imTextImageAccept,
      @NonNull ImageView imTextImageSend, @NonNull ConstraintLayout imageAcceptLayout,
      @NonNull ConstraintLayout imageSendLayout, @NonNull TextView minTextTime) {
    this.rootView = rootView;
    this.cardImgSend = cardImgSend;
    this.iconSendStatus = iconSendStatus;
    this.imPicturesAccept = imPicturesAccept;
    this.imPicturesSend = imPicturesSend;
    this.imTextImageAccept = imTextImageAccept;
    this.imTextImageSend = imTextImageSend;
    this.imageAcceptLayout = imageAcceptLayout;
    this.imageSendLayout = imageSendLayout;
    this.minTextTime = minTextTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.im_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // card_img_send is checked first. If it is absent, the block is left at once and none of the
    // later ids are looked up, so only that id is reported.
    missingId: {
      id = R.id.card_img_send;
      CardView cardImgSend = (CardView) rootView.findViewById(id);
      if (cardImgSend == null) {
        break missingId;
      }

      id = R.id.icon_send_status;
      ChatSendStatusView iconSendStatus = (ChatSendStatusView) rootView.findViewById(id);
      if (iconSendStatus == null) {
        break missingId;
      }

      id = R.id.im_pictures_accept;
      ImageView imPicturesAccept = (ImageView) rootView.findViewById(id);
      if (imPicturesAccept == null) {
        break missingId;
      }

      id = R.id.im_pictures_send;
      ImageView imPicturesSend = (ImageView) rootView.findViewById(id);
      if (imPicturesSend == null) {
        break missingId;
      }

      id = R.id.im_text_image_accept;
      ImageView imTextImageAccept = (ImageView) rootView.findViewById(id);
      if (imTextImageAccept == null) {
        break missingId;
      }

      id = R.id.im_text_image_send;
      ImageView imTextImageSend = (ImageView) rootView.findViewById(id);
      if (imTextImageSend == null) {
        break missingId;
      }

      id = R.id.image_accept_layout;
      ConstraintLayout imageAcceptLayout = (ConstraintLayout) rootView.findViewById(id);
      if (imageAcceptLayout == null) {
        break missingId;
      }

      id = R.id.image_send_layout;
      ConstraintLayout imageSendLayout = (ConstraintLayout) rootView.findViewById(id);
      if (imageSendLayout == null) {
        break missingId;
      }

      id = R.id.min_text_time;
      TextView minTextTime = (TextView) rootView.findViewById(id);
      if (minTextTime == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast needs the top element to be a
      // ConstraintLayout.
      return new ImImageBinding((ConstraintLayout) rootView, cardImgSend, iconSendStatus,
          imPicturesAccept, imPicturesSend, imTextImageAccept, imTextImageSend, imageAcceptLayout,
          imageSendLayout, minTextTime);
    }
    // Resolves the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

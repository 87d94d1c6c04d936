/*
 * Binds the nine required child views of the im_text layout to typed final fields. Calls flow from
 * inflate to bind, which looks up the ids in a fixed order and calls the private constructor only
 * when none is missing. An instance therefore never holds a null view. The nine ids match nine of
 * those that the im_custom binding requires, so views shared by both layouts keep the same ids and
 * types there.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.weight.ChatSendStatusView;

public final class ImTextBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast requires im_text's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's element with id icon_send_status must be a ChatSendStatusView or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final ChatSendStatusView iconSendStatus;

  @NonNull
  public final TextView imTextDefaultAccept;

  @NonNull
  public final TextView imTextDefaultSend;

  @NonNull
  public final ImageView imTextImageAccept;

  @NonNull
  public final ImageView imTextImageSend;

  @NonNull
  public final TextView imTextPatAccept;

  @NonNull
  public final TextView minTextTime;

  @NonNull
  public final ConstraintLayout textAcceptLayout;

  @NonNull
  public final ConstraintLayout textSendLayout;

  /**
   * Only bind calls this, after each view has been found, so every parameter arrives non-null.
   */
  private ImTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatSendStatusView iconSendStatus, @NonNull TextView imTextDefaultAccept,
      @NonNull TextView imTextDefaultSend, @NonNull ImageView imTextImageAccept,
      @NonNull ImageView imTextImageSend, @NonNull TextView imTextPatAccept,
      @NonNull TextView minTextTime, @NonNull ConstraintLayout textAcceptLayout,
      @NonNull ConstraintLayout textSendLayout) {
    this.rootView = rootView;
    this.iconSendStatus = iconSendStatus;
    this.imTextDefaultAccept = imTextDefaultAccept;
    this.imTextDefaultSend = imTextDefaultSend;
    this.imTextImageAccept = imTextImageAccept;
    this.imTextImageSend = imTextImageSend;
    this.imTextPatAccept = imTextPatAccept;
    this.minTextTime = minTextTime;
    this.textAcceptLayout = textAcceptLayout;
    this.textSendLayout = textSendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself, which bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.im_text, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A missing id ends the search at that point. For example, if im_text_pat_accept is absent, id
    // equals R.id.im_text_pat_accept when the break fires, and min_text_time and the later ids are
    // never checked.
    missingId: {
      id = R.id.icon_send_status;
      ChatSendStatusView iconSendStatus = (ChatSendStatusView) rootView.findViewById(id);
      if (iconSendStatus == null) {
        break missingId;
      }

      id = R.id.im_text_default_accept;
      TextView imTextDefaultAccept = (TextView) rootView.findViewById(id);
      if (imTextDefaultAccept == null) {
        break missingId;
      }

      id = R.id.im_text_default_send;
      TextView imTextDefaultSend = (TextView) rootView.findViewById(id);
      if (imTextDefaultSend == null) {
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

      id = R.id.im_text_pat_accept;
      TextView imTextPatAccept = (TextView) rootView.findViewById(id);
      if (imTextPatAccept == null) {
        break missingId;
      }

      id = R.id.min_text_time;
      TextView minTextTime = (TextView) rootView.findViewById(id);
      if (minTextTime == null) {
        break missingId;
      }

      id = R.id.text_accept_layout;
      ConstraintLayout textAcceptLayout = (ConstraintLayout) rootView.findViewById(id);
      if (textAcceptLayout == null) {
        break missingId;
      }

      id = R.id.text_send_layout;
      ConstraintLayout textSendLayout = (ConstraintLayout) rootView.findViewById(id);
      if (textSendLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ImTextBinding((ConstraintLayout) rootView, iconSendStatus, imTextDefaultAccept,
          imTextDefaultSend, imTextImageAccept, imTextImageSend, imTextPatAccept, minTextTime,
          textAcceptLayout, textSendLayout);
    }
    // Gives the exception the readable resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated im_custom layout and exposes eleven of its child views as typed final fields,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * each required id under the given root and only then calls the private constructor. bind can also
 * be called directly on a tree inflated elsewhere, as long as that tree has every id. Because the
 * constructor is reached only after every lookup succeeds, no field of a returned instance is
 * null.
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

/**
 * 自定义消息
 * */
public final class ImCustomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one, or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatSendStatusView iconSendStatus;

  @NonNull
  public final ImageView imIvCustomSend;

  @NonNull
  public final ImageView imIvDefaultAccept;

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

  private ImCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatSendStatusView iconSendStatus, @NonNull ImageView imIvCustomSend,
      @NonNull ImageView imIvDefaultAccept, @NonNull TextView imTextDefaultAccept,
      @NonNull TextView imTextDefaultSend, @NonNull ImageView imTextImageAccept,
      @NonNull ImageView imTextImageSend, @NonNull TextView imTextPatAccept,
      @NonNull TextView minTextTime, @NonNull ConstraintLayout textAcceptLayout,
      @NonNull ConstraintLayout textSendLayout) {
    this.rootView = rootView;
    this.iconSendStatus = iconSendStatus;
    this.imIvCustomSend = imIvCustomSend;
    this.imIvDefaultAccept = imIvDefaultAccept;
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
  public static ImCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes and the view
    // stays detached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so that LayoutInflater returns the layout's own root rather
    // than parent; a given parent only supplies layout params. Attaching is done by hand
    // afterwards, so bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.im_custom, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so such calls need a non-null parent even though
      // the parameter is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findViewById searches the root and all its descendants, so these ids may sit at any depth.
    // The order of the checks decides which id is reported when several are absent. For example,
    // if both im_iv_custom_send and min_text_time were missing, id still holds im_iv_custom_send
    // when the break fires, and only that name appears in the message. Each cast assumes the found
    // view has the declared type; a view of another type under the same id throws
    // ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.icon_send_status;
      ChatSendStatusView iconSendStatus = (ChatSendStatusView) rootView.findViewById(id);
      if (iconSendStatus == null) {
        break missingId;
      }

      id = R.id.im_iv_custom_send;
      ImageView imIvCustomSend = (ImageView) rootView.findViewById(id);
      if (imIvCustomSend == null) {
        break missingId;
      }

      id = R.id.im_iv_default_accept;
      ImageView imIvDefaultAccept = (ImageView) rootView.findViewById(id);
      if (imIvDefaultAccept == null) {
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

      // Reached only when all eleven lookups returned views.
      return new ImCustomBinding((ConstraintLayout) rootView, iconSendStatus, imIvCustomSend,
          imIvDefaultAccept, imTextDefaultAccept, imTextDefaultSend, imTextImageAccept,
          imTextImageSend, imTextPatAccept, minTextTime, textAcceptLayout, textSendLayout);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the layout element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

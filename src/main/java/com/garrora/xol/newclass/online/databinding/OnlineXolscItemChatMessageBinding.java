/*
 * Binds the online_xolsc_item_chat_message layout: a ConstraintLayout root holding a custom emoji
 * image and a linear container for message content. inflate builds the layout and passes the root
 * to bind, which looks up the two children in order and throws, naming the view, at the first one
 * missing. A returned binding therefore always holds both children.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

/**
 * Created only in bind, after both child views have been found.
 */
public final class OnlineXolscItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomEmoji;

  @NonNull
  public final LinearLayout llMessageChatContainer;

  private OnlineXolscItemChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomEmoji, @NonNull LinearLayout llMessageChatContainer) {
    this.rootView = rootView;
    this.ivCustomEmoji = ivCustomEmoji;
    this.llMessageChatContainer = llMessageChatContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_item_chat_message, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemChatMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The image is checked before the container, so if both are absent only iv_custom_emoji is
    // named.
    missingId: {
      id = R.id.iv_custom_emoji;
      ImageView ivCustomEmoji = rootView.findViewById(id);
      if (ivCustomEmoji == null) {
        break missingId;
      }

      // This id is spelled with a capital C, and resource names are case-sensitive, so the layout
      // must use the same spelling.
      id = R.id.ll_message_chat_Container;
      LinearLayout llMessageChatContainer = rootView.findViewById(id);
      if (llMessageChatContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new OnlineXolscItemChatMessageBinding((ConstraintLayout) rootView, ivCustomEmoji,
          llMessageChatContainer);
    }
    // The id left from the failed lookup is turned into its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

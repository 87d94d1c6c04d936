/*
 * Binds the online_xolsc_item_chat_quick_custom_emoji layout, whose whole tree is one ImageView.
 * bind runs no lookups; it casts the root to ImageView and stores it as both the root and ivEmoji,
 * which are then the same view. inflate builds the layout, attaches it only when asked, and
 * returns the result of bind.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscItemChatQuickCustomEmojiBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same view as rootView, because the layout has no children.
   */
  @NonNull
  public final ImageView ivEmoji;

  private OnlineXolscItemChatQuickCustomEmojiBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemChatQuickCustomEmojiBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Uses no parent, so the item is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemChatQuickCustomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ImageView itself rather than the parent,
    // which the cast in bind needs.
    View root = inflater.inflate(R.layout.online_xolsc_item_chat_quick_custom_emoji, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemChatQuickCustomEmojiBinding bind(@NonNull View rootView) {
    // Needed because the casts below let null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    ImageView ivEmoji = (ImageView) rootView;

    return new OnlineXolscItemChatQuickCustomEmojiBinding((ImageView) rootView, ivEmoji);
  }
}

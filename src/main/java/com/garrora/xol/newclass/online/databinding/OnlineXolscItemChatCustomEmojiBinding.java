/*
 * Binds the online_xolsc_item_chat_custom_emoji layout, whose whole tree is a single ImageView.
 * bind does no id lookups: it casts the root to ImageView and stores it both as the root and as
 * ivEmoji, so the two fields refer to the same view. inflate builds the layout and passes its root
 * to bind.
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

public final class OnlineXolscItemChatCustomEmojiBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivEmoji;

  private OnlineXolscItemChatCustomEmojiBinding(@NonNull ImageView rootView,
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
  public static OnlineXolscItemChatCustomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemChatCustomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_item_chat_custom_emoji, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with a null one this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemChatCustomEmojiBinding bind(@NonNull View rootView) {
    // The explicit null check matters because no lookup runs on rootView before the casts below,
    // which would otherwise let a null root pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView ivEmoji = (ImageView) rootView;

    return new OnlineXolscItemChatCustomEmojiBinding((ImageView) rootView, ivEmoji);
  }
}

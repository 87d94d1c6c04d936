/*
 * Wraps a layout whose root view is itself the ChatMessageBoxView, so binding needs no ID lookups:
 * bind checks and casts the given view and uses it both as the root and as the single public
 * field.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageBoxView;

public final class OnlineXolscTutorPrivateChatMsgBoxBinding implements ViewBinding {
  @NonNull
  private final ChatMessageBoxView rootView;

  @NonNull
  public final ChatMessageBoxView vChatMessageBox;

  private OnlineXolscTutorPrivateChatMsgBoxBinding(@NonNull ChatMessageBoxView rootView,
      @NonNull ChatMessageBoxView vChatMessageBox) {
    this.rootView = rootView;
    this.vChatMessageBox = vChatMessageBox;
  }

  @Override
  @NonNull
  public ChatMessageBoxView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscTutorPrivateChatMsgBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscTutorPrivateChatMsgBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_tutor_private_chat_msg_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscTutorPrivateChatMsgBoxBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a NullPointerException carrying the parameter name,
    // before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vChatMessageBox and rootView end up as the same object; a root of any other type throws
    // ClassCastException at this cast.
    ChatMessageBoxView vChatMessageBox = (ChatMessageBoxView) rootView;

    return new OnlineXolscTutorPrivateChatMsgBoxBinding((ChatMessageBoxView) rootView,
        vChatMessageBox);
  }
}

/*
 * Wraps a layout consisting of a single ChatMessgeBoxPreView root, so bind performs no ID lookups:
 * it checks the view for null, casts it, and stores the same object as both the root and the one
 * public field.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessgeBoxPreView;

public final class OnlineXolscTutorPrivateChatMsgPreBinding implements ViewBinding {
  @NonNull
  private final ChatMessgeBoxPreView rootView;

  @NonNull
  public final ChatMessgeBoxPreView vChatMessageBoxPre;

  private OnlineXolscTutorPrivateChatMsgPreBinding(@NonNull ChatMessgeBoxPreView rootView,
      @NonNull ChatMessgeBoxPreView vChatMessageBoxPre) {
    this.rootView = rootView;
    this.vChatMessageBoxPre = vChatMessageBoxPre;
  }

  @Override
  @NonNull
  public ChatMessgeBoxPreView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscTutorPrivateChatMsgPreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscTutorPrivateChatMsgPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_tutor_private_chat_msg_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscTutorPrivateChatMsgPreBinding bind(@NonNull View rootView) {
    // Stops a null rootView with a NullPointerException named after the parameter, before the cast
    // below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ChatMessgeBoxPreView, otherwise
    // ClassCastException; vChatMessageBoxPre then refers to the same object as rootView.
    ChatMessgeBoxPreView vChatMessageBoxPre = (ChatMessgeBoxPreView) rootView;

    return new OnlineXolscTutorPrivateChatMsgPreBinding((ChatMessgeBoxPreView) rootView,
        vChatMessageBoxPre);
  }
}

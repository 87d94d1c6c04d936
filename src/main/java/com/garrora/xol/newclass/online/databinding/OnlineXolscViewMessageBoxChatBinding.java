/*
 * Keeps direct references to the views of the chat message box layout, so callers can use them
 * without looking them up again. An instance comes only from bind, and inflate calls bind after
 * inflating the layout. bind resolves each child by its ID and wraps the emoji panel in a nested
 * binding of its own. If a child is absent, it throws a NullPointerException that names the first
 * ID it could not find.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageInputView;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageShowView;

public final class OnlineXolscViewMessageBoxChatBinding implements ViewBinding {
  /**
   * The layout's top-level FrameLayout. It is the same object bind received, and getRoot returns
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flToastContainer;

  @NonNull
  public final ChatMessageInputView inputMessageBoxChat;

  @NonNull
  public final ImageView ivMoreCaret;

  /**
   * A nested binding over the emoji panel subtree, so the panel's children are reached through
   * this object rather than through the panel view.
   */
  @NonNull
  public final OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding layoutEmojiPanel;

  @NonNull
  public final LinearLayout llChatMessageEmpty;

  @NonNull
  public final ChatMessageShowView showMessageBoxChat;

  @NonNull
  public final TextView tvChatMessageBoxTitle;

  @NonNull
  public final TextView tvChatMessageTips;

  /**
   * Private, so bind is the only caller, and it passes only views it has already null-checked.
   */
  private OnlineXolscViewMessageBoxChatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flToastContainer, @NonNull ChatMessageInputView inputMessageBoxChat,
      @NonNull ImageView ivMoreCaret,
      @NonNull OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding layoutEmojiPanel,
      @NonNull LinearLayout llChatMessageEmpty, @NonNull ChatMessageShowView showMessageBoxChat,
      @NonNull TextView tvChatMessageBoxTitle, @NonNull TextView tvChatMessageTips) {
    this.rootView = rootView;
    this.flToastContainer = flToastContainer;
    this.inputMessageBoxChat = inputMessageBoxChat;
    this.ivMoreCaret = ivMoreCaret;
    this.layoutEmojiPanel = layoutEmojiPanel;
    this.llChatMessageEmpty = llChatMessageEmpty;
    this.showMessageBoxChat = showMessageBoxChat;
    this.tvChatMessageBoxTitle = tvChatMessageBoxTitle;
    this.tvChatMessageTips = tvChatMessageTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is left to addView below, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.online_xolsc_view_message_box_chat, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the ID just tried,
    // and the code after the block reports that ID.
    missingId: {
      id = R.id.fl_toast_container;
      FrameLayout flToastContainer = rootView.findViewById(id);
      if (flToastContainer == null) {
        break missingId;
      }

      id = R.id.input_message_box_chat;
      ChatMessageInputView inputMessageBoxChat = rootView.findViewById(id);
      if (inputMessageBoxChat == null) {
        break missingId;
      }

      id = R.id.iv_more_caret;
      ImageView ivMoreCaret = rootView.findViewById(id);
      if (ivMoreCaret == null) {
        break missingId;
      }

      id = R.id.layout_emoji_panel;
      // Fetched as a plain View because it is the root of another layout. The nested bind on the
      // next line runs its own lookups and can throw for a child missing inside the panel.
      View layoutEmojiPanel = rootView.findViewById(id);
      if (layoutEmojiPanel == null) {
        break missingId;
      }
      OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding binding_layoutEmojiPanel = OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding.bind(layoutEmojiPanel);

      id = R.id.ll_chat_message_empty;
      LinearLayout llChatMessageEmpty = rootView.findViewById(id);
      if (llChatMessageEmpty == null) {
        break missingId;
      }

      id = R.id.show_message_box_chat;
      ChatMessageShowView showMessageBoxChat = rootView.findViewById(id);
      if (showMessageBoxChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_message_box_title;
      TextView tvChatMessageBoxTitle = rootView.findViewById(id);
      if (tvChatMessageBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_message_tips;
      TextView tvChatMessageTips = rootView.findViewById(id);
      if (tvChatMessageTips == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new OnlineXolscViewMessageBoxChatBinding((FrameLayout) rootView, flToastContainer,
          inputMessageBoxChat, ivMoreCaret, binding_layoutEmojiPanel, llChatMessageEmpty,
          showMessageBoxChat, tvChatMessageBoxTitle, tvChatMessageTips);
    }
    // Reached only through a break. For example, if iv_more_caret is absent, the first two checks
    // pass and id holds R.id.iv_more_caret, so the message ends with a name of the form
    // package:id/iv_more_caret.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

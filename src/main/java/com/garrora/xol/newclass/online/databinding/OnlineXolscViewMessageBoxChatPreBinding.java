/*
 * Binds the chat preview layout, which has a LinearLayout root, to fields for its close button,
 * avatar, caret, message text, sender name and voice wave view. inflate creates the views and then
 * calls bind. bind checks the six children in order and stops at the first one missing, so the
 * object exists only when all six were found.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;

public final class OnlineXolscViewMessageBoxChatPreBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns. It is the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivMessageBoxChatPreHead;

  @NonNull
  public final ImageView ivMoreCaret;

  @NonNull
  public final TextView tvMessageBoxChatPreMsg;

  @NonNull
  public final TextView tvMessageBoxChatPreName;

  @NonNull
  public final VoiceWavView wavMessageBoxChatPreMsg;

  /**
   * Only bind calls this, and only after each of the six lookups has returned a non-null view.
   */
  private OnlineXolscViewMessageBoxChatPreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivMessageBoxChatPreHead,
      @NonNull ImageView ivMoreCaret, @NonNull TextView tvMessageBoxChatPreMsg,
      @NonNull TextView tvMessageBoxChatPreName,
      @NonNull VoiceWavView wavMessageBoxChatPreMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMessageBoxChatPreHead = ivMessageBoxChatPreHead;
    this.ivMoreCaret = ivMoreCaret;
    this.tvMessageBoxChatPreMsg = tvMessageBoxChatPreMsg;
    this.tvMessageBoxChatPreName = tvMessageBoxChatPreName;
    this.wavMessageBoxChatPreMsg = wavMessageBoxChatPreMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatPreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters, and attaching happens through the
    // addView below.
    View root = inflater.inflate(R.layout.online_xolsc_view_message_box_chat_pre, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatPreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id naming the
    // view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_message_box_chat_pre_head;
      CircleImageView ivMessageBoxChatPreHead = rootView.findViewById(id);
      if (ivMessageBoxChatPreHead == null) {
        break missingId;
      }

      id = R.id.iv_more_caret;
      ImageView ivMoreCaret = rootView.findViewById(id);
      if (ivMoreCaret == null) {
        break missingId;
      }

      id = R.id.tv_message_box_chat_pre_msg;
      TextView tvMessageBoxChatPreMsg = rootView.findViewById(id);
      if (tvMessageBoxChatPreMsg == null) {
        break missingId;
      }

      id = R.id.tv_message_box_chat_pre_name;
      TextView tvMessageBoxChatPreName = rootView.findViewById(id);
      if (tvMessageBoxChatPreName == null) {
        break missingId;
      }

      id = R.id.wav_message_box_chat_pre_msg;
      VoiceWavView wavMessageBoxChatPreMsg = rootView.findViewById(id);
      if (wavMessageBoxChatPreMsg == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new OnlineXolscViewMessageBoxChatPreBinding((LinearLayout) rootView, ivClose,
          ivMessageBoxChatPreHead, ivMoreCaret, tvMessageBoxChatPreMsg, tvMessageBoxChatPreName,
          wavMessageBoxChatPreMsg);
    }
    // For example, if only wav_message_box_chat_pre_msg is absent, the first five lookups succeed
    // and their results are dropped, and the message names the wave view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat input bar layout, whose root is a ConstraintLayout, to typed fields for its text
 * field, buttons, voice input view and counter text. A caller either inflates the layout through
 * inflate or passes an existing root to bind. Both paths end in bind, which checks each child in a
 * fixed order and builds the object only when every one is found.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageVoiceInputView;

public final class OnlineXolscViewMessageBoxChatInputBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns, taken from the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMessageBoxInput;

  @NonNull
  public final ImageView ivMessageBoxInputFace;

  @NonNull
  public final ImageView ivMessageBoxInputSend;

  @NonNull
  public final ImageView ivMessageBoxInputSwitch;

  @NonNull
  public final ChatMessageVoiceInputView ivMessageBoxInputVoice;

  @NonNull
  public final LinearLayout layoutMessageBoxTextInput;

  @NonNull
  public final TextView tvMessageBoxInputNum;

  /**
   * Reached only from bind after all seven children were found, so none of these fields can hold
   * null.
   */
  private OnlineXolscViewMessageBoxChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMessageBoxInput, @NonNull ImageView ivMessageBoxInputFace,
      @NonNull ImageView ivMessageBoxInputSend, @NonNull ImageView ivMessageBoxInputSwitch,
      @NonNull ChatMessageVoiceInputView ivMessageBoxInputVoice,
      @NonNull LinearLayout layoutMessageBoxTextInput, @NonNull TextView tvMessageBoxInputNum) {
    this.rootView = rootView;
    this.etMessageBoxInput = etMessageBoxInput;
    this.ivMessageBoxInputFace = ivMessageBoxInputFace;
    this.ivMessageBoxInputSend = ivMessageBoxInputSend;
    this.ivMessageBoxInputSwitch = ivMessageBoxInputSwitch;
    this.ivMessageBoxInputVoice = ivMessageBoxInputVoice;
    this.layoutMessageBoxTextInput = layoutMessageBoxTextInput;
    this.tvMessageBoxInputNum = tvMessageBoxInputNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout parameters and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the addView below does
    // the attaching itself.
    View root = inflater.inflate(R.layout.online_xolsc_view_message_box_chat_input, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewMessageBoxChatInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in field order. A break leaves id on the first child that is missing, and any
    // views found before it are discarded.
    missingId: {
      id = R.id.et_message_box_input;
      EditText etMessageBoxInput = rootView.findViewById(id);
      if (etMessageBoxInput == null) {
        break missingId;
      }

      id = R.id.iv_message_box_input_face;
      ImageView ivMessageBoxInputFace = rootView.findViewById(id);
      if (ivMessageBoxInputFace == null) {
        break missingId;
      }

      id = R.id.iv_message_box_input_send;
      ImageView ivMessageBoxInputSend = rootView.findViewById(id);
      if (ivMessageBoxInputSend == null) {
        break missingId;
      }

      id = R.id.iv_message_box_input_switch;
      ImageView ivMessageBoxInputSwitch = rootView.findViewById(id);
      if (ivMessageBoxInputSwitch == null) {
        break missingId;
      }

      id = R.id.iv_message_box_input_voice;
      ChatMessageVoiceInputView ivMessageBoxInputVoice = rootView.findViewById(id);
      if (ivMessageBoxInputVoice == null) {
        break missingId;
      }

      id = R.id.layout_message_box_text_input;
      LinearLayout layoutMessageBoxTextInput = rootView.findViewById(id);
      if (layoutMessageBoxTextInput == null) {
        break missingId;
      }

      id = R.id.tv_message_box_input_num;
      TextView tvMessageBoxInputNum = rootView.findViewById(id);
      if (tvMessageBoxInputNum == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OnlineXolscViewMessageBoxChatInputBinding((ConstraintLayout) rootView,
          etMessageBoxInput, ivMessageBoxInputFace, ivMessageBoxInputSend, ivMessageBoxInputSwitch,
          ivMessageBoxInputVoice, layoutMessageBoxTextInput, tvMessageBoxInputNum);
    }
    // For example, if et_message_box_input is absent, the very first check breaks, no other lookup
    // runs, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, non-null references to the eleven children of the phone variant of the gray chat
 * container layout. inflate puts the layout's views straight into the caller's parent and binds
 * against that parent, so getRoot returns the caller's own ViewGroup. bind resolves the children
 * one by one. It either returns a complete binding or throws naming the first id it could not
 * find, and never yields a partly filled binding.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatInputGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.EmotionView;

import java.util.Objects;

public final class OnlineXolscViewChatContainerGrayPhoneBinding implements ViewBinding {
  /**
   * Plain View type, since the root is whatever container bind was given rather than a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatMessageBoxGrayView chatMessageBoxView;

  @NonNull
  public final ConstraintLayout clBoxArea;

  @NonNull
  public final ChatInputGrayView inputView;

  @NonNull
  public final ImageView ivMsgIndicator;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final EmotionView keyboardArea;

  @NonNull
  public final RecyclerView rvQuickEmotion;

  @NonNull
  public final TextView tvHideToast;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final View vToggleBg;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private OnlineXolscViewChatContainerGrayPhoneBinding(@NonNull View rootView,
      @NonNull ChatMessageBoxGrayView chatMessageBoxView, @NonNull ConstraintLayout clBoxArea,
      @NonNull ChatInputGrayView inputView, @NonNull ImageView ivMsgIndicator,
      @NonNull ImageView ivToggle, @NonNull EmotionView keyboardArea,
      @NonNull RecyclerView rvQuickEmotion, @NonNull TextView tvHideToast,
      @NonNull TextView tvToast, @NonNull TextView tvToggle, @NonNull View vToggleBg) {
    this.rootView = rootView;
    this.chatMessageBoxView = chatMessageBoxView;
    this.clBoxArea = clBoxArea;
    this.inputView = inputView;
    this.ivMsgIndicator = ivMsgIndicator;
    this.ivToggle = ivToggle;
    this.keyboardArea = keyboardArea;
    this.rvQuickEmotion = rvQuickEmotion;
    this.tvHideToast = tvHideToast;
    this.tvToast = tvToast;
    this.tvToggle = tvToggle;
    this.vToggleBg = vToggleBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewChatContainerGrayPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the views are attached to it and it becomes the root that bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
    // return value is not kept because bind works from parent.
    inflater.inflate(R.layout.online_xolsc_view_chat_container_gray_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewChatContainerGrayPhoneBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a break happens, it identifies the child that was
    // missing.
    int id;
    // Breaking from this label jumps past the return to the error path below.
    missingId: {
      id = R.id.chat_message_box_view;
      ChatMessageBoxGrayView chatMessageBoxView = rootView.findViewById(id);
      if (chatMessageBoxView == null) {
        break missingId;
      }

      id = R.id.cl_box_area;
      ConstraintLayout clBoxArea = rootView.findViewById(id);
      if (clBoxArea == null) {
        break missingId;
      }

      id = R.id.input_view;
      ChatInputGrayView inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_msg_indicator;
      ImageView ivMsgIndicator = rootView.findViewById(id);
      if (ivMsgIndicator == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = rootView.findViewById(id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.keyboard_area;
      EmotionView keyboardArea = rootView.findViewById(id);
      if (keyboardArea == null) {
        break missingId;
      }

      id = R.id.rv_quick_emotion;
      RecyclerView rvQuickEmotion = rootView.findViewById(id);
      if (rvQuickEmotion == null) {
        break missingId;
      }

      id = R.id.tv_hide_toast;
      TextView tvHideToast = rootView.findViewById(id);
      if (tvHideToast == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = rootView.findViewById(id);
      if (tvToggle == null) {
        break missingId;
      }

      id = R.id.v_toggle_bg;
      View vToggleBg = rootView.findViewById(id);
      if (vToggleBg == null) {
        break missingId;
      }

      // Only reached after all eleven children were found, matching the NonNull fields.
      return new OnlineXolscViewChatContainerGrayPhoneBinding(rootView, chatMessageBoxView,
          clBoxArea, inputView, ivMsgIndicator, ivToggle, keyboardArea, rvQuickEmotion, tvHideToast,
          tvToast, tvToggle, vToggleBg);
    }
    // Example: if cl_box_area is absent, the block breaks after the second lookup and id is
    // R.id.cl_box_area, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

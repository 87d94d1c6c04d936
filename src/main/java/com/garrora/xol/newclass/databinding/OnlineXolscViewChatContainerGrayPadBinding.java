/*
 * Wraps the views of the gray chat container layout for the pad variant as typed, non-null fields.
 * inflate adds the layout's views into a caller-supplied parent and then passes that same parent
 * to bind. bind looks up eleven child views by id in a fixed order and stops at the first one it
 * cannot find. The binding's root is the parent itself, so callers reach the container and its
 * children through one object, and a binding is created only once every listed child has been
 * found.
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

public final class OnlineXolscViewChatContainerGrayPadBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. When built through inflate, this is the caller's
   * parent, not a view created from the layout.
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
   * Private, so instances come only from bind, which guarantees every argument was found before
   * this runs.
   */
  private OnlineXolscViewChatContainerGrayPadBinding(@NonNull View rootView,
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
  public static OnlineXolscViewChatContainerGrayPadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the views are attached to this parent and bind then searches it.
    // This class offers no overload that inflates without a parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this overload of LayoutInflater.inflate attaches the new views to
    // parent, so they become its children. The returned view is not kept.
    inflater.inflate(R.layout.online_xolsc_view_chat_container_gray_pad, parent);
    // Binds against the parent rather than a fresh root, which is why getRoot returns the same
    // object the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewChatContainerGrayPadBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found, which
    // the error message relies on.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw after it.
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

      // Reached only when all eleven lookups returned non-null, so every field satisfies its
      // NonNull annotation.
      return new OnlineXolscViewChatContainerGrayPadBinding(rootView, chatMessageBoxView, clBoxArea,
          inputView, ivMsgIndicator, ivToggle, keyboardArea, rvQuickEmotion, tvHideToast, tvToast,
          tvToggle, vToggleBg);
    }
    // For example, if the first ten lookups succeed but v_toggle_bg is missing, id equals
    // R.id.v_toggle_bg, and getResourceName yields its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a root lacking any required child fails at bind time
    // instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

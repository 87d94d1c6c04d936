/*
 * Gives typed, direct references to every view with an id in the playback chat layout, so callers
 * reach them through fields instead of repeated lookups. inflate inflates the layout resource, can
 * attach it to a parent, and passes the root to bind. bind also works on a root that was inflated
 * somewhere else. bind looks up each required view under the root in a fixed order; the first view
 * it cannot find stops it with a NullPointerException that names that id. A finished binding holds
 * only final references and never has a missing view.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;

/**
 * Instances are immutable: every field is set once in the private constructor. bind never returns
 * a partly filled binding, so callers can use any field without a null check.
 */
public final class OnlineXolscPhoneSmallClassPlaybackChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout and only reachable through getRoot. bind passes the same object in
   * as fmPlaybackChatRoot, so both fields always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnImgView;

  @NonNull
  public final ConstraintLayout btnSendImg;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final TextView btnTextView;

  /**
   * A custom view type from another package. bind assigns the result of findViewById straight to
   * this type, so a view with this id but of another class fails with ClassCastException instead
   * of the missing-id exception.
   */
  @NonNull
  public final ChatMessageBoxGrayView chatMessageContentView;

  @NonNull
  public final ConstraintLayout clChatInputArea;

  @NonNull
  public final ConstraintLayout clEmojiContainer;

  @NonNull
  public final ConstraintLayout clInner;

  @NonNull
  public final ConstraintLayout clInputStatusTip;

  @NonNull
  public final ConstraintLayout clToCustomEmoji;

  /**
   * Not looked up by id. bind casts the root itself into this field, so it is identical to the
   * object returned by getRoot.
   */
  @NonNull
  public final FrameLayout fmPlaybackChatRoot;

  @NonNull
  public final ImageView ivCloseChat;

  @NonNull
  public final ImageView ivEmojiPanelArrow;

  @NonNull
  public final ImageView ivInputStatusTip;

  @NonNull
  public final ImageView ivNotSupportOrEmptyIcon;

  @NonNull
  public final ImageView ivToCustomEmoji;

  @NonNull
  public final RelativeLayout rlChatNotSupportOrChatEmpty;

  @NonNull
  public final RecyclerView rvEmojiList;

  @NonNull
  public final TextView tvChatAreaStatus;

  @NonNull
  public final TextView tvChatCloseTip;

  @NonNull
  public final TextView tvChatTooQuickTip;

  @NonNull
  public final TextView tvInputStatusTip;

  @NonNull
  public final TextView tvNotSupportOrEmptyTip;

  /**
   * Typed only as View, so a view of any class with this id passes bind's check.
   */
  @NonNull
  public final View viewChatInputDivider;

  /**
   * Private, so bind is the only way to get an instance. bind passes each view only after checking
   * it is non-null, which keeps the NonNull annotations true for every field.
   */
  private OnlineXolscPhoneSmallClassPlaybackChatBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnImgView, @NonNull ConstraintLayout btnSendImg,
      @NonNull Button btnSendMessage, @NonNull TextView btnTextView,
      @NonNull ChatMessageBoxGrayView chatMessageContentView,
      @NonNull ConstraintLayout clChatInputArea, @NonNull ConstraintLayout clEmojiContainer,
      @NonNull ConstraintLayout clInner, @NonNull ConstraintLayout clInputStatusTip,
      @NonNull ConstraintLayout clToCustomEmoji, @NonNull FrameLayout fmPlaybackChatRoot,
      @NonNull ImageView ivCloseChat, @NonNull ImageView ivEmojiPanelArrow,
      @NonNull ImageView ivInputStatusTip, @NonNull ImageView ivNotSupportOrEmptyIcon,
      @NonNull ImageView ivToCustomEmoji, @NonNull RelativeLayout rlChatNotSupportOrChatEmpty,
      @NonNull RecyclerView rvEmojiList, @NonNull TextView tvChatAreaStatus,
      @NonNull TextView tvChatCloseTip, @NonNull TextView tvChatTooQuickTip,
      @NonNull TextView tvInputStatusTip, @NonNull TextView tvNotSupportOrEmptyTip,
      @NonNull View viewChatInputDivider) {
    this.rootView = rootView;
    this.btnImgView = btnImgView;
    this.btnSendImg = btnSendImg;
    this.btnSendMessage = btnSendMessage;
    this.btnTextView = btnTextView;
    this.chatMessageContentView = chatMessageContentView;
    this.clChatInputArea = clChatInputArea;
    this.clEmojiContainer = clEmojiContainer;
    this.clInner = clInner;
    this.clInputStatusTip = clInputStatusTip;
    this.clToCustomEmoji = clToCustomEmoji;
    this.fmPlaybackChatRoot = fmPlaybackChatRoot;
    this.ivCloseChat = ivCloseChat;
    this.ivEmojiPanelArrow = ivEmojiPanelArrow;
    this.ivInputStatusTip = ivInputStatusTip;
    this.ivNotSupportOrEmptyIcon = ivNotSupportOrEmptyIcon;
    this.ivToCustomEmoji = ivToCustomEmoji;
    this.rlChatNotSupportOrChatEmpty = rlChatNotSupportOrChatEmpty;
    this.rvEmojiList = rvEmojiList;
    this.tvChatAreaStatus = tvChatAreaStatus;
    this.tvChatCloseTip = tvChatCloseTip;
    this.tvChatTooQuickTip = tvChatTooQuickTip;
    this.tvInputStatusTip = tvInputStatusTip;
    this.tvNotSupportOrEmptyTip = tvNotSupportOrEmptyTip;
    this.viewChatInputDivider = viewChatInputDivider;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root as a
   * FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater cannot build the
   * root's layout parameters from its layout_ attributes, so the caller supplies them when adding
   * the view.
   */
  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when attachToParent is true. The parent is given
    // only so the root's layout parameters match the parent's type. Attaching is done by hand
    // below, so root stays the inflated layout and not the parent that LayoutInflater returns when
    // it attaches.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_chat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing id throws while the view is already
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because it is cast twice below. It must also contain, as
   * itself or a descendant, every id checked in this method.
   */
  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackChatBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id of the
    // lookup that just failed.
    int id;
    // The labelled block works as a forward jump. Each failed lookup breaks past the return
    // straight to the code that builds the exception, so all 23 checks share one throw site. The
    // label and the String declared later share the name missingId; Java keeps labels and
    // variables in separate namespaces, so they do not clash.
    missingId: {
      // Each lookup sets id first, calls findViewById, then breaks on null. Setting id before the
      // lookup is what makes the error message name the view that was actually missing.
      id = R.id.btn_img_view;
      ImageView btnImgView = rootView.findViewById(id);
      if (btnImgView == null) {
        break missingId;
      }

      id = R.id.btn_send_img;
      ConstraintLayout btnSendImg = rootView.findViewById(id);
      if (btnSendImg == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      Button btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btn_text_view;
      TextView btnTextView = rootView.findViewById(id);
      if (btnTextView == null) {
        break missingId;
      }

      id = R.id.chat_message_content_view;
      ChatMessageBoxGrayView chatMessageContentView = rootView.findViewById(id);
      if (chatMessageContentView == null) {
        break missingId;
      }

      id = R.id.cl_chat_input_area;
      ConstraintLayout clChatInputArea = rootView.findViewById(id);
      if (clChatInputArea == null) {
        break missingId;
      }

      id = R.id.cl_emoji_container;
      ConstraintLayout clEmojiContainer = rootView.findViewById(id);
      if (clEmojiContainer == null) {
        break missingId;
      }

      id = R.id.cl_inner;
      ConstraintLayout clInner = rootView.findViewById(id);
      if (clInner == null) {
        break missingId;
      }

      id = R.id.cl_input_status_tip;
      ConstraintLayout clInputStatusTip = rootView.findViewById(id);
      if (clInputStatusTip == null) {
        break missingId;
      }

      id = R.id.cl_to_custom_emoji;
      ConstraintLayout clToCustomEmoji = rootView.findViewById(id);
      if (clToCustomEmoji == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a FrameLayout fails here with
      // ClassCastException, but only after the ten lookups above have succeeded.
      FrameLayout fmPlaybackChatRoot = (FrameLayout) rootView;

      id = R.id.iv_close_chat;
      ImageView ivCloseChat = rootView.findViewById(id);
      if (ivCloseChat == null) {
        break missingId;
      }

      id = R.id.iv_emoji_panel_arrow;
      ImageView ivEmojiPanelArrow = rootView.findViewById(id);
      if (ivEmojiPanelArrow == null) {
        break missingId;
      }

      id = R.id.iv_input_status_tip;
      ImageView ivInputStatusTip = rootView.findViewById(id);
      if (ivInputStatusTip == null) {
        break missingId;
      }

      id = R.id.iv_not_support_or_empty_icon;
      ImageView ivNotSupportOrEmptyIcon = rootView.findViewById(id);
      if (ivNotSupportOrEmptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_to_custom_emoji;
      ImageView ivToCustomEmoji = rootView.findViewById(id);
      if (ivToCustomEmoji == null) {
        break missingId;
      }

      id = R.id.rl_chat_not_support_or_chat_empty;
      RelativeLayout rlChatNotSupportOrChatEmpty = rootView.findViewById(id);
      if (rlChatNotSupportOrChatEmpty == null) {
        break missingId;
      }

      id = R.id.rv_emoji_list;
      RecyclerView rvEmojiList = rootView.findViewById(id);
      if (rvEmojiList == null) {
        break missingId;
      }

      id = R.id.tv_chat_area_status;
      TextView tvChatAreaStatus = rootView.findViewById(id);
      if (tvChatAreaStatus == null) {
        break missingId;
      }

      id = R.id.tv_chat_close_tip;
      TextView tvChatCloseTip = rootView.findViewById(id);
      if (tvChatCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_chat_too_quick_tip;
      TextView tvChatTooQuickTip = rootView.findViewById(id);
      if (tvChatTooQuickTip == null) {
        break missingId;
      }

      id = R.id.tv_input_status_tip;
      TextView tvInputStatusTip = rootView.findViewById(id);
      if (tvInputStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_not_support_or_empty_tip;
      TextView tvNotSupportOrEmptyTip = rootView.findViewById(id);
      if (tvNotSupportOrEmptyTip == null) {
        break missingId;
      }

      // Last of the checks. Because lookups stop at the first missing view, when several ids are
      // absent only the earliest in this order is reported. The others show up one at a time as
      // each one is fixed.
      id = R.id.view_chat_input_divider;
      View viewChatInputDivider = rootView.findViewById(id);
      if (viewChatInputDivider == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. The root goes in twice, as rootView and as
      // fmPlaybackChatRoot, so both fields hold the same object.
      return new OnlineXolscPhoneSmallClassPlaybackChatBinding((FrameLayout) rootView, btnImgView,
          btnSendImg, btnSendMessage, btnTextView, chatMessageContentView, clChatInputArea,
          clEmojiContainer, clInner, clInputStatusTip, clToCustomEmoji, fmPlaybackChatRoot,
          ivCloseChat, ivEmojiPanelArrow, ivInputStatusTip, ivNotSupportOrEmptyIcon,
          ivToCustomEmoji, rlChatNotSupportOrChatEmpty, rvEmojiList, tvChatAreaStatus,
          tvChatCloseTip, tvChatTooQuickTip, tvInputStatusTip, tvNotSupportOrEmptyTip,
          viewChatInputDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name. For example, a missing tv_chat_close_tip gives a message ending in
    // id/tv_chat_close_tip, which is easier to trace in a crash log than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that no binding ever holds a missing view.
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

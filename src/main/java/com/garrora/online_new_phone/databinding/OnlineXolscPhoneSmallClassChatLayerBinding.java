/*
 * Gives callers typed access to the 26 views of a chat layout: a FrameLayout root and 25 more
 * found by id. Callers either inflate through one of the two inflate overloads or hand an existing
 * root to bind. Either way, bind resolves each id in alphabetical order, throws on the first one
 * that is missing, and passes everything to the private constructor. The root is stored twice, as
 * rootView and as fmChatRoot, so those two fields always name the same object. No state besides
 * these final view references is held, and nothing here registers listeners or changes any view.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.smallclassroom.submodules.submodule.enterclassbubble.PhoneEnterClassBubbleView;
import com.garrora.online_new_phone.smallclassroom.submodules.submodule.pat.PhonePatChatAreaView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;

/**
 * Instances do not change once built: every public field is final and is set exactly once from
 * bind's lookups.
 */
public final class OnlineXolscPhoneSmallClassChatLayerBinding implements ViewBinding {
  /**
   * rootView
   * <p>
   * {@link FrameLayout}
   */
  private final FrameLayout rootView;

  /**
   * btn_img_view
   * <p>
   * {@link ImageView}
   */
  public final ImageView btnImgView;

  /**
   * btn_send_img
   * <p>
   * {@link ConstraintLayout}
   */
  public final ConstraintLayout btnSendImg;

  /**
   * btn_send_message
   * <p>
   * {@link Button}
   */
  public final Button btnSendMessage;

  /**
   * btn_text_view
   * <p>
   * {@link TextView}
   */
  public final TextView btnTextView;

  /**
   * chat_message_content_view
   * <p>
   * {@link ChatMessageBoxGrayView}
   */
  public final ChatMessageBoxGrayView chatMessageContentView;

  /**
   * cl_chat_input_area
   * <p>
   * {@link ConstraintLayout}
   */
  public final ConstraintLayout clChatInputArea;

  /**
   * cl_emoji_container
   * <p>
   * {@link ConstraintLayout}
   */
  public final ConstraintLayout clEmojiContainer;

  /**
   * cl_inner
   * <p>
   * {@link ConstraintLayout}
   */
  public final ConstraintLayout clInner;

  /**
   * cl_input_status_tip
   * <p>
   * {@link ConstraintLayout}
   */
  public final ConstraintLayout clInputStatusTip;

  /**
   * cl_to_custom_emoji
   * <p>
   * {@link ConstraintLayout}
   */
  public final ConstraintLayout clToCustomEmoji;

  /**
   * enter_class_bubble
   * <p>
   * {@link PhoneEnterClassBubbleView}
   */
  public final PhoneEnterClassBubbleView enterClassBubble;

  /**
   * fm_chat_root
   * <p>
   * {@link FrameLayout}
   */
  public final FrameLayout fmChatRoot;

  /**
   * iv_close_chat
   * <p>
   * {@link ImageView}
   */
  public final ImageView ivCloseChat;

  /**
   * iv_emoji_panel_arrow
   * <p>
   * {@link ImageView}
   */
  public final ImageView ivEmojiPanelArrow;

  /**
   * iv_input_status_tip
   * <p>
   * {@link ImageView}
   */
  public final ImageView ivInputStatusTip;

  /**
   * iv_not_support_or_empty_icon
   * <p>
   * {@link ImageView}
   */
  public final ImageView ivNotSupportOrEmptyIcon;

  /**
   * iv_to_custom_emoji
   * <p>
   * {@link ImageView}
   */
  public final ImageView ivToCustomEmoji;

  /**
   * pat_chat_view
   * <p>
   * {@link PhonePatChatAreaView}
   */
  public final PhonePatChatAreaView patChatView;

  /**
   * rl_chat_not_support_or_chat_empty
   * <p>
   * {@link RelativeLayout}
   */
  public final RelativeLayout rlChatNotSupportOrChatEmpty;

  /**
   * rv_emoji_list
   * <p>
   * {@link RecyclerView}
   */
  public final RecyclerView rvEmojiList;

  /**
   * tv_chat_area_status
   * <p>
   * {@link TextView}
   */
  public final TextView tvChatAreaStatus;

  /**
   * tv_chat_close_tip
   * <p>
   * {@link TextView}
   */
  public final TextView tvChatCloseTip;

  /**
   * tv_chat_too_quick_tip
   * <p>
   * {@link TextView}
   */
  public final TextView tvChatTooQuickTip;

  /**
   * tv_input_status_tip
   * <p>
   * {@link TextView}
   */
  public final TextView tvInputStatusTip;

  /**
   * tv_not_support_or_empty_tip
   * <p>
   * {@link TextView}
   */
  public final TextView tvNotSupportOrEmptyTip;

  /**
   * view_chat_input_divider
   * <p>
   * {@link View}
   */
  public final View viewChatInputDivider;

  /**
   * Parameters follow the field order, which is alphabetical by id. Adding a view means inserting
   * it at the matching spot here, in the field list, in bind and in the long argument list of the
   * final return. Swapping two neighbouring parameters of the same type, such as the five
   * ConstraintLayouts, would still compile but would bind the wrong view.
   */
  private OnlineXolscPhoneSmallClassChatLayerBinding(FrameLayout rootView,
      ImageView btnImgView,
      ConstraintLayout btnSendImg,
      Button btnSendMessage,
      TextView btnTextView,
      ChatMessageBoxGrayView chatMessageContentView,
      ConstraintLayout clChatInputArea,
      ConstraintLayout clEmojiContainer,
      ConstraintLayout clInner,
      ConstraintLayout clInputStatusTip,
      ConstraintLayout clToCustomEmoji,
      PhoneEnterClassBubbleView enterClassBubble,
      FrameLayout fmChatRoot,
      ImageView ivCloseChat,
      ImageView ivEmojiPanelArrow,
      ImageView ivInputStatusTip,
      ImageView ivNotSupportOrEmptyIcon,
      ImageView ivToCustomEmoji,
      PhonePatChatAreaView patChatView,
      RelativeLayout rlChatNotSupportOrChatEmpty,
      RecyclerView rvEmojiList,
      TextView tvChatAreaStatus,
      TextView tvChatCloseTip,
      TextView tvChatTooQuickTip,
      TextView tvInputStatusTip,
      TextView tvNotSupportOrEmptyTip,
      View viewChatInputDivider) {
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
    this.enterClassBubble = enterClassBubble;
    this.fmChatRoot = fmChatRoot;
    this.ivCloseChat = ivCloseChat;
    this.ivEmojiPanelArrow = ivEmojiPanelArrow;
    this.ivInputStatusTip = ivInputStatusTip;
    this.ivNotSupportOrEmptyIcon = ivNotSupportOrEmptyIcon;
    this.ivToCustomEmoji = ivToCustomEmoji;
    this.patChatView = patChatView;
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
   * Returns the FrameLayout that bind received, which is the view inflate produced when the
   * binding came from inflate.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: the layout is inflated with no parent, so its root's layout
   * attributes have no parent to build params from, and the caller attaches getRoot() later.
   */
  public static OnlineXolscPhoneSmallClassChatLayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when attachToParent is false; it may be null only while
   * attachToParent is false, otherwise addView throws.
   */
  public static OnlineXolscPhoneSmallClassChatLayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new layout root rather than parent, which
    // is the view bind needs.
    View view_ = inflater.inflate(R.layout.online_xolsc_phone_small_class_chat_layer, parent, false);
    // Attaching happens before bind runs, so if a lookup then fails, the view stays added to
    // parent even though no binding is returned.
    if (attachToParent) parent.addView(view_);
    return bind(view_);
  }

  /**
   * Each lookup calls findViewById on the root, which searches the root and all its descendants,
   * so a view nested inside cl_inner or any other container is still found. The first missing id
   * aborts the method with a NullPointerException whose text ends in the full resource name, for
   * example id/btn_send_img when that view is absent; ids after it are then not checked.
   */
  public static OnlineXolscPhoneSmallClassChatLayerBinding bind(View rootView) {
    int viewId;

    // viewId is reused for every lookup so that each error branch names the id that has just
    // failed.
    viewId = R.id.btn_img_view;
    ImageView btnImgView = rootView.findViewById(viewId);
    if (btnImgView == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.btn_send_img;
    ConstraintLayout btnSendImg = rootView.findViewById(viewId);
    if (btnSendImg == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // btn_send_message is a Button while btn_send_img is a ConstraintLayout; despite the shared
    // prefix they are different kinds of view.
    viewId = R.id.btn_send_message;
    Button btnSendMessage = rootView.findViewById(viewId);
    if (btnSendMessage == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.btn_text_view;
    TextView btnTextView = rootView.findViewById(viewId);
    if (btnTextView == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // The assignment casts to ChatMessageBoxGrayView, so if the layout puts a different view class
    // under this id, a ClassCastException is thrown here instead of the NullPointerException used
    // for missing views.
    viewId = R.id.chat_message_content_view;
    ChatMessageBoxGrayView chatMessageContentView = rootView.findViewById(viewId);
    if (chatMessageContentView == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // Five ConstraintLayouts are looked up in a row here, plus btn_send_img above, so each
    // variable must stay matched to its own id; the compiler cannot catch a swap between them.
    viewId = R.id.cl_chat_input_area;
    ConstraintLayout clChatInputArea = rootView.findViewById(viewId);
    if (clChatInputArea == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.cl_emoji_container;
    ConstraintLayout clEmojiContainer = rootView.findViewById(viewId);
    if (clEmojiContainer == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.cl_inner;
    ConstraintLayout clInner = rootView.findViewById(viewId);
    if (clInner == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.cl_input_status_tip;
    ConstraintLayout clInputStatusTip = rootView.findViewById(viewId);
    if (clInputStatusTip == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.cl_to_custom_emoji;
    ConstraintLayout clToCustomEmoji = rootView.findViewById(viewId);
    if (clToCustomEmoji == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.enter_class_bubble;
    PhoneEnterClassBubbleView enterClassBubble = rootView.findViewById(viewId);
    if (enterClassBubble == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // fm_chat_root is not looked up, because the root itself plays that role, and this cast sits
    // where that id falls alphabetically. A root that is not a FrameLayout therefore fails only
    // after the eleven lookups above have succeeded; a missing view among those is reported first.
    FrameLayout fmChatRoot = (FrameLayout) rootView;

    // The remaining fourteen ids are checked in the same alphabetical order, so if both
    // iv_close_chat and tv_chat_close_tip are absent, only iv_close_chat appears in the message.
    viewId = R.id.iv_close_chat;
    ImageView ivCloseChat = rootView.findViewById(viewId);
    if (ivCloseChat == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.iv_emoji_panel_arrow;
    ImageView ivEmojiPanelArrow = rootView.findViewById(viewId);
    if (ivEmojiPanelArrow == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.iv_input_status_tip;
    ImageView ivInputStatusTip = rootView.findViewById(viewId);
    if (ivInputStatusTip == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.iv_not_support_or_empty_icon;
    ImageView ivNotSupportOrEmptyIcon = rootView.findViewById(viewId);
    if (ivNotSupportOrEmptyIcon == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.iv_to_custom_emoji;
    ImageView ivToCustomEmoji = rootView.findViewById(viewId);
    if (ivToCustomEmoji == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.pat_chat_view;
    PhonePatChatAreaView patChatView = rootView.findViewById(viewId);
    if (patChatView == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // This container is typed RelativeLayout while the others here are ConstraintLayouts; changing
    // its tag in the layout means changing the type here, in the field and in the constructor.
    viewId = R.id.rl_chat_not_support_or_chat_empty;
    RelativeLayout rlChatNotSupportOrChatEmpty = rootView.findViewById(viewId);
    if (rlChatNotSupportOrChatEmpty == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // The list is only found here and gets no adapter or layout manager, so the caller must supply
    // both.
    viewId = R.id.rv_emoji_list;
    RecyclerView rvEmojiList = rootView.findViewById(viewId);
    if (rvEmojiList == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.tv_chat_area_status;
    TextView tvChatAreaStatus = rootView.findViewById(viewId);
    if (tvChatAreaStatus == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.tv_chat_close_tip;
    TextView tvChatCloseTip = rootView.findViewById(viewId);
    if (tvChatCloseTip == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.tv_chat_too_quick_tip;
    TextView tvChatTooQuickTip = rootView.findViewById(viewId);
    if (tvChatTooQuickTip == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // tv_input_status_tip and iv_input_status_tip are distinct ids; together with
    // cl_input_status_tip, all three are required.
    viewId = R.id.tv_input_status_tip;
    TextView tvInputStatusTip = rootView.findViewById(viewId);
    if (tvInputStatusTip == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.tv_not_support_or_empty_tip;
    TextView tvNotSupportOrEmptyTip = rootView.findViewById(viewId);
    if (tvNotSupportOrEmptyTip == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // This is the last required id; reaching the return means all 25 lookups found a view.
    viewId = R.id.view_chat_input_divider;
    View viewChatInputDivider = rootView.findViewById(viewId);
    if (viewChatInputDivider == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // fmChatRoot is passed twice, first as rootView and again in the fmChatRoot slot. The argument
    // order must match the constructor exactly, since many neighbouring arguments share a type.
    return new OnlineXolscPhoneSmallClassChatLayerBinding(fmChatRoot, btnImgView, btnSendImg, btnSendMessage, btnTextView, chatMessageContentView, clChatInputArea, clEmojiContainer, clInner, clInputStatusTip, clToCustomEmoji, enterClassBubble, fmChatRoot, ivCloseChat, ivEmojiPanelArrow, ivInputStatusTip, ivNotSupportOrEmptyIcon, ivToCustomEmoji, patChatView, rlChatNotSupportOrChatEmpty, rvEmojiList, tvChatAreaStatus, tvChatCloseTip, tvChatTooQuickTip, tvInputStatusTip, tvNotSupportOrEmptyTip, viewChatInputDivider);
  }
}

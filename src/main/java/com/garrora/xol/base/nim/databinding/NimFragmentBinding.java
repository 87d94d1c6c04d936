/*
 * Binds the views of the nim_fragment layout to typed final fields, so callers reach each child
 * without looking it up again. inflate builds the view tree and passes its root to bind. bind
 * looks up every required ID in a fixed order and, on the first one it cannot find, throws a
 * NullPointerException that names that resource; otherwise it passes all views to the private
 * constructor. The chat input area is held as its own nested IncludeChatInputBinding, built from
 * the included view. The root must be a FrameLayout, because bind casts it.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.weight.ChatEmptyView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.EmotionView;

/**
 * Objects are created only through bind, so every public field is non-null once an instance
 * exists, and no field is reassigned afterwards.
 */
public final class NimFragmentBinding implements ViewBinding {
  /**
   * The root of the tree that bind received, returned by getRoot. Child lookups in bind search
   * from this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ChatEmptyView chatEmptyView;

  /**
   * Held as a nested binding rather than a View, so the children of the included layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeChatInputBinding chatInputBox;

  @NonNull
  public final LinearLayout chatMessages;

  /**
   * Shares its type with chatEmptyView but is a separate view found under its own ID.
   */
  @NonNull
  public final ChatEmptyView chatRetryView;

  @NonNull
  public final LinearLayout commonContainer;

  @NonNull
  public final EmotionView emotionView;

  @NonNull
  public final LinearLayout forHelp;

  @NonNull
  public final TextView imTeacherName;

  @NonNull
  public final RecyclerView informationRecycler;

  @NonNull
  public final ImageView ivChatClose;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout newMessagePrompt;

  @NonNull
  public final TextView newMessagePromptText;

  @NonNull
  public final ImageView onlineHelpImage;

  @NonNull
  public final TextView onlineHelpText;

  @NonNull
  public final RelativeLayout photoAndCameraLayout;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final RecyclerView rvQuickEmotion;

  @NonNull
  public final LinearLayout screenshotsLayout;

  @NonNull
  public final ImageView teacherClassState;

  @NonNull
  public final LinearLayout theBottomLayout;

  @NonNull
  public final ConstraintLayout topTitle;

  @NonNull
  public final TextView tvTeacherStatus;

  /**
   * Private, so bind is the only way in. The constructor stores references without checking them
   * and relies on bind having found each one.
   */
  private NimFragmentBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull LinearLayout cameraLayout, @NonNull ChatEmptyView chatEmptyView,
      @NonNull IncludeChatInputBinding chatInputBox, @NonNull LinearLayout chatMessages,
      @NonNull ChatEmptyView chatRetryView, @NonNull LinearLayout commonContainer,
      @NonNull EmotionView emotionView, @NonNull LinearLayout forHelp, @NonNull TextView imTeacherName,
      @NonNull RecyclerView informationRecycler, @NonNull ImageView ivChatClose,
      @NonNull ImageView ivHeadImg, @NonNull LinearLayout newMessagePrompt,
      @NonNull TextView newMessagePromptText, @NonNull ImageView onlineHelpImage,
      @NonNull TextView onlineHelpText, @NonNull RelativeLayout photoAndCameraLayout,
      @NonNull LinearLayout photoLayout, @NonNull RecyclerView rvQuickEmotion,
      @NonNull LinearLayout screenshotsLayout, @NonNull ImageView teacherClassState,
      @NonNull LinearLayout theBottomLayout, @NonNull ConstraintLayout topTitle,
      @NonNull TextView tvTeacherStatus) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cameraLayout = cameraLayout;
    this.chatEmptyView = chatEmptyView;
    this.chatInputBox = chatInputBox;
    this.chatMessages = chatMessages;
    this.chatRetryView = chatRetryView;
    this.commonContainer = commonContainer;
    this.emotionView = emotionView;
    this.forHelp = forHelp;
    this.imTeacherName = imTeacherName;
    this.informationRecycler = informationRecycler;
    this.ivChatClose = ivChatClose;
    this.ivHeadImg = ivHeadImg;
    this.newMessagePrompt = newMessagePrompt;
    this.newMessagePromptText = newMessagePromptText;
    this.onlineHelpImage = onlineHelpImage;
    this.onlineHelpText = onlineHelpText;
    this.photoAndCameraLayout = photoAndCameraLayout;
    this.photoLayout = photoLayout;
    this.rvQuickEmotion = rvQuickEmotion;
    this.screenshotsLayout = screenshotsLayout;
    this.teacherClassState = teacherClassState;
    this.theBottomLayout = theBottomLayout;
    this.topTitle = topTitle;
    this.tvTeacherStatus = tvTeacherStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrowed to FrameLayout, which is safe because bind cast the root to that type before
    // construction.
    return rootView;
  }

  @NonNull
  public static NimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false. Passing true would make LayoutInflater
    // return the parent instead of the layout root, and bind would then search the wrong tree.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.nim_fragment, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the layout root, not the parent, so the lookups and the FrameLayout cast apply to this
    // layout's own tree.
    return bind(root);
  }

  @NonNull
  public static NimFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. The
    // success path returns inside the block, so the code after it runs only on failure. For
    // example, if camera_layout is absent, bottom_view passes, id becomes R.id.camera_layout, the
    // lookup returns null, and the message names camera_layout.
    missingId: {
      id = R.id.bottom_view;
      // findViewById checks the root and all of its descendants and returns the first match, or
      // null when none exists.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.chat_empty_view;
      ChatEmptyView chatEmptyView = rootView.findViewById(id);
      if (chatEmptyView == null) {
        break missingId;
      }

      id = R.id.chat_input_box;
      // The include tag is found as a plain View, because only its ID is known at this level.
      View chatInputBox = rootView.findViewById(id);
      if (chatInputBox == null) {
        break missingId;
      }
      // Delegates to the nested binding, which checks the included layout's own children and can
      // fail on its own before the remaining lookups here run.
      IncludeChatInputBinding binding_chatInputBox = IncludeChatInputBinding.bind(chatInputBox);

      id = R.id.chat_messages;
      LinearLayout chatMessages = rootView.findViewById(id);
      if (chatMessages == null) {
        break missingId;
      }

      id = R.id.chat_retry_view;
      ChatEmptyView chatRetryView = rootView.findViewById(id);
      if (chatRetryView == null) {
        break missingId;
      }

      id = R.id.commonContainer;
      LinearLayout commonContainer = rootView.findViewById(id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.emotion_view;
      EmotionView emotionView = rootView.findViewById(id);
      if (emotionView == null) {
        break missingId;
      }

      id = R.id.for_help;
      LinearLayout forHelp = rootView.findViewById(id);
      if (forHelp == null) {
        break missingId;
      }

      id = R.id.im_teacher_name;
      TextView imTeacherName = rootView.findViewById(id);
      if (imTeacherName == null) {
        break missingId;
      }

      id = R.id.information_recycler;
      RecyclerView informationRecycler = rootView.findViewById(id);
      if (informationRecycler == null) {
        break missingId;
      }

      id = R.id.iv_chat_close;
      ImageView ivChatClose = rootView.findViewById(id);
      if (ivChatClose == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      ImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.new_message_prompt;
      LinearLayout newMessagePrompt = rootView.findViewById(id);
      if (newMessagePrompt == null) {
        break missingId;
      }

      id = R.id.new_message_prompt_text;
      TextView newMessagePromptText = rootView.findViewById(id);
      if (newMessagePromptText == null) {
        break missingId;
      }

      id = R.id.online_help_image;
      ImageView onlineHelpImage = rootView.findViewById(id);
      if (onlineHelpImage == null) {
        break missingId;
      }

      id = R.id.online_help_text;
      TextView onlineHelpText = rootView.findViewById(id);
      if (onlineHelpText == null) {
        break missingId;
      }

      id = R.id.photo_and_camera_layout;
      RelativeLayout photoAndCameraLayout = rootView.findViewById(id);
      if (photoAndCameraLayout == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.rv_quick_emotion;
      RecyclerView rvQuickEmotion = rootView.findViewById(id);
      if (rvQuickEmotion == null) {
        break missingId;
      }

      id = R.id.screenshots_layout;
      LinearLayout screenshotsLayout = rootView.findViewById(id);
      if (screenshotsLayout == null) {
        break missingId;
      }

      id = R.id.teacher_class_state;
      ImageView teacherClassState = rootView.findViewById(id);
      if (teacherClassState == null) {
        break missingId;
      }

      id = R.id.the_bottom_layout;
      LinearLayout theBottomLayout = rootView.findViewById(id);
      if (theBottomLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      ConstraintLayout topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_status;
      TextView tvTeacherStatus = rootView.findViewById(id);
      if (tvTeacherStatus == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view error.
      return new NimFragmentBinding((FrameLayout) rootView, bottomView, cameraLayout,
          chatEmptyView, binding_chatInputBox, chatMessages, chatRetryView, commonContainer,
          emotionView, forHelp, imTeacherName, informationRecycler, ivChatClose, ivHeadImg,
          newMessagePrompt, newMessagePromptText, onlineHelpImage, onlineHelpText,
          photoAndCameraLayout, photoLayout, rvQuickEmotion, screenshotsLayout, teacherClassState,
          theBottomLayout, topTitle, tvTeacherStatus);
    }
    // Turns the int ID into its full resource name, in the package:type/entry form, so the message
    // is readable. This throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends with that resource name, for example
    // one naming chat_retry_view when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

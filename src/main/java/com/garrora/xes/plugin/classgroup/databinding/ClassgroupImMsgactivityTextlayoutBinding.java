/*
 * Holds the views of a message input layout: a RelativeLayout root with a Button, an EditText,
 * five ImageViews, three FrameLayouts and a MaskView. The layout is inflated, attached to a parent
 * if asked, and passed to bind. bind resolves the eleven required children by id in field order,
 * while the root itself fills the rlWholeMsgInputLayout slot. If any lookup returns null, bind
 * throws a NullPointerException carrying that id's resource name, so callers get either a complete
 * holder or none.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.app.message.session.helper.MaskView;

public final class ClassgroupImMsgactivityTextlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button audioRecord;

  @NonNull
  public final ImageView buttonAudioMessage;

  @NonNull
  public final ImageView buttonMoreFuntionInText;

  @NonNull
  public final ImageView buttonSendMessage;

  @NonNull
  public final ImageView buttonTextMessage;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ImageView emojiButton;

  /**
   * The layout must declare a MaskView for input_bottom_shade. A view of another type with that id
   * would fail the assignment in bind with ClassCastException, because findChildViewById's result
   * is cast to the field type.
   */
  @NonNull
  public final MaskView inputBottomShade;

  @NonNull
  public final FrameLayout inputFragment;

  /**
   * This view is not looked up by id: bind stores the root here, so it and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlWholeMsgInputLayout;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final FrameLayout switchLayout;

  private ClassgroupImMsgactivityTextlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button audioRecord, @NonNull ImageView buttonAudioMessage,
      @NonNull ImageView buttonMoreFuntionInText, @NonNull ImageView buttonSendMessage,
      @NonNull ImageView buttonTextMessage, @NonNull EditText editTextMessage,
      @NonNull ImageView emojiButton, @NonNull MaskView inputBottomShade,
      @NonNull FrameLayout inputFragment, @NonNull RelativeLayout rlWholeMsgInputLayout,
      @NonNull FrameLayout sendLayout, @NonNull FrameLayout switchLayout) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.buttonAudioMessage = buttonAudioMessage;
    this.buttonMoreFuntionInText = buttonMoreFuntionInText;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonTextMessage = buttonTextMessage;
    this.editTextMessage = editTextMessage;
    this.emojiButton = emojiButton;
    this.inputBottomShade = inputBottomShade;
    this.inputFragment = inputFragment;
    this.rlWholeMsgInputLayout = rlWholeMsgInputLayout;
    this.sendLayout = sendLayout;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgactivityTextlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgactivityTextlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached, when asked, by the addView
    // call, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.classgroup_im_msgactivity_textlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgactivityTextlayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // For example, if every view up to editTextMessage exists but emoji_button is absent, the
    // block breaks with id equal to R.id.emoji_button, and the message names it.
    missingId: {
      id = R.id.audioRecord;
      Button audioRecord = ViewBindings.findChildViewById(rootView, id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.buttonAudioMessage;
      ImageView buttonAudioMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioMessage == null) {
        break missingId;
      }

      id = R.id.buttonMoreFuntionInText;
      ImageView buttonMoreFuntionInText = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreFuntionInText == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      ImageView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.buttonTextMessage;
      ImageView buttonTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextMessage == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      // From here the resource ids are snake_case (emoji_button, input_bottom_shade) while the
      // fields are camelCase. The id, not the field name, decides which view is found.
      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.input_bottom_shade;
      MaskView inputBottomShade = ViewBindings.findChildViewById(rootView, id);
      if (inputBottomShade == null) {
        break missingId;
      }

      id = R.id.inputFragment;
      FrameLayout inputFragment = ViewBindings.findChildViewById(rootView, id);
      if (inputFragment == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout. That check
      // happens only after the first nine lookups have passed, so a missing sendLayout or
      // switchLayout would go unreported in that case.
      RelativeLayout rlWholeMsgInputLayout = (RelativeLayout) rootView;

      id = R.id.sendLayout;
      FrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      return new ClassgroupImMsgactivityTextlayoutBinding((RelativeLayout) rootView, audioRecord,
          buttonAudioMessage, buttonMoreFuntionInText, buttonSendMessage, buttonTextMessage,
          editTextMessage, emojiButton, inputBottomShade, inputFragment, rlWholeMsgInputLayout,
          sendLayout, switchLayout);
    }
    // This is reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

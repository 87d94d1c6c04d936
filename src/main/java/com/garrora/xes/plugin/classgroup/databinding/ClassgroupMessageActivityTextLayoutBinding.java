/*
 * Wraps the inflated classgroup_message_activity_text_layout, whose root is a RelativeLayout, into
 * fourteen typed view fields. bind resolves thirteen children by ID in field order, from
 * audioRecord to switchLayout; the fourteenth, textMessageLayout, is the root itself. The first
 * absent ID stops the sequence and is named in the thrown NullPointerException. Only when all
 * thirteen are found do the root cast and the constructor run, and since the constructor is
 * private, instances come only from inflate or bind.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.session.helper.MaskView;
import com.garrora.xes.plugin.classgroup.R;

/**
 * Every public field is final and set once in the constructor, so a holder keeps the view
 * references it was bound with. Binding a new tree means calling bind again.
 */
public final class ClassgroupMessageActivityTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button audioRecord;

  @NonNull
  public final FrameLayout audioTextSwitchLayout;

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
   * Typed as MaskView from the message session helper package, so the view under
   * input_bottom_shade must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MaskView inputBottomShade;

  @NonNull
  public final ImageView ivMoreFunction;

  @NonNull
  public final TextView nimInputBottomTxt;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final RelativeLayout textMessageLayout;

  /**
   * Stores its arguments without checks. The non-null guarantee rests on bind having found each
   * view before calling it.
   */
  private ClassgroupMessageActivityTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button audioRecord, @NonNull FrameLayout audioTextSwitchLayout,
      @NonNull ImageView buttonAudioMessage, @NonNull ImageView buttonMoreFuntionInText,
      @NonNull ImageView buttonSendMessage, @NonNull ImageView buttonTextMessage,
      @NonNull EditText editTextMessage, @NonNull ImageView emojiButton,
      @NonNull MaskView inputBottomShade, @NonNull ImageView ivMoreFunction,
      @NonNull TextView nimInputBottomTxt, @NonNull FrameLayout sendLayout,
      @NonNull FrameLayout switchLayout, @NonNull RelativeLayout textMessageLayout) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.audioTextSwitchLayout = audioTextSwitchLayout;
    this.buttonAudioMessage = buttonAudioMessage;
    this.buttonMoreFuntionInText = buttonMoreFuntionInText;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonTextMessage = buttonTextMessage;
    this.editTextMessage = editTextMessage;
    this.emojiButton = emojiButton;
    this.inputBottomShade = inputBottomShade;
    this.ivMoreFunction = ivMoreFunction;
    this.nimInputBottomTxt = nimInputBottomTxt;
    this.sendLayout = sendLayout;
    this.switchLayout = switchLayout;
    this.textMessageLayout = textMessageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageActivityTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageActivityTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false here lets the caller's flag decide. With attachToParent true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.classgroup_message_activity_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageActivityTextLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    // The thirteen lookups share one pattern: set id, look up the view, break on null. Because id
    // is assigned before each lookup, it holds the ID of the view that was not found whenever
    // control reaches the throw. For example, if everything up to emoji_button resolves but
    // input_bottom_shade does not, the message names input_bottom_shade.
    missingId: {
      id = R.id.audioRecord;
      // The view's real class must match the declared type. findChildViewById's result is cast to
      // that type, so a mismatch throws ClassCastException, not the missing-ID error.
      Button audioRecord = ViewBindings.findChildViewById(rootView, id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.audioTextSwitchLayout;
      FrameLayout audioTextSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioTextSwitchLayout == null) {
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

      id = R.id.ivMoreFunction;
      ImageView ivMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFunction == null) {
        break missingId;
      }

      id = R.id.nim_input_bottom_txt;
      TextView nimInputBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (nimInputBottomTxt == null) {
        break missingId;
      }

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

      // This root cast is reached only after every lookup succeeded. It throws ClassCastException
      // when the root is not a RelativeLayout, and it makes textMessageLayout point at the same
      // view as rootView.
      RelativeLayout textMessageLayout = (RelativeLayout) rootView;

      return new ClassgroupMessageActivityTextLayoutBinding((RelativeLayout) rootView, audioRecord,
          audioTextSwitchLayout, buttonAudioMessage, buttonMoreFuntionInText, buttonSendMessage,
          buttonTextMessage, editTextMessage, emojiButton, inputBottomShade, ivMoreFunction,
          nimInputBottomTxt, sendLayout, switchLayout, textMessageLayout);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException if the root's Resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

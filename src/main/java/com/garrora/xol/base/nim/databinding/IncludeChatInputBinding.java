/*
 * Binds the ten required child views of the include_chat_input layout to typed final fields.
 * inflate creates the tree, optionally adds it to a parent, and passes the root to bind. bind
 * resolves the ids in order and builds the object only when none is missing; otherwise it throws
 * with the resource name of the first absent id. Unlike the message bindings in this package, one
 * field is typed as plain View, so its element may be of any view class.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;

public final class IncludeChatInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crameImage;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final ImageView imageImage;

  /**
   * Declared as EditText, so the element with id playback_text must be an EditText or a subclass.
   */
  @NonNull
  public final EditText playbackText;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView tvChatInputCount;

  /**
   * Typed as View, so bind stores whatever element carries view_chat_input_mask without a cast.
   */
  @NonNull
  public final View viewChatInputMask;

  @NonNull
  public final TextView voiceBtn;

  @NonNull
  public final ImageView voiceImage;

  /**
   * Private so that instances come only from bind, which passes each view only after a successful
   * lookup.
   */
  private IncludeChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crameImage, @NonNull ImageView cropImage, @NonNull ImageView emojiImage,
      @NonNull ImageView imageImage, @NonNull EditText playbackText, @NonNull TextView sendBtn,
      @NonNull TextView tvChatInputCount, @NonNull View viewChatInputMask,
      @NonNull TextView voiceBtn, @NonNull ImageView voiceImage) {
    this.rootView = rootView;
    this.crameImage = crameImage;
    this.cropImage = cropImage;
    this.emojiImage = emojiImage;
    this.imageImage = imageImage;
    this.playbackText = playbackText;
    this.sendBtn = sendBtn;
    this.tvChatInputCount = tvChatInputCount;
    this.viewChatInputMask = viewChatInputMask;
    this.voiceBtn = voiceBtn;
    this.voiceImage = voiceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root for bind; a parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.include_chat_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. If both crop_image and voice_image are absent, the break at
    // crop_image leaves id set to R.id.crop_image, so only that id is named.
    missingId: {
      id = R.id.crame_image;
      ImageView crameImage = (ImageView) rootView.findViewById(id);
      if (crameImage == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ImageView cropImage = (ImageView) rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.emoji_image;
      ImageView emojiImage = (ImageView) rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.image_image;
      ImageView imageImage = (ImageView) rootView.findViewById(id);
      if (imageImage == null) {
        break missingId;
      }

      id = R.id.playback_text;
      EditText playbackText = (EditText) rootView.findViewById(id);
      if (playbackText == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // Any TextView subclass passes this cast, so the element with id send_btn may be a Button as
      // well.
      TextView sendBtn = (TextView) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tv_chat_input_count;
      TextView tvChatInputCount = (TextView) rootView.findViewById(id);
      if (tvChatInputCount == null) {
        break missingId;
      }

      id = R.id.view_chat_input_mask;
      // No cast here, so any element with this id passes; only its absence ends the block.
      View viewChatInputMask = rootView.findViewById(id);
      if (viewChatInputMask == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      TextView voiceBtn = (TextView) rootView.findViewById(id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_image;
      ImageView voiceImage = (ImageView) rootView.findViewById(id);
      if (voiceImage == null) {
        break missingId;
      }

      // Reached only once all ten lookups have returned views.
      return new IncludeChatInputBinding((ConstraintLayout) rootView, crameImage, cropImage,
          emojiImage, imageImage, playbackText, sendBtn, tvChatInputCount, viewChatInputMask,
          voiceBtn, voiceImage);
    }
    // Converts the id of the first missing view into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

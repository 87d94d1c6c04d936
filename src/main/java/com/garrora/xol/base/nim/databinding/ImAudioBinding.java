/*
 * Binds the im_audio layout, a ConstraintLayout holding a voice message row, to typed fields for
 * fourteen child views. These cover the accept and send sides, a send-status indicator, a
 * short-voice area and text and time labels. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind. bind looks up every id in a fixed order and
 * throws with the resource name of the first one not found, so a binding is only ever built with
 * every field set.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.weight.ChatSendStatusView;

public final class ImAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioAccept;

  @NonNull
  public final ConstraintLayout audioAcceptLayout;

  @NonNull
  public final ImageView audioSend;

  @NonNull
  public final ConstraintLayout audioSendLayout;

  /**
   * This is the ChatSendStatusView under icon_send_status, the same id NimSendStatusViewHolder
   * looks up to show sending, success or failure and to resend on a warning tap.
   */
  @NonNull
  public final ChatSendStatusView iconSendStatus;

  @NonNull
  public final ImageView imTextImageAudio;

  @NonNull
  public final ImageView imTextImageSend;

  @NonNull
  public final TextView imVoicePatAccept;

  @NonNull
  public final LinearLayout imVoiceSendMiddleLayout;

  @NonNull
  public final TextView imVoiceSendMiddleText;

  @NonNull
  public final ImageView imVoiceShortImage;

  @NonNull
  public final LinearLayout imVoiceShortLayout;

  @NonNull
  public final TextView imVoiceText;

  @NonNull
  public final TextView minTextTime;

  private ImAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioAccept,
      @NonNull ConstraintLayout audioAcceptLayout, @NonNull ImageView audioSend,
      @NonNull ConstraintLayout audioSendLayout, @NonNull ChatSendStatusView iconSendStatus,
      @NonNull ImageView imTextImageAudio, @NonNull ImageView imTextImageSend,
      @NonNull TextView imVoicePatAccept, @NonNull LinearLayout imVoiceSendMiddleLayout,
      @NonNull TextView imVoiceSendMiddleText, @NonNull ImageView imVoiceShortImage,
      @NonNull LinearLayout imVoiceShortLayout, @NonNull TextView imVoiceText,
      @NonNull TextView minTextTime) {
    this.rootView = rootView;
    this.audioAccept = audioAccept;
    this.audioAcceptLayout = audioAcceptLayout;
    this.audioSend = audioSend;
    this.audioSendLayout = audioSendLayout;
    this.iconSendStatus = iconSendStatus;
    this.imTextImageAudio = imTextImageAudio;
    this.imTextImageSend = imTextImageSend;
    this.imVoicePatAccept = imVoicePatAccept;
    this.imVoiceSendMiddleLayout = imVoiceSendMiddleLayout;
    this.imVoiceSendMiddleText = imVoiceSendMiddleText;
    this.imVoiceShortImage = imVoiceShortImage;
    this.imVoiceShortLayout = imVoiceShortLayout;
    this.imVoiceText = imVoiceText;
    this.minTextTime = minTextTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout_* attributes are dropped when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.im_audio, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws NullPointerException if the parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById, so a break leaves id on the view that
    // failed; if every view up to im_voice_text exists but min_text_time does not, the error names
    // min_text_time.
    missingId: {
      id = R.id.audio_accept;
      ImageView audioAccept = rootView.findViewById(id);
      if (audioAccept == null) {
        break missingId;
      }

      id = R.id.audio_accept_layout;
      // Both layout containers must be ConstraintLayouts in the XML; a different class under these
      // ids fails with ClassCastException instead of reaching the missing-id path.
      ConstraintLayout audioAcceptLayout = rootView.findViewById(id);
      if (audioAcceptLayout == null) {
        break missingId;
      }

      id = R.id.audio_send;
      ImageView audioSend = rootView.findViewById(id);
      if (audioSend == null) {
        break missingId;
      }

      id = R.id.audio_send_layout;
      ConstraintLayout audioSendLayout = rootView.findViewById(id);
      if (audioSendLayout == null) {
        break missingId;
      }

      id = R.id.icon_send_status;
      // If the layout declares a view of another class under this id, the assignment throws
      // ClassCastException rather than breaking to the missing-id path.
      ChatSendStatusView iconSendStatus = rootView.findViewById(id);
      if (iconSendStatus == null) {
        break missingId;
      }

      id = R.id.im_text_image_audio;
      ImageView imTextImageAudio = rootView.findViewById(id);
      if (imTextImageAudio == null) {
        break missingId;
      }

      id = R.id.im_text_image_send;
      ImageView imTextImageSend = rootView.findViewById(id);
      if (imTextImageSend == null) {
        break missingId;
      }

      id = R.id.im_voice_pat_accept;
      TextView imVoicePatAccept = rootView.findViewById(id);
      if (imVoicePatAccept == null) {
        break missingId;
      }

      id = R.id.im_voice_send_middle_layout;
      // The two middle and short containers are LinearLayouts, so the XML must keep that class or
      // a subclass for these ids.
      LinearLayout imVoiceSendMiddleLayout = rootView.findViewById(id);
      if (imVoiceSendMiddleLayout == null) {
        break missingId;
      }

      id = R.id.im_voice_send_middle_text;
      TextView imVoiceSendMiddleText = rootView.findViewById(id);
      if (imVoiceSendMiddleText == null) {
        break missingId;
      }

      id = R.id.im_voice_short_image;
      ImageView imVoiceShortImage = rootView.findViewById(id);
      if (imVoiceShortImage == null) {
        break missingId;
      }

      id = R.id.im_voice_short_layout;
      LinearLayout imVoiceShortLayout = rootView.findViewById(id);
      if (imVoiceShortLayout == null) {
        break missingId;
      }

      id = R.id.im_voice_text;
      TextView imVoiceText = rootView.findViewById(id);
      if (imVoiceText == null) {
        break missingId;
      }

      id = R.id.min_text_time;
      TextView minTextTime = rootView.findViewById(id);
      if (minTextTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the arguments follow the
      // constructor's order, and the root must be a ConstraintLayout for the cast to succeed.
      return new ImAudioBinding((ConstraintLayout) rootView, audioAccept, audioAcceptLayout,
          audioSend, audioSendLayout, iconSendStatus, imTextImageAudio, imTextImageSend,
          imVoicePatAccept, imVoiceSendMiddleLayout, imVoiceSendMiddleText, imVoiceShortImage,
          imVoiceShortLayout, imVoiceText, minTextTime);
    }
    // Only the first missing id is reported; any later missing views surface one by one as each
    // earlier one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

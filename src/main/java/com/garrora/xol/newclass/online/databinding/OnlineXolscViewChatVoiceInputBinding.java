/*
 * Binds the voice input chat layout, online_xolsc_view_chat_voice_input, to typed fields for a
 * FrameLayout, four TextViews and a VoiceWavView. Both inflate overloads create the tree and pass
 * its root to bind, which finds each child by id in a fixed order and casts the root to
 * ConstraintLayout. A missing child makes bind throw NullPointerException with the resource name,
 * so a built instance never holds null.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;

public final class OnlineXolscViewChatVoiceInputBinding implements ViewBinding {
  /**
   * Reached only through getRoot(); bind supplies it by casting the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmSpeaker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final VoiceWavView voiceWave;

  private OnlineXolscViewChatVoiceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmSpeaker, @NonNull TextView tvCancel, @NonNull TextView tvCountDown,
      @NonNull TextView tvSend, @NonNull TextView tvSpeak, @NonNull VoiceWavView voiceWave) {
    this.rootView = rootView;
    this.fmSpeaker = fmSpeaker;
    this.tvCancel = tvCancel;
    this.tvCountDown = tvCountDown;
    this.tvSend = tvSend;
    this.tvSpeak = tvSpeak;
    this.voiceWave = voiceWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewChatVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is not attached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewChatVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that root is the layout's own top view, the one bind
    // casts; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.online_xolsc_view_chat_voice_input, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewChatVoiceInputBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.fm_speaker;
      FrameLayout fmSpeaker = rootView.findViewById(id);
      if (fmSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // With fm_speaker and tv_cancel found but tv_count_down absent, the break leaves id at
      // tv_count_down, so the error names it and tv_send onward are not checked.
      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = rootView.findViewById(id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.voice_wave;
      VoiceWavView voiceWave = rootView.findViewById(id);
      if (voiceWave == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six children are found, so a root of the
      // wrong class throws ClassCastException rather than the missing-view error.
      return new OnlineXolscViewChatVoiceInputBinding((ConstraintLayout) rootView, fmSpeaker,
          tvCancel, tvCountDown, tvSend, tvSpeak, voiceWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

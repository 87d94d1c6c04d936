/*
 * Binds the voice keyboard layout: three image views, a circular progress bar, a RelativeLayout, a
 * SeekBar, three text views and a wave view, all under a ConstraintLayout root. The inflate
 * overloads inflate the layout and pass the root to bind, which searches the root and its
 * descendants for each of the ten children in a fixed order. The immutable holder is built only
 * when all ten are found, so every field of an instance refers to a found view. Otherwise a
 * NullPointerException names the first missing ID.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;

/**
 * A view binding class for the layout R.layout.online_xolsc_view_voice_keyboard.
 */
public final class OnlineXolscViewVoiceKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceKeyboardLeft;

  @NonNull
  public final ImageView ivVoiceKeyboardMiddle;

  @NonNull
  public final ImageView ivVoiceKeyboardRight;

  @NonNull
  public final CircleProgressBarView progressbar;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final SeekBar seekQuestionVoiceView;

  @NonNull
  public final TextView tvVoiceKeyboardPlay;

  @NonNull
  public final TextView tvVoiceKeyboardRe;

  @NonNull
  public final TextView tvVoiceKeyboardRecord;

  /**
   * Its ID is checked last in bind, so it is reported missing only when every other child was
   * found.
   */
  @NonNull
  public final VoiceWavView wavVoiceKeyboardRecord;

  /**
   * Private, so instances come only from bind, which supplies the views it found.
   */
  private OnlineXolscViewVoiceKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceKeyboardLeft, @NonNull ImageView ivVoiceKeyboardMiddle,
      @NonNull ImageView ivVoiceKeyboardRight, @NonNull CircleProgressBarView progressbar,
      @NonNull RelativeLayout rlAudio, @NonNull SeekBar seekQuestionVoiceView,
      @NonNull TextView tvVoiceKeyboardPlay, @NonNull TextView tvVoiceKeyboardRe,
      @NonNull TextView tvVoiceKeyboardRecord, @NonNull VoiceWavView wavVoiceKeyboardRecord) {
    this.rootView = rootView;
    this.ivVoiceKeyboardLeft = ivVoiceKeyboardLeft;
    this.ivVoiceKeyboardMiddle = ivVoiceKeyboardMiddle;
    this.ivVoiceKeyboardRight = ivVoiceKeyboardRight;
    this.progressbar = progressbar;
    this.rlAudio = rlAudio;
    this.seekQuestionVoiceView = seekQuestionVoiceView;
    this.tvVoiceKeyboardPlay = tvVoiceKeyboardPlay;
    this.tvVoiceKeyboardRe = tvVoiceKeyboardRe;
    this.tvVoiceKeyboardRecord = tvVoiceKeyboardRecord;
    this.wavVoiceKeyboardRecord = wavVoiceKeyboardRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewVoiceKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container, and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewVoiceKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching happens at addView, so attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.online_xolsc_view_voice_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewVoiceKeyboardBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at the break it still holds the one that failed.
    // For example, if rl_audio is missing after the first four were found, the error names
    // rl_audio and the five later IDs are never searched.
    int id;
    missingId: {
      id = R.id.iv_voice_keyboard_left;
      ImageView ivVoiceKeyboardLeft = rootView.findViewById(id);
      if (ivVoiceKeyboardLeft == null) {
        break missingId;
      }

      id = R.id.iv_voice_keyboard_middle;
      ImageView ivVoiceKeyboardMiddle = rootView.findViewById(id);
      if (ivVoiceKeyboardMiddle == null) {
        break missingId;
      }

      id = R.id.iv_voice_keyboard_right;
      ImageView ivVoiceKeyboardRight = rootView.findViewById(id);
      if (ivVoiceKeyboardRight == null) {
        break missingId;
      }

      // findViewById returns its generic type unchecked. A view with this ID that is not a
      // CircleProgressBarView throws ClassCastException at this assignment, not the missing-view
      // error.
      id = R.id.progressbar;
      CircleProgressBarView progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.seek_question_voice_view;
      SeekBar seekQuestionVoiceView = rootView.findViewById(id);
      if (seekQuestionVoiceView == null) {
        break missingId;
      }

      id = R.id.tv_voice_keyboard_play;
      TextView tvVoiceKeyboardPlay = rootView.findViewById(id);
      if (tvVoiceKeyboardPlay == null) {
        break missingId;
      }

      id = R.id.tv_voice_keyboard_re;
      TextView tvVoiceKeyboardRe = rootView.findViewById(id);
      if (tvVoiceKeyboardRe == null) {
        break missingId;
      }

      id = R.id.tv_voice_keyboard_record;
      TextView tvVoiceKeyboardRecord = rootView.findViewById(id);
      if (tvVoiceKeyboardRecord == null) {
        break missingId;
      }

      id = R.id.wav_voice_keyboard_record;
      VoiceWavView wavVoiceKeyboardRecord = rootView.findViewById(id);
      if (wavVoiceKeyboardRecord == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new OnlineXolscViewVoiceKeyboardBinding((ConstraintLayout) rootView,
          ivVoiceKeyboardLeft, ivVoiceKeyboardMiddle, ivVoiceKeyboardRight, progressbar, rlAudio,
          seekQuestionVoiceView, tvVoiceKeyboardPlay, tvVoiceKeyboardRe, tvVoiceKeyboardRecord,
          wavVoiceKeyboardRecord);
    }
    // Reachable only via a break. getResourceName turns the integer ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

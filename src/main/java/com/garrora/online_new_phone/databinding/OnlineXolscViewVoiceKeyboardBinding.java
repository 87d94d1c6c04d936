/*
 * Binds the voice keyboard layout: a ConstraintLayout root holding three ImageViews, a
 * CircleProgressBarView, a RelativeLayout, a SeekBar, three TextViews and a VoiceWavView. inflate
 * builds the tree and calls bind. bind looks up all ten children by id in a fixed order, from
 * iv_voice_keyboard_left to wav_voice_keyboard_record. It constructs the binding only when every
 * lookup succeeds; the first null lookup stops the search and raises an exception naming that id.
 * The binding keeps no other state, so each call to bind gives a new object over the views it
 * finds.
 */
package com.garrora.online_new_phone.databinding;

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

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;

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

  @NonNull
  public final VoiceWavView wavVoiceKeyboardRecord;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null before
   * calling it.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewVoiceKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is the view bind expects.
    // Attaching is left to addView below.
    View root = inflater.inflate(R.layout.online_xolsc_view_voice_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws when the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewVoiceKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while the
    // successful path returns from inside the block.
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

      // The view is typed as the custom CircleProgressBarView. If the view with this id is of
      // another class, the assignment throws ClassCastException, not the missing-view error.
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

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type (three ImageViews and three TextViews), so a swap would still compile.
      return new OnlineXolscViewVoiceKeyboardBinding((ConstraintLayout) rootView,
          ivVoiceKeyboardLeft, ivVoiceKeyboardMiddle, ivVoiceKeyboardRight, progressbar, rlAudio,
          seekQuestionVoiceView, tvVoiceKeyboardPlay, tvVoiceKeyboardRe, tvVoiceKeyboardRecord,
          wavVoiceKeyboardRecord);
    }
    // Example: if tv_voice_keyboard_play is absent, the six earlier lookups have succeeded, id
    // holds tv_voice_keyboard_play, and the three later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the speech score question layout in typed fields, so callers reach them
 * without doing their own lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or calls bind directly on a root that is already inflated. bind
 * resolves the five child views by ID in a fixed order and fails on the first one that is absent,
 * so a returned binding has every field set. The private constructor fills the final fields once.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;

public final class OnlineXolscViewQuestionSpeechScoreBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final View line;

  @NonNull
  public final CircleProgressBarView progressbar;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView txtScore;

  private OnlineXolscViewQuestionSpeechScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlay, @NonNull View line, @NonNull CircleProgressBarView progressbar,
      @NonNull RelativeLayout rlAudio, @NonNull TextView txtScore) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.line = line;
    this.progressbar = progressbar;
    this.rlAudio = rlAudio;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionSpeechScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionSpeechScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and
    // attaching is done separately below. parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_speech_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionSpeechScoreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so after a break it names the first missing view.
    // For example, if img_play is found but line is not, the message names line.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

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

      id = R.id.txt_score;
      TextView txtScore = rootView.findViewById(id);
      if (txtScore == null) {
        break missingId;
      }

      return new OnlineXolscViewQuestionSpeechScoreBinding((ConstraintLayout) rootView, imgPlay,
          line, progressbar, rlAudio, txtScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

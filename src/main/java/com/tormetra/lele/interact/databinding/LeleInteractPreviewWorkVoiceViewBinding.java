/*
 * Binds the voice view layout, inflated into a required parent that then becomes the root, to five
 * required views: a ConstraintLayout container, two Space views, a duration TextView and an
 * ImageView. bind looks each one up by ID in declaration order. It throws a NullPointerException
 * naming the first ID not found, so it never returns a partly filled binding.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractPreviewWorkVoiceViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind. It is kept as a plain
   * View, so unlike the bindings with a ConstraintLayout root, no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout preAnswerCommentVoice;

  @NonNull
  public final Space preVoiceL;

  @NonNull
  public final Space preVoiceR;

  @NonNull
  public final TextView voiceDurationTv;

  @NonNull
  public final ImageView voiceLottie;

  private LeleInteractPreviewWorkVoiceViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout preAnswerCommentVoice, @NonNull Space preVoiceL,
      @NonNull Space preVoiceR, @NonNull TextView voiceDurationTv, @NonNull ImageView voiceLottie) {
    this.rootView = rootView;
    this.preAnswerCommentVoice = preAnswerCommentVoice;
    this.preVoiceL = preVoiceL;
    this.preVoiceR = preVoiceR;
    this.voiceDurationTv = voiceDurationTv;
    this.voiceLottie = voiceLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreviewWorkVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added straight to parent, so a null parent is rejected here rather
    // than inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_interact_preview_work_voice_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleInteractPreviewWorkVoiceViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if pre_voice_r is
    // absent, voice_duration_tv and voice_lottie are never searched, and the message names
    // pre_voice_r.
    missingId: {
      id = R.id.pre_answer_comment_voice;
      ConstraintLayout preAnswerCommentVoice = rootView.findViewById(id);
      if (preAnswerCommentVoice == null) {
        break missingId;
      }

      id = R.id.pre_voice_l;
      Space preVoiceL = rootView.findViewById(id);
      if (preVoiceL == null) {
        break missingId;
      }

      id = R.id.pre_voice_r;
      Space preVoiceR = rootView.findViewById(id);
      if (preVoiceR == null) {
        break missingId;
      }

      id = R.id.voice_duration_tv;
      TextView voiceDurationTv = rootView.findViewById(id);
      if (voiceDurationTv == null) {
        break missingId;
      }

      id = R.id.voice_lottie;
      ImageView voiceLottie = rootView.findViewById(id);
      if (voiceLottie == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed, so every field of the new binding is non-null.
      return new LeleInteractPreviewWorkVoiceViewBinding(rootView, preAnswerCommentVoice, preVoiceL,
          preVoiceR, voiceDurationTv, voiceLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

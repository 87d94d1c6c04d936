/*
 * Binds the phone voice view layout, inflated into a required parent that becomes the root. It
 * uses the same five view IDs, types and field names as LeleInteractPreviewWorkVoiceViewBinding,
 * but the two classes share no type beyond ViewBinding, so code holding one cannot take the other.
 * bind looks the views up in declaration order and throws a NullPointerException naming the first
 * missing ID.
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

public final class LeleInteractPreviewWorkVoiceViewPhoneBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view passed to bind, kept uncast as a plain View.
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

  private LeleInteractPreviewWorkVoiceViewPhoneBinding(@NonNull View rootView,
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
  public static LeleInteractPreviewWorkVoiceViewPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout is attached to it and it is
    // returned as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the layout's views to parent, and bind then finds them there.
    inflater.inflate(R.layout.lele_interact_preview_work_voice_view_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleInteractPreviewWorkVoiceViewPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break always leaves id naming the view
    // that was missing. For example, a missing voice_lottie reports voice_lottie even though the
    // four earlier lookups succeeded.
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

      // Reached only when every lookup found its view, so all five fields are non-null.
      return new LeleInteractPreviewWorkVoiceViewPhoneBinding(rootView, preAnswerCommentVoice,
          preVoiceL, preVoiceR, voiceDurationTv, voiceLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

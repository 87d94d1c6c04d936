/*
 * Binds the phone variant of the voice comment layout, inflated from
 * R.layout.lele_ai_expression_voice_commend_layout_phone. It declares the same field names and id
 * lookups as LeleAiExpressionVoiceCommendLayoutBinding, so code can read the same names from
 * either. The two are still separate types with only ViewBinding in common. inflate creates the
 * view tree and hands its root to bind, which checks the nine ids in order and throws for the
 * first absent one. Otherwise bind fills the final fields through the private constructor.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleAiExpressionVoiceCommendLayoutPhoneBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerTeacherCommentVoice1;

  @NonNull
  public final ConstraintLayout answerTeacherCommentVoice2;

  @NonNull
  public final ConstraintLayout answerTeacherCommentVoice3;

  @NonNull
  public final TextView voice1;

  @NonNull
  public final TextView voice2;

  @NonNull
  public final TextView voice3;

  @NonNull
  public final TALLottieAnimationView voiceIv1;

  @NonNull
  public final TALLottieAnimationView voiceIv2;

  @NonNull
  public final TALLottieAnimationView voiceIv3;

  /**
   * Only bind calls this, after it has found each argument non-null.
   */
  private LeleAiExpressionVoiceCommendLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerTeacherCommentVoice1,
      @NonNull ConstraintLayout answerTeacherCommentVoice2,
      @NonNull ConstraintLayout answerTeacherCommentVoice3, @NonNull TextView voice1,
      @NonNull TextView voice2, @NonNull TextView voice3,
      @NonNull TALLottieAnimationView voiceIv1, @NonNull TALLottieAnimationView voiceIv2,
      @NonNull TALLottieAnimationView voiceIv3) {
    this.rootView = rootView;
    this.answerTeacherCommentVoice1 = answerTeacherCommentVoice1;
    this.answerTeacherCommentVoice2 = answerTeacherCommentVoice2;
    this.answerTeacherCommentVoice3 = answerTeacherCommentVoice3;
    this.voice1 = voice1;
    this.voice2 = voice2;
    this.voice3 = voice3;
    this.voiceIv1 = voiceIv1;
    this.voiceIv2 = voiceIv2;
    this.voiceIv3 = voiceIv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LeleAiExpressionVoiceCommendLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionVoiceCommendLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than parent. That root
    // is what bind must search and cast.
    View root = inflater.inflate(R.layout.lele_ai_expression_voice_commend_layout_phone, parent, false);
    // With attachToParent true the caller must supply a parent. A null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionVoiceCommendLayoutPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block at the first null. That skips the construction at the
    // end and falls through to the exception.
    missingId: {
      id = R.id.answer_teacher_comment_voice_1;
      // The cast throws ClassCastException if the view found is not a ConstraintLayout. A type
      // mismatch is not reported as a missing view.
      ConstraintLayout answerTeacherCommentVoice1 = (ConstraintLayout) rootView.findViewById(id);
      if (answerTeacherCommentVoice1 == null) {
        break missingId;
      }

      id = R.id.answer_teacher_comment_voice_2;
      ConstraintLayout answerTeacherCommentVoice2 = (ConstraintLayout) rootView.findViewById(id);
      if (answerTeacherCommentVoice2 == null) {
        break missingId;
      }

      id = R.id.answer_teacher_comment_voice_3;
      ConstraintLayout answerTeacherCommentVoice3 = (ConstraintLayout) rootView.findViewById(id);
      if (answerTeacherCommentVoice3 == null) {
        break missingId;
      }

      id = R.id.voice_1;
      TextView voice1 = (TextView) rootView.findViewById(id);
      if (voice1 == null) {
        break missingId;
      }

      id = R.id.voice_2;
      TextView voice2 = (TextView) rootView.findViewById(id);
      if (voice2 == null) {
        break missingId;
      }

      id = R.id.voice_3;
      TextView voice3 = (TextView) rootView.findViewById(id);
      if (voice3 == null) {
        break missingId;
      }

      id = R.id.voice_iv_1;
      TALLottieAnimationView voiceIv1 = (TALLottieAnimationView) rootView.findViewById(id);
      if (voiceIv1 == null) {
        break missingId;
      }

      id = R.id.voice_iv_2;
      TALLottieAnimationView voiceIv2 = (TALLottieAnimationView) rootView.findViewById(id);
      if (voiceIv2 == null) {
        break missingId;
      }

      id = R.id.voice_iv_3;
      TALLottieAnimationView voiceIv3 = (TALLottieAnimationView) rootView.findViewById(id);
      if (voiceIv3 == null) {
        break missingId;
      }

      // Example: with all nine views present no break occurs, so this return is taken and the code
      // after the block never runs.
      return new LeleAiExpressionVoiceCommendLayoutPhoneBinding((ConstraintLayout) rootView,
          answerTeacherCommentVoice1, answerTeacherCommentVoice2, answerTeacherCommentVoice3,
          voice1, voice2, voice3, voiceIv1, voiceIv2, voiceIv3);
    }
    // id still holds the value set just before the failing lookup. For a layout lacking voice_2 it
    // is R.id.voice_2, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

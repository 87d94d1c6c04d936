/*
 * Binds the phone variant of the voice record layout: it inflates
 * R.layout.lele_interact_voice_record_layout_phone, or takes a given view, and fills twenty final
 * fields with its child views. Control always goes through bind, which calls findViewById for each
 * expected id in one fixed order. The private constructor runs only when every lookup returned a
 * view. A missing view stops the lookups at once, and its resource name is reported in a thrown
 * NullPointerException, so no partly filled binding can escape.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.voice.VoiceRecordStatusView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

/**
 * Each instance is tied to one view tree for its whole life. Its fields are final and are only
 * read after construction, so a fresh inflate or bind is needed to point at a new tree.
 */
public final class LeleInteractVoiceRecordLayoutPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a field. bind sets it by casting the view it receives,
   * so that view must itself be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below it, this is assigned once from a lookup in bind that has
   * already been checked against null. The non-null annotation is true for any binding a caller
   * holds.
   */
  @NonNull
  public final ConstraintLayout voiceAnswerRecordContainAll;

  @NonNull
  public final ConstraintLayout voiceAnswerRecordControl;

  @NonNull
  public final ConstraintLayout voiceAnswerRecordControlContain;

  @NonNull
  public final ImageView voiceAnswerRecordControlDown;

  @NonNull
  public final ImageView voiceAnswerRecordControlUp;

  @NonNull
  public final SeekBar voiceAnswerRecordSeekBar;

  @NonNull
  public final InteractLottieAnimationView voiceAnswerRecordStartAnim;

  @NonNull
  public final InteractLottieAnimationView voiceAnswerVoiceLottieView;

  @NonNull
  public final TextView voiceAnswerVoiceStatueTip;

  @NonNull
  public final ScrollView voiceContentResultScrollContain;

  @NonNull
  public final TextView voiceContentResultTip;

  @NonNull
  public final VoiceRecordStatusView voicePauseRecord;

  @NonNull
  public final ConstraintLayout voicePauseRecordContainer;

  @NonNull
  public final ImageView voicePlayRecord;

  @NonNull
  public final ImageView voiceResumeRecord;

  @NonNull
  public final ImageView voiceStartRecord;

  @NonNull
  public final ImageView voiceStatusUpload;

  @NonNull
  public final ImageView voiceSubmitRecord;

  @NonNull
  public final ConstraintLayout voiceSubmitRecordContainer;

  @NonNull
  public final FrameLayout voiceSubmitUploadContainer;

  /**
   * Copies each argument into its field and does nothing else. Since it is private, bind is its
   * only caller, and bind's argument list must stay in the same order as these parameters.
   */
  private LeleInteractVoiceRecordLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout voiceAnswerRecordContainAll,
      @NonNull ConstraintLayout voiceAnswerRecordControl,
      @NonNull ConstraintLayout voiceAnswerRecordControlContain,
      @NonNull ImageView voiceAnswerRecordControlDown, @NonNull ImageView voiceAnswerRecordControlUp,
      @NonNull SeekBar voiceAnswerRecordSeekBar,
      @NonNull InteractLottieAnimationView voiceAnswerRecordStartAnim,
      @NonNull InteractLottieAnimationView voiceAnswerVoiceLottieView,
      @NonNull TextView voiceAnswerVoiceStatueTip, @NonNull ScrollView voiceContentResultScrollContain,
      @NonNull TextView voiceContentResultTip, @NonNull VoiceRecordStatusView voicePauseRecord,
      @NonNull ConstraintLayout voicePauseRecordContainer, @NonNull ImageView voicePlayRecord,
      @NonNull ImageView voiceResumeRecord, @NonNull ImageView voiceStartRecord,
      @NonNull ImageView voiceStatusUpload, @NonNull ImageView voiceSubmitRecord,
      @NonNull ConstraintLayout voiceSubmitRecordContainer,
      @NonNull FrameLayout voiceSubmitUploadContainer) {
    this.rootView = rootView;
    this.voiceAnswerRecordContainAll = voiceAnswerRecordContainAll;
    this.voiceAnswerRecordControl = voiceAnswerRecordControl;
    this.voiceAnswerRecordControlContain = voiceAnswerRecordControlContain;
    this.voiceAnswerRecordControlDown = voiceAnswerRecordControlDown;
    this.voiceAnswerRecordControlUp = voiceAnswerRecordControlUp;
    this.voiceAnswerRecordSeekBar = voiceAnswerRecordSeekBar;
    this.voiceAnswerRecordStartAnim = voiceAnswerRecordStartAnim;
    this.voiceAnswerVoiceLottieView = voiceAnswerVoiceLottieView;
    this.voiceAnswerVoiceStatueTip = voiceAnswerVoiceStatueTip;
    this.voiceContentResultScrollContain = voiceContentResultScrollContain;
    this.voiceContentResultTip = voiceContentResultTip;
    this.voicePauseRecord = voicePauseRecord;
    this.voicePauseRecordContainer = voicePauseRecordContainer;
    this.voicePlayRecord = voicePlayRecord;
    this.voiceResumeRecord = voiceResumeRecord;
    this.voiceStartRecord = voiceStartRecord;
    this.voiceStatusUpload = voiceStatusUpload;
    this.voiceSubmitRecord = voiceSubmitRecord;
    this.voiceSubmitRecordContainer = voiceSubmitRecordContainer;
    this.voiceSubmitUploadContainer = voiceSubmitUploadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller gets a detached root that has no
   * layout params from a parent.
   */
  @NonNull
  public static LeleInteractVoiceRecordLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the phone layout resource and binds it in one step. Any missing required view
   * surfaces here as the NullPointerException raised by bind.
   */
  @NonNull
  public static LeleInteractVoiceRecordLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving LayoutInflater the parent with attachToRoot false lets the root get layout params
    // suited to that parent while staying detached. The return value is also kept as the layout's
    // root instead of the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.lele_interact_voice_record_layout_phone, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // view is added only after inflation, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty ids, not only one from inflate. findViewById
   * searches that view and its descendants, so the root id itself is not looked up here.
   */
  @NonNull
  public static LeleInteractVoiceRecordLayoutPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error lines.
    // Because the lookups stop at the first null, the id left in the variable always names the
    // earliest missing view in this sequence, even if later ones are missing too.
    missingId: {
      id = R.id.voice_answer_record_contain_all;
      ConstraintLayout voiceAnswerRecordContainAll = rootView.findViewById(id);
      if (voiceAnswerRecordContainAll == null) {
        break missingId;
      }

      id = R.id.voice_answer_record_control;
      ConstraintLayout voiceAnswerRecordControl = rootView.findViewById(id);
      if (voiceAnswerRecordControl == null) {
        break missingId;
      }

      id = R.id.voice_answer_record_control_contain;
      ConstraintLayout voiceAnswerRecordControlContain = rootView.findViewById(id);
      if (voiceAnswerRecordControlContain == null) {
        break missingId;
      }

      id = R.id.voice_answer_record_control_down;
      ImageView voiceAnswerRecordControlDown = rootView.findViewById(id);
      if (voiceAnswerRecordControlDown == null) {
        break missingId;
      }

      id = R.id.voice_answer_record_control_up;
      ImageView voiceAnswerRecordControlUp = rootView.findViewById(id);
      if (voiceAnswerRecordControlUp == null) {
        break missingId;
      }

      id = R.id.voice_answer_record_seekBar;
      SeekBar voiceAnswerRecordSeekBar = rootView.findViewById(id);
      if (voiceAnswerRecordSeekBar == null) {
        break missingId;
      }

      id = R.id.voice_answer_record_start_anim;
      InteractLottieAnimationView voiceAnswerRecordStartAnim = rootView.findViewById(id);
      if (voiceAnswerRecordStartAnim == null) {
        break missingId;
      }

      id = R.id.voice_answer_voice_lottie_view;
      InteractLottieAnimationView voiceAnswerVoiceLottieView = rootView.findViewById(id);
      if (voiceAnswerVoiceLottieView == null) {
        break missingId;
      }

      id = R.id.voice_answer_voice_statue_tip;
      TextView voiceAnswerVoiceStatueTip = rootView.findViewById(id);
      if (voiceAnswerVoiceStatueTip == null) {
        break missingId;
      }

      id = R.id.voice_content_result_scroll_contain;
      ScrollView voiceContentResultScrollContain = rootView.findViewById(id);
      if (voiceContentResultScrollContain == null) {
        break missingId;
      }

      id = R.id.voice_content_result_tip;
      TextView voiceContentResultTip = rootView.findViewById(id);
      if (voiceContentResultTip == null) {
        break missingId;
      }

      id = R.id.voice_pause_record;
      VoiceRecordStatusView voicePauseRecord = rootView.findViewById(id);
      if (voicePauseRecord == null) {
        break missingId;
      }

      id = R.id.voice_pause_record_container;
      ConstraintLayout voicePauseRecordContainer = rootView.findViewById(id);
      if (voicePauseRecordContainer == null) {
        break missingId;
      }

      id = R.id.voice_play_record;
      ImageView voicePlayRecord = rootView.findViewById(id);
      if (voicePlayRecord == null) {
        break missingId;
      }

      id = R.id.voice_resume_record;
      ImageView voiceResumeRecord = rootView.findViewById(id);
      if (voiceResumeRecord == null) {
        break missingId;
      }

      id = R.id.voice_start_record;
      ImageView voiceStartRecord = rootView.findViewById(id);
      if (voiceStartRecord == null) {
        break missingId;
      }

      id = R.id.voice_status_upload;
      ImageView voiceStatusUpload = rootView.findViewById(id);
      if (voiceStatusUpload == null) {
        break missingId;
      }

      id = R.id.voice_submit_record;
      ImageView voiceSubmitRecord = rootView.findViewById(id);
      if (voiceSubmitRecord == null) {
        break missingId;
      }

      id = R.id.voice_submit_record_container;
      ConstraintLayout voiceSubmitRecordContainer = rootView.findViewById(id);
      if (voiceSubmitRecordContainer == null) {
        break missingId;
      }

      id = R.id.voice_submit_upload_container;
      FrameLayout voiceSubmitUploadContainer = rootView.findViewById(id);
      if (voiceSubmitUploadContainer == null) {
        break missingId;
      }

      // The unchecked cast runs last. A root of another type that does contain all the ids
      // therefore fails with a ClassCastException instead of the missing-view error.
      return new LeleInteractVoiceRecordLayoutPhoneBinding((ConstraintLayout) rootView,
          voiceAnswerRecordContainAll, voiceAnswerRecordControl, voiceAnswerRecordControlContain,
          voiceAnswerRecordControlDown, voiceAnswerRecordControlUp, voiceAnswerRecordSeekBar,
          voiceAnswerRecordStartAnim, voiceAnswerVoiceLottieView, voiceAnswerVoiceStatueTip,
          voiceContentResultScrollContain, voiceContentResultTip, voicePauseRecord,
          voicePauseRecordContainer, voicePlayRecord, voiceResumeRecord, voiceStartRecord,
          voiceStatusUpload, voiceSubmitRecord, voiceSubmitRecordContainer,
          voiceSubmitUploadContainer);
    }
    // Only reached by a break. If, say, voice_submit_upload_container were the one id absent, all
    // nineteen lookups before it would pass, id would equal R.id.voice_submit_upload_container,
    // and the message would end with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

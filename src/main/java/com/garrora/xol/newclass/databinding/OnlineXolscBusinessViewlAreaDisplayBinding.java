/*
 * Holds typed references to nine child views of one inflated layout whose root must be a
 * ConstraintLayout, so callers skip repeated lookups. Callers either inflate the layout through
 * inflate, which then calls bind, or pass an already inflated view straight to bind. bind checks
 * all nine ids in a fixed order and stops at the first one absent. The constructor only stores
 * what bind found, and the fields never change afterward.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;

public final class OnlineXolscBusinessViewlAreaDisplayBinding implements ViewBinding {
  /**
   * getRoot returns this same instance, so every field below belongs to its view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPersonal;

  @NonNull
  public final TextView frameAreaPersonalHead;

  @NonNull
  public final ImageView imStatusRecordTip;

  @NonNull
  public final FrameLayout tvPersonMe;

  @NonNull
  public final TextView tvRecordCountDown;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvRecordVedio;

  @NonNull
  public final TextView tvRecordedStatus;

  @NonNull
  public final VoiceWavView wavVoiceKeyboardRecord;

  /**
   * Private so that bind is the only way in; it runs only after every lookup succeeded, so none of
   * the stored references is null.
   */
  private OnlineXolscBusinessViewlAreaDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPersonal, @NonNull TextView frameAreaPersonalHead,
      @NonNull ImageView imStatusRecordTip, @NonNull FrameLayout tvPersonMe,
      @NonNull TextView tvRecordCountDown, @NonNull TextView tvRecordTips,
      @NonNull TextView tvRecordVedio, @NonNull TextView tvRecordedStatus,
      @NonNull VoiceWavView wavVoiceKeyboardRecord) {
    this.rootView = rootView;
    this.flPersonal = flPersonal;
    this.frameAreaPersonalHead = frameAreaPersonalHead;
    this.imStatusRecordTip = imStatusRecordTip;
    this.tvPersonMe = tvPersonMe;
    this.tvRecordCountDown = tvRecordCountDown;
    this.tvRecordTips = tvRecordTips;
    this.tvRecordVedio = tvRecordVedio;
    this.tvRecordedStatus = tvRecordedStatus;
    this.wavVoiceKeyboardRecord = wavVoiceKeyboardRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewlAreaDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewlAreaDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root's layout params are built for
    // that parent while attaching is left to the addView below; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_business_viewl_area_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewlAreaDisplayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; with tv_record_tips absent, the first five succeed, id is left
      // at R.id.tv_record_tips, the three later ids are never checked, and the message below names
      // that entry.
      id = R.id.fl_personal;
      FrameLayout flPersonal = rootView.findViewById(id);
      if (flPersonal == null) {
        break missingId;
      }

      id = R.id.frame_area_personal_head;
      TextView frameAreaPersonalHead = rootView.findViewById(id);
      if (frameAreaPersonalHead == null) {
        break missingId;
      }

      id = R.id.im_status_record_tip;
      ImageView imStatusRecordTip = rootView.findViewById(id);
      if (imStatusRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_person_me;
      FrameLayout tvPersonMe = rootView.findViewById(id);
      if (tvPersonMe == null) {
        break missingId;
      }

      id = R.id.tv_record_count_down;
      TextView tvRecordCountDown = rootView.findViewById(id);
      if (tvRecordCountDown == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = rootView.findViewById(id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_record_vedio;
      TextView tvRecordVedio = rootView.findViewById(id);
      if (tvRecordVedio == null) {
        break missingId;
      }

      id = R.id.tv_recorded_status;
      TextView tvRecordedStatus = rootView.findViewById(id);
      if (tvRecordedStatus == null) {
        break missingId;
      }

      id = R.id.wav_voice_keyboard_record;
      VoiceWavView wavVoiceKeyboardRecord = rootView.findViewById(id);
      if (wavVoiceKeyboardRecord == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new OnlineXolscBusinessViewlAreaDisplayBinding((ConstraintLayout) rootView, flPersonal,
          frameAreaPersonalHead, imStatusRecordTip, tvPersonMe, tvRecordCountDown, tvRecordTips,
          tvRecordVedio, tvRecordedStatus, wavVoiceKeyboardRecord);
    }
    // getResourceName gives the full package:type/entry form, so the text ends with id/ followed
    // by the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

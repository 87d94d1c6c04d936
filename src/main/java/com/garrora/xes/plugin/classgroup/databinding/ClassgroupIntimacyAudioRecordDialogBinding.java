/*
 * Binds the audio record dialog layout, a RelativeLayout holding a close icon, a RecorderButton
 * and a record-state text. Both inflate overloads end in bind, which looks up the three children
 * by ID in order. The holder is built only when all three are found. Otherwise bind throws a
 * NullPointerException that names the first missing ID.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.RecorderButton;

public final class ClassgroupIntimacyAudioRecordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecorderButton recorderBtn;

  @NonNull
  public final TextView tvRecordState;

  private ClassgroupIntimacyAudioRecordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecorderButton recorderBtn,
      @NonNull TextView tvRecordState) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recorderBtn = recorderBtn;
    this.tvRecordState = tvRecordState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupIntimacyAudioRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupIntimacyAudioRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when requested, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_intimacy_audio_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupIntimacyAudioRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recorder_btn;
      // The lookup result is assigned to a RecorderButton variable. A view with this ID but of
      // another class fails with ClassCastException here rather than producing null.
      RecorderButton recorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (recorderBtn == null) {
        break missingId;
      }

      id = R.id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to RelativeLayout only at
      // this point, so a different root type fails here rather than earlier.
      return new ClassgroupIntimacyAudioRecordDialogBinding((RelativeLayout) rootView, ivClose,
          recorderBtn, tvRecordState);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the audio body item layout in a holder whose public fields point at its animation image,
 * control button, progress bar and three status texts, so callers reach them without repeated
 * lookups. Either inflate overload reads the layout and hands its root to bind. bind resolves each
 * child by ID in a fixed order and builds the holder only once every lookup succeeds. The root is
 * a FrameLayout that is also exposed as flAudioBody, so getRoot() and flAudioBody return the same
 * view.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupIntimacyAudioBodyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAudioBody;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivControlBtn;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final TextView tvAudioState;

  @NonNull
  public final TextView tvAudioUploadFailed;

  @NonNull
  public final TextView tvAudioUploading;

  private ClassgroupIntimacyAudioBodyItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAudioBody, @NonNull ImageView ivAnim, @NonNull ImageView ivControlBtn,
      @NonNull ProgressBar pbAudio, @NonNull TextView tvAudioState,
      @NonNull TextView tvAudioUploadFailed, @NonNull TextView tvAudioUploading) {
    this.rootView = rootView;
    this.flAudioBody = flAudioBody;
    this.ivAnim = ivAnim;
    this.ivControlBtn = ivControlBtn;
    this.pbAudio = pbAudio;
    this.tvAudioState = tvAudioState;
    this.tvAudioUploadFailed = tvAudioUploadFailed;
    this.tvAudioUploading = tvAudioUploading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupIntimacyAudioBodyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupIntimacyAudioBodyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the next step, so bind sees the same root either way. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.classgroup_intimacy_audio_body_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupIntimacyAudioBodyItemBinding bind(@NonNull View rootView) {
    // The cast assumes the layout's top view is a FrameLayout. Any other root type throws
    // ClassCastException before any child lookup.
    FrameLayout flAudioBody = (FrameLayout) rootView;

    // id keeps the last ID tried, so after a break it names the child that was not found.
    int id;
    // Each lookup breaks out of this block on null and skips the constructor. Reaching the return
    // means all six children were found.
    missingId: {
      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_control_btn;
      ImageView ivControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivControlBtn == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_state;
      TextView tvAudioState = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioState == null) {
        break missingId;
      }

      id = R.id.tv_audio_upload_failed;
      TextView tvAudioUploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioUploadFailed == null) {
        break missingId;
      }

      id = R.id.tv_audio_uploading;
      TextView tvAudioUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioUploading == null) {
        break missingId;
      }

      return new ClassgroupIntimacyAudioBodyItemBinding((FrameLayout) rootView, flAudioBody, ivAnim,
          ivControlBtn, pbAudio, tvAudioState, tvAudioUploadFailed, tvAudioUploading);
    }
    // Turns the numeric ID into its resource name, so if pbAudio was absent the message names
    // pb_audio instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is itself a VoiceView, with no child lookups, so rootView and
 * voiceview refer to the same view.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceView;

import java.util.Objects;

public final class ClassgroupIntimacyVoiceviewItemBinding implements ViewBinding {
  @NonNull
  private final VoiceView rootView;

  @NonNull
  public final VoiceView voiceview;

  private ClassgroupIntimacyVoiceviewItemBinding(@NonNull VoiceView rootView,
      @NonNull VoiceView voiceview) {
    this.rootView = rootView;
    this.voiceview = voiceview;
  }

  @Override
  @NonNull
  public VoiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupIntimacyVoiceviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupIntimacyVoiceviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches to parent only when asked. That needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.classgroup_intimacy_voiceview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupIntimacyVoiceviewItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView". There is no
    // missing-ID path because nothing is looked up by ID.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the inflated root is not a VoiceView.
    VoiceView voiceview = (VoiceView) rootView;

    return new ClassgroupIntimacyVoiceviewItemBinding((VoiceView) rootView, voiceview);
  }
}

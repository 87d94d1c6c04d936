/*
 * Binds the recording list item layout, a LinearLayout root holding a custom VoiceView. Both
 * inflate overloads inflate the layout and then call bind. bind looks up the VoiceView by ID and
 * wraps it with the root. If that view is missing, bind throws a NullPointerException naming the
 * missing resource instead of returning a holder with a null field.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceView;

public final class ClassgroupIntimacyListviewRecordingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VoiceView voiceView;

  private ClassgroupIntimacyListviewRecordingItemBinding(@NonNull LinearLayout rootView,
      @NonNull VoiceView voiceView) {
    this.rootView = rootView;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupIntimacyListviewRecordingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupIntimacyListviewRecordingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only on request. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.classgroup_intimacy_listview_recording_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupIntimacyListviewRecordingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voice_view;
      // The result is typed as VoiceView. A view with this ID of another class triggers
      // ClassCastException at this assignment.
      VoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Only reached when voiceView is non-null. The root is cast to LinearLayout here, so a
      // different root type fails at this point.
      return new ClassgroupIntimacyListviewRecordingItemBinding((LinearLayout) rootView, voiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

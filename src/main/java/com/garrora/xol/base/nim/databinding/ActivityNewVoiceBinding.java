/*
 * Binds the activity_new_voice layout, whose root is a RelativeLayout, to typed fields for its
 * five child views. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, and then call bind. bind looks up each required id in a fixed order and fails fast,
 * naming the resource of the first one it cannot find.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;

public final class ActivityNewVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView recording;

  @NonNull
  public final TextView timingText;

  @NonNull
  public final ImageView voiceWave;

  private ActivityNewVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView prompt, @NonNull TextView recording, @NonNull TextView timingText,
      @NonNull ImageView voiceWave) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.prompt = prompt;
    this.recording = recording;
    this.timingText = timingText;
    this.voiceWave = voiceWave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes, because there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it produce layout params; attaching is
    // done separately below, so attachToParent set with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_new_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that failed; for example, if cancel is found but prompt is not, id is R.id.prompt and the
    // message names that resource.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.recording;
      TextView recording = rootView.findViewById(id);
      if (recording == null) {
        break missingId;
      }

      id = R.id.timing_text;
      TextView timingText = rootView.findViewById(id);
      if (timingText == null) {
        break missingId;
      }

      id = R.id.voice_wave;
      ImageView voiceWave = rootView.findViewById(id);
      if (voiceWave == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityNewVoiceBinding((RelativeLayout) rootView, cancel, prompt, recording,
          timingText, voiceWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

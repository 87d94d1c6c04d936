/*
 * Binds the speech evaluator layout, a ConstraintLayout root holding one DanmuContainer. Both
 * inflate overloads end in bind, which looks the container up by ID and throws a
 * NullPointerException naming the ID if it is absent.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.danmu.DanmuContainer;

public final class LeleInteractSpeechEvaluatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DanmuContainer voiceDanmuContainer;

  private LeleInteractSpeechEvaluatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DanmuContainer voiceDanmuContainer) {
    this.rootView = rootView;
    this.voiceDanmuContainer = voiceDanmuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractSpeechEvaluatorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractSpeechEvaluatorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false only for layout parameters. addView runs separately when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lele_interact_speech_evaluator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractSpeechEvaluatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The one lookup uses voice_danmu_container; a miss breaks out with id still set to it.
    missingId: {
      id = R.id.voice_danmu_container;
      DanmuContainer voiceDanmuContainer = rootView.findViewById(id);
      if (voiceDanmuContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LeleInteractSpeechEvaluatorLayoutBinding((ConstraintLayout) rootView,
          voiceDanmuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the voice answer review fragment layout, a ConstraintLayout root holding a DanmuContainer
 * and a RecordingVoiceWall. Both inflate overloads end in bind. bind looks the container up first
 * and then the wall, and throws a NullPointerException naming the first ID it cannot find.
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
import com.tormetra.lele.interact.interact.voiceanswer.compoment.RecordingVoiceWall;

public final class LeleInteractVoiceAnswerReviewFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DanmuContainer voiceDanmuContainer;

  @NonNull
  public final RecordingVoiceWall voiceDanmuWall;

  private LeleInteractVoiceAnswerReviewFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DanmuContainer voiceDanmuContainer, @NonNull RecordingVoiceWall voiceDanmuWall) {
    this.rootView = rootView;
    this.voiceDanmuContainer = voiceDanmuContainer;
    this.voiceDanmuWall = voiceDanmuWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractVoiceAnswerReviewFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout parameters; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractVoiceAnswerReviewFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout parameters without being attached, and is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_interact_voice_answer_review_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractVoiceAnswerReviewFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the missing one. For example, if
    // voice_danmu_wall is absent after the container is found, the message names voice_danmu_wall.
    missingId: {
      id = R.id.voice_danmu_container;
      DanmuContainer voiceDanmuContainer = rootView.findViewById(id);
      if (voiceDanmuContainer == null) {
        break missingId;
      }

      id = R.id.voice_danmu_wall;
      RecordingVoiceWall voiceDanmuWall = rootView.findViewById(id);
      if (voiceDanmuWall == null) {
        break missingId;
      }

      // Only reached with both views found. The root cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LeleInteractVoiceAnswerReviewFragmentLayoutBinding((ConstraintLayout) rootView,
          voiceDanmuContainer, voiceDanmuWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two TextViews of the online_xolsc_business_layout_voice_barrage_result
 * layout, tvAnswer and tvScoreLevel, under a ConstraintLayout root. Either inflate overload
 * funnels into bind, which returns an instance only if both views are present and otherwise
 * throws.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessLayoutVoiceBarrageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvScoreLevel;

  private OnlineXolscBusinessLayoutVoiceBarrageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnswer, @NonNull TextView tvScoreLevel) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvScoreLevel = tvScoreLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayoutVoiceBarrageResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and must be added to a view by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutVoiceBarrageResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the same bind path serve both attached
    // and detached roots. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_business_layout_voice_barrage_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutVoiceBarrageResultBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // tv_answer is checked before tv_score_level, so when both are absent the exception names
    // tv_answer.
    missingId: {
      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_score_level;
      TextView tvScoreLevel = rootView.findViewById(id);
      if (tvScoreLevel == null) {
        break missingId;
      }

      return new OnlineXolscBusinessLayoutVoiceBarrageResultBinding((ConstraintLayout) rootView,
          tvAnswer, tvScoreLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

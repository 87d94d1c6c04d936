/*
 * Binds the online_xolsc_business_small_class_layout_voice_barrage_result layout, exposing a
 * ScrollView and a TextView under a ConstraintLayout root. The inflate overloads produce the root
 * and hand it to bind, which returns an instance only when both children are found.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessSmallClassLayoutVoiceBarrageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView answerLayout;

  @NonNull
  public final TextView tvAnswer;

  private OnlineXolscBusinessSmallClassLayoutVoiceBarrageResultBinding(
      @NonNull ConstraintLayout rootView, @NonNull ScrollView answerLayout,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassLayoutVoiceBarrageResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassLayoutVoiceBarrageResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is always this layout's root. A null
    // parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.online_xolsc_business_small_class_layout_voice_barrage_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassLayoutVoiceBarrageResultBinding bind(
      @NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // answerLayout is checked first, so if both views are missing the exception names
      // answerLayout and tv_answer is never searched.
      id = R.id.answerLayout;
      ScrollView answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new OnlineXolscBusinessSmallClassLayoutVoiceBarrageResultBinding(
          (ConstraintLayout) rootView, answerLayout, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

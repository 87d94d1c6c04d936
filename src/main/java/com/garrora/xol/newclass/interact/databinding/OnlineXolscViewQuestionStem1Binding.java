/*
 * Gives typed access to the views of the first question stem layout: two image views, a circular
 * progress bar, two RelativeLayout containers and a rich text view, all under a RelativeLayout
 * root. inflate creates the layout detached from any parent, optionally adds it, and then
 * delegates to bind. bind looks up each child by ID and builds the binding only when all six are
 * present. Every field is final, so a binding keeps the views found at bind time.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.richtextview.AnswerRichTextView;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;

public final class OnlineXolscViewQuestionStem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioImg;

  @NonNull
  public final CircleProgressBarView audioProgressbar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final AnswerRichTextView txtText;

  private OnlineXolscViewQuestionStem1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioImg, @NonNull CircleProgressBarView audioProgressbar,
      @NonNull ImageView img, @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlImg,
      @NonNull AnswerRichTextView txtText) {
    this.rootView = rootView;
    this.audioImg = audioImg;
    this.audioProgressbar = audioProgressbar;
    this.img = img;
    this.rlAudio = rlAudio;
    this.rlImg = rlImg;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionStem1Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the inflated root gets no layout parameters
    // from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionStem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_view_question_stem1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionStem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_img;
      ImageView audioImg = rootView.findViewById(id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.audio_progressbar;
      CircleProgressBarView audioProgressbar = rootView.findViewById(id);
      if (audioProgressbar == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.txt_text;
      AnswerRichTextView txtText = rootView.findViewById(id);
      if (txtText == null) {
        break missingId;
      }

      return new OnlineXolscViewQuestionStem1Binding((RelativeLayout) rootView, audioImg,
          audioProgressbar, img, rlAudio, rlImg, txtText);
    }
    // Reached only through a break. The resource name of the failed ID, such as the full name for
    // audio_progressbar, lets the NullPointerException point at the missing view rather than at a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

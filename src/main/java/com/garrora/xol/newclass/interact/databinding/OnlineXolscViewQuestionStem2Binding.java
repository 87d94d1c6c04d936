/*
 * Binds the second question stem layout, whose root is a LinearLayout, to typed fields for two
 * image views, a circular progress bar, two RelativeLayout holders and a rich text view. The
 * children and their lookup order match the first stem binding; only the root type differs, so
 * each of the two bindings accepts only a root of its own type. Control runs from inflate, which
 * creates the tree from online_xolsc_view_question_stem2, to bind, which resolves the children and
 * calls the private constructor.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.richtextview.AnswerRichTextView;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;

public final class OnlineXolscViewQuestionStem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private OnlineXolscViewQuestionStem2Binding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionStem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionStem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_view_question_stem2, parent, false);
    // Adding happens after inflation rather than inside it, and only when requested. A null parent
    // with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionStem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if rl_img is
    // absent, audio_img through rl_audio are found, then the exception names rl_img and txt_text
    // is never checked.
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

      return new OnlineXolscViewQuestionStem2Binding((LinearLayout) rootView, audioImg,
          audioProgressbar, img, rlAudio, rlImg, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

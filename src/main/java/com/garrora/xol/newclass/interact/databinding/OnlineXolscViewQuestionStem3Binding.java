/*
 * Binds the third question stem layout, rooted in a LinearLayout, to four typed child views: two
 * ImageViews, a RelativeLayout and a rich text view. Unlike the other two stem bindings it has no
 * progress bar and no rl_audio child, and it looks up img_audio rather than audio_img. inflate
 * builds the tree and passes it to bind, which resolves all four IDs before the private
 * constructor stores them.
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

public final class OnlineXolscViewQuestionStem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final AnswerRichTextView txtText;

  private OnlineXolscViewQuestionStem3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull ImageView imgAudio, @NonNull RelativeLayout rlImg,
      @NonNull AnswerRichTextView txtText) {
    this.rootView = rootView;
    this.img = img;
    this.imgAudio = imgAudio;
    this.rlImg = rlImg;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionStem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionStem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixed here decides which tree bind receives. The parent only supplies
    // layout parameters, because this call never attaches.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_stem3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionStem3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing-view case one shared exit. A break skips the
    // constructor call and falls through to the throw, carrying the current id.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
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

      return new OnlineXolscViewQuestionStem3Binding((LinearLayout) rootView, img, imgAudio, rlImg,
          txtText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

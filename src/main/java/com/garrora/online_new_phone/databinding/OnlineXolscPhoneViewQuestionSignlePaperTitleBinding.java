/*
 * Binds the small title layout online_xolsc_phone_view_question_signle_paper_title, rooted at a
 * ConstraintLayout, to three typed TextView references. It can be inflated on its own. The
 * once-blank binding also binds it through bind, passing its cs_title child. The first missing
 * view stops bind with an exception.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewQuestionSignlePaperTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerText;

  /**
   * Private, so instances come only from bind once all three text views are found.
   */
  private OnlineXolscPhoneViewQuestionSignlePaperTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvTimer, @NonNull TextView tvTimerText) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTimer = tvTimer;
    this.tvTimerText = tvTimerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionSignlePaperTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by addView only on request; attachToParent true then needs a
   * non-null parent.
   */
  @NonNull
  public static OnlineXolscPhoneViewQuestionSignlePaperTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_signle_paper_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionSignlePaperTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_name, tv_timer, tv_timer_text; id keeps the latest so a break
    // names the missing one.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer_text;
      TextView tvTimerText = rootView.findViewById(id);
      if (tvTimerText == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewQuestionSignlePaperTitleBinding((ConstraintLayout) rootView,
          tvName, tvTimer, tvTimerText);
    }
    // For example, a missing tv_timer_text leaves id at R.id.tv_timer_text, so the message ends
    // with its resource name in package:id/tv_timer_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

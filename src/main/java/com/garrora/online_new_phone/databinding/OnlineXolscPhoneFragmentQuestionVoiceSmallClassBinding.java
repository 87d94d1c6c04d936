/*
 * Inflates the small-class voice question layout and binds its root ConstraintLayout together with
 * a bubble view, a feedback view and a QuestionVoiceView. Both inflate overloads end in bind,
 * which looks the three children up by id in order and builds the binding only if every one is
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.questionvoice.subview.QuestionVoiceView;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BubbleView bubbles;

  @NonNull
  public final FeedbackView feedback;

  /**
   * Same ConstraintLayout as root; bind fills both fields from the one root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuestionVoiceView viewVoiceQuestion;

  private OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding(@NonNull ConstraintLayout root,
      @NonNull BubbleView bubbles, @NonNull FeedbackView feedback,
      @NonNull ConstraintLayout rootView, @NonNull QuestionVoiceView viewVoiceQuestion) {
    this.root = root;
    this.bubbles = bubbles;
    this.feedback = feedback;
    this.rootView = rootView;
    this.viewVoiceQuestion = viewVoiceQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater derive layout params; attaching is left
    // to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_question_voice_small_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // A break keeps id at the failing lookup: if bubbles is present but feedback is not, id stays
    // R.id.feedback and the voice view is never searched.
    missingId: {
      id = R.id.bubbles;
      BubbleView bubbles = rootView.findViewById(id);
      if (bubbles == null) {
        break missingId;
      }

      id = R.id.feedback;
      FeedbackView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      // The cast comes before the last lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before view_voice_question is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.view_voice_question;
      QuestionVoiceView viewVoiceQuestion = rootView.findViewById(id);
      if (viewVoiceQuestion == null) {
        break missingId;
      }

      return new OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding((ConstraintLayout) rootView,
          bubbles, feedback, rootView2, viewVoiceQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the blank-fill question layout and binds its root ConstraintLayout plus four required
 * children: a bubble view, a feedback view, a voice-interact image and a QuestionBlankView. Both
 * inflate overloads end in bind, which looks each child up by id in a fixed order and builds the
 * binding only when all of them are found. The first missing id stops the search and becomes a
 * NullPointerException naming that resource.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view.subview.QuestionBlankView;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscPhoneFragmentQuestionBlankfillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BubbleView bubbles;

  @NonNull
  public final FeedbackView feedback;

  @NonNull
  public final ImageView ivVoiceInteract;

  /**
   * Same object as root; bind stores the cast root view in both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuestionBlankView viewBlankQuestion;

  private OnlineXolscPhoneFragmentQuestionBlankfillBinding(@NonNull ConstraintLayout root,
      @NonNull BubbleView bubbles, @NonNull FeedbackView feedback,
      @NonNull ImageView ivVoiceInteract, @NonNull ConstraintLayout rootView,
      @NonNull QuestionBlankView viewBlankQuestion) {
    this.root = root;
    this.bubbles = bubbles;
    this.feedback = feedback;
    this.ivVoiceInteract = ivVoiceInteract;
    this.rootView = rootView;
    this.viewBlankQuestion = viewBlankQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionBlankfillBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionBlankfillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by addView below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_question_blankfill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionBlankfillBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // Any break leaves id on the view that was not found: a missing feedback view, for example,
    // exits with id equal to R.id.feedback, so the message names feedback, and the later ids are
    // never looked up.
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

      id = R.id.iv_voice_interact;
      ImageView ivVoiceInteract = rootView.findViewById(id);
      if (ivVoiceInteract == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a ConstraintLayout throws
      // ClassCastException before view_blank_question is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.view_blank_question;
      QuestionBlankView viewBlankQuestion = rootView.findViewById(id);
      if (viewBlankQuestion == null) {
        break missingId;
      }

      return new OnlineXolscPhoneFragmentQuestionBlankfillBinding((ConstraintLayout) rootView,
          bubbles, feedback, ivVoiceInteract, rootView2, viewBlankQuestion);
    }
    // getResourceName returns the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fill-in question layout, whose ConstraintLayout root is exposed both as rootView and
 * as fillParent. The children include a bubble, a slide image, a linear container, two
 * answer-display views and a feedback view. The inflate overloads inflate the layout and call
 * bind. bind looks each child up by id and either builds the instance with all of them or throws,
 * naming the first missing id. The fields are final, so a binding stays tied to the tree it was
 * built from.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview.ShowSmallClassMyAnswer;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;

public final class OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubbleQuestionFillIn;

  @NonNull
  public final ConstraintLayout fillParent;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final LinearLayout layoutQuestionFillIn;

  @NonNull
  public final ShowAnswerToast showAnswer;

  @NonNull
  public final ShowSmallClassMyAnswer showMyAnswer;

  @NonNull
  public final FeedbackView tvNoAnswer;

  private OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding(
      @NonNull ConstraintLayout rootView, @NonNull BubbleView bubbleQuestionFillIn,
      @NonNull ConstraintLayout fillParent, @NonNull ImageView ivSlide,
      @NonNull LinearLayout layoutQuestionFillIn, @NonNull ShowAnswerToast showAnswer,
      @NonNull ShowSmallClassMyAnswer showMyAnswer, @NonNull FeedbackView tvNoAnswer) {
    this.rootView = rootView;
    this.bubbleQuestionFillIn = bubbleQuestionFillIn;
    this.fillParent = fillParent;
    this.ivSlide = ivSlide;
    this.layoutQuestionFillIn = layoutQuestionFillIn;
    this.showAnswer = showAnswer;
    this.showMyAnswer = showMyAnswer;
    this.tvNoAnswer = tvNoAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand afterwards, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_fragment_question_fill_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The first match for each id is kept,
      // so a duplicate id lower in the tree is never seen.
      id = R.id.bubble_question_fill_in;
      BubbleView bubbleQuestionFillIn = rootView.findViewById(id);
      if (bubbleQuestionFillIn == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. If rootView is not a ConstraintLayout,
      // ClassCastException is thrown here, after the bubble lookup has passed but before the
      // remaining five lookups.
      ConstraintLayout fillParent = (ConstraintLayout) rootView;

      id = R.id.iv_slide;
      ImageView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.layout_question_fill_in;
      LinearLayout layoutQuestionFillIn = rootView.findViewById(id);
      if (layoutQuestionFillIn == null) {
        break missingId;
      }

      id = R.id.show_answer;
      ShowAnswerToast showAnswer = rootView.findViewById(id);
      if (showAnswer == null) {
        break missingId;
      }

      // Typed as the phone-module answer view; a view with this id of an incompatible type would
      // fail at this assignment with ClassCastException, not take the missing-view path.
      id = R.id.show_my_answer;
      ShowSmallClassMyAnswer showMyAnswer = rootView.findViewById(id);
      if (showMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      FeedbackView tvNoAnswer = rootView.findViewById(id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; fillParent and the root argument are the same
      // object.
      return new OnlineXolscPhoneSmallClassFragmentQuestionFillInBinding((ConstraintLayout) rootView,
          bubbleQuestionFillIn, fillParent, ivSlide, layoutQuestionFillIn, showAnswer, showMyAnswer,
          tvNoAnswer);
    }
    // id is the last one assigned before the break. For example, a missing iv_slide leaves id as
    // R.id.iv_slide, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

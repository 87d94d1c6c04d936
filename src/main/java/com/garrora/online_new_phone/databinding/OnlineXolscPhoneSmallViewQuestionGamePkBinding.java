/*
 * Inflates or binds the game PK question layout, holding its ConstraintLayout root and the
 * pkAnwserView, pkMatchView and pkResult child views. inflate builds the tree and hands it to
 * bind, which finds the three ids in order and throws at the first one absent, so the constructor
 * never sees a null view.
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
import com.garrora.online_new_phone.newclassroom.interact.pk.view.subview.AnswerViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.pk.view.subview.PKModelMatchSmallPhoneView;
import com.garrora.online_new_phone.newclassroom.interact.pk.view.subview.PKModelResultSmallPhoneView;

public final class OnlineXolscPhoneSmallViewQuestionGamePkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its name follows the pk_anwser_view id it is bound from in bind.
   */
  @NonNull
  public final AnswerViewPhoneImpl pkAnwserView;

  @NonNull
  public final PKModelMatchSmallPhoneView pkMatchView;

  @NonNull
  public final PKModelResultSmallPhoneView pkResult;

  private OnlineXolscPhoneSmallViewQuestionGamePkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerViewPhoneImpl pkAnwserView, @NonNull PKModelMatchSmallPhoneView pkMatchView,
      @NonNull PKModelResultSmallPhoneView pkResult) {
    this.rootView = rootView;
    this.pkAnwserView = pkAnwserView;
    this.pkMatchView = pkMatchView;
    this.pkResult = pkResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_game_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block at the first missing view, with its id left in "id".
    missingId: {
      id = R.id.pk_anwser_view;
      AnswerViewPhoneImpl pkAnwserView = rootView.findViewById(id);
      if (pkAnwserView == null) {
        break missingId;
      }

      id = R.id.pk_match_view;
      PKModelMatchSmallPhoneView pkMatchView = rootView.findViewById(id);
      if (pkMatchView == null) {
        break missingId;
      }

      id = R.id.pk_result;
      PKModelResultSmallPhoneView pkResult = rootView.findViewById(id);
      if (pkResult == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the cast then requires the root to be a
      // ConstraintLayout.
      return new OnlineXolscPhoneSmallViewQuestionGamePkBinding((ConstraintLayout) rootView,
          pkAnwserView, pkMatchView, pkResult);
    }
    // Example: with pk_anwser_view and pk_match_view present but pk_result missing, id holds the
    // pk_result id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

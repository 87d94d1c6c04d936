/*
 * Binds a layout with a ConstraintLayout root and three children, typed AnswerViewPadImpl,
 * PKModelMatchView and PKModelResultView, to final fields. The inflate overloads inflate the
 * layout and hand its root to bind. Bind finds the three ids in order and either calls the private
 * constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.questionpk.view.subview.AnswerViewPadImpl;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.PKModelMatchView;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.PKModelResultView;

/**
 * A view binding class for the online_xolsc_business_view_question_game_pk_view
 * layout file.
 *
 * @see ViewBinding
 */
@SuppressWarnings("all")
public final class OnlineXolscBusinessViewQuestionGamePkViewBinding implements ViewBinding {
	/**
	 * Private root, cast from bind's argument, so the layout's root must be a ConstraintLayout.
	 */
	@NonNull
  private final ConstraintLayout rootView;

	@NonNull
  public final AnswerViewPadImpl pkAnwserView;

	@NonNull
  public final PKModelMatchView pkMatchView;

	@NonNull
  public final PKModelResultView pkResult;

  private OnlineXolscBusinessViewQuestionGamePkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerViewPadImpl pkAnwserView, @NonNull PKModelMatchView pkMatchView,
      @NonNull PKModelResultView pkResult) {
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
  public static OnlineXolscBusinessViewQuestionGamePkViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root rather than the parent. Attaching
    // happens just below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_question_game_pk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionGamePkViewBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pk_anwser_view;
      // The generic findViewById casts to AnswerViewPadImpl here. A view of a different type under
      // this id throws ClassCastException instead of failing the null check.
      AnswerViewPadImpl pkAnwserView = rootView.findViewById(id);
      if (pkAnwserView == null) {
        break missingId;
      }

      id = R.id.pk_match_view;
      PKModelMatchView pkMatchView = rootView.findViewById(id);
      if (pkMatchView == null) {
        break missingId;
      }

      id = R.id.pk_result;
      PKModelResultView pkResult = rootView.findViewById(id);
      if (pkResult == null) {
        break missingId;
      }

      // Reached only after all three views were found.
      return new OnlineXolscBusinessViewQuestionGamePkViewBinding((ConstraintLayout) rootView,
          pkAnwserView, pkMatchView, pkResult);
    }
    // id still holds the lookup that failed. For example, if only pk_result is absent, the first
    // two checks pass and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the InteractAbcChoiceView, CountDownLottieView, two TextViews and bottom ConstraintLayout
 * of the lele_interact_abc_choice_fragment layout. It also holds consRoot, which is the root view
 * itself. bind resolves five ids in order and treats the root specially: consRoot is taken by
 * casting rather than by lookup. Both inflate overloads end in bind, so both fail the same way
 * when the layout lacks a required id.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.countdown.CountDownLottieView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.abcchoice.view.subview.InteractAbcChoiceView;

public final class LeleInteractAbcChoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteractAbcChoiceView abcChoiceView;

  @NonNull
  public final ConstraintLayout consBottomAnswer;

  /**
   * Always the same object that getRoot returns; changes made through one show in the other.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final CountDownLottieView countDownLottieView;

  @NonNull
  public final TextView tvMyAnswers;

  @NonNull
  public final TextView tvRightAnswers;

  /**
   * Private; bind supplies every argument, with consRoot and rootView being the same object.
   */
  private LeleInteractAbcChoiceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractAbcChoiceView abcChoiceView,
      @NonNull ConstraintLayout consBottomAnswer, @NonNull ConstraintLayout consRoot,
      @NonNull CountDownLottieView countDownLottieView, @NonNull TextView tvMyAnswers,
      @NonNull TextView tvRightAnswers) {
    this.rootView = rootView;
    this.abcChoiceView = abcChoiceView;
    this.consBottomAnswer = consBottomAnswer;
    this.consRoot = consRoot;
    this.countDownLottieView = countDownLottieView;
    this.tvMyAnswers = tvMyAnswers;
    this.tvRightAnswers = tvRightAnswers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractAbcChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractAbcChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView below rather than by the inflater, so root is always the layout's
    // own top view.
    View root = inflater.inflate(R.layout.lele_interact_abc_choice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractAbcChoiceFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order is abc_choice_view, cons_bottom_answer, then count_down_lottie_view,
    // tv_my_answers, tv_right_answers, with the root cast in between.
    missingId: {
      id = R.id.abc_choice_view;
      InteractAbcChoiceView abcChoiceView = rootView.findViewById(id);
      if (abcChoiceView == null) {
        break missingId;
      }

      id = R.id.cons_bottom_answer;
      ConstraintLayout consBottomAnswer = rootView.findViewById(id);
      if (consBottomAnswer == null) {
        break missingId;
      }

      // No id is assigned for consRoot, so the root is never named in the message; a
      // non-ConstraintLayout root throws ClassCastException here, before the remaining three
      // lookups run.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.count_down_lottie_view;
      CountDownLottieView countDownLottieView = rootView.findViewById(id);
      if (countDownLottieView == null) {
        break missingId;
      }

      id = R.id.tv_my_answers;
      TextView tvMyAnswers = rootView.findViewById(id);
      if (tvMyAnswers == null) {
        break missingId;
      }

      id = R.id.tv_right_answers;
      TextView tvRightAnswers = rootView.findViewById(id);
      if (tvRightAnswers == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail if the one for consRoot succeeded.
      return new LeleInteractAbcChoiceFragmentBinding((ConstraintLayout) rootView, abcChoiceView,
          consBottomAnswer, consRoot, countDownLottieView, tvMyAnswers, tvRightAnswers);
    }
    // id comes from the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

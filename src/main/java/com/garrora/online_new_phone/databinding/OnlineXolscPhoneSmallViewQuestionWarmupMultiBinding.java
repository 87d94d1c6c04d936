/*
 * Gives typed access to the five required child views of one inflated layout whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each child by id and builds an instance only when all of them are found. If one is
 * missing, it throws and names the first id it could not find. The fields are final and set once
 * by the private constructor, so bind is the only way to get an instance.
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
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.QuestionTopBarViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview.MultiTitleSmallPhoneView;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.smallclass.AnswerSheetSmallPhoneView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.ReportCardViewPhoneImpl;

public final class OnlineXolscPhoneSmallViewQuestionWarmupMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportCardViewPhoneImpl cardView;

  @NonNull
  public final MultiTitleSmallPhoneView multiPaperTitle;

  @NonNull
  public final AnswerSheetSmallPhoneView sheetView;

  @NonNull
  public final QuestionTopBarViewPhoneImpl topBarView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private OnlineXolscPhoneSmallViewQuestionWarmupMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportCardViewPhoneImpl cardView, @NonNull MultiTitleSmallPhoneView multiPaperTitle,
      @NonNull AnswerSheetSmallPhoneView sheetView, @NonNull QuestionTopBarViewPhoneImpl topBarView,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.multiPaperTitle = multiPaperTitle;
    this.sheetView = sheetView;
    this.topBarView = topBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionWarmupMultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionWarmupMultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters for the
    // root. Attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_warmup_multi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionWarmupMultiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below. Reaching
    // the return means all five views exist under the root.
    missingId: {
      id = R.id.card_view;
      ReportCardViewPhoneImpl cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.multi_paper_title;
      MultiTitleSmallPhoneView multiPaperTitle = rootView.findViewById(id);
      if (multiPaperTitle == null) {
        break missingId;
      }

      id = R.id.sheet_view;
      AnswerSheetSmallPhoneView sheetView = rootView.findViewById(id);
      if (sheetView == null) {
        break missingId;
      }

      id = R.id.topBarView;
      QuestionTopBarViewPhoneImpl topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. It throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new OnlineXolscPhoneSmallViewQuestionWarmupMultiBinding((ConstraintLayout) rootView,
          cardView, multiPaperTitle, sheetView, topBarView, viewPager);
    }
    // getResourceName turns the int id into its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

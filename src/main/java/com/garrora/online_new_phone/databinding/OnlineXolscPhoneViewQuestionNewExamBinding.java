/*
 * Binds the layout online_xolsc_phone_view_question_new_exam, rooted at a ConstraintLayout, to
 * typed view references. inflate builds the tree and passes it to bind, which finds five views by
 * id. One of them, notice, is an included sub-layout, and it is wrapped in its own
 * OnlineXolscPhoneViewQuestionNewExamNoticeBinding rather than kept as a plain view. All
 * references are final once the private constructor has stored them.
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
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionFrameViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionLabelViewPhoneImpl;
import com.garrora.xol.newclass.interact.newquestion.view.OverlayView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscPhoneViewQuestionNewExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuestionFrameViewPhoneImpl frameView;

  @NonNull
  public final QuestionLabelViewPhoneImpl labelView;

  /**
   * Binding for the included notice layout, rooted at the child view whose id is notice rather
   * than at this binding's root.
   */
  @NonNull
  public final OnlineXolscPhoneViewQuestionNewExamNoticeBinding notice;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final CustomViewPager viewPager;

  private OnlineXolscPhoneViewQuestionNewExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuestionFrameViewPhoneImpl frameView, @NonNull QuestionLabelViewPhoneImpl labelView,
      @NonNull OnlineXolscPhoneViewQuestionNewExamNoticeBinding notice,
      @NonNull OverlayView overlayView, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.labelView = labelView;
    this.notice = notice;
    this.overlayView = overlayView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionNewExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only lends layout parameters; the addView
   * step then needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static OnlineXolscPhoneViewQuestionNewExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_new_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionNewExamBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the labelled block with id still set to the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.frameView;
      QuestionFrameViewPhoneImpl frameView = rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.labelView;
      QuestionLabelViewPhoneImpl labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.notice;
      View notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }
      // The nested bind checks its own nine views and throws its own exception naming a missing
      // one, so the outer lookups after it are skipped; it also requires the notice view to be a
      // ConstraintLayout.
      OnlineXolscPhoneViewQuestionNewExamNoticeBinding block = OnlineXolscPhoneViewQuestionNewExamNoticeBinding.bind(notice);

      id = R.id.overlayView;
      OverlayView overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewQuestionNewExamBinding((ConstraintLayout) rootView, frameView,
          labelView, block, overlayView, viewPager);
    }
    // For example, a missing viewPager leaves id at R.id.viewPager, and the message ends with its
    // resource name in package:id/viewPager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

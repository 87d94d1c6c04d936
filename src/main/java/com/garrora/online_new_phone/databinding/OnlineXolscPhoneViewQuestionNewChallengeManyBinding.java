/*
 * Holds typed references to the views of the layout
 * online_xolsc_phone_view_question_new_challenge_many, whose root is a ConstraintLayout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up eight views by
 * id in a fixed order and hands them all to the private constructor. Code that already has the
 * inflated root can call bind directly. Every field is a final reference fixed at bind time, and
 * the root is reachable only through getRoot.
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
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview.QuestionTopBarViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionFrameViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionLabelViewPhoneImpl;
import com.elbevio.jazhanghui.activity.utils.imgscanner.ZoomImageView;
import com.garrora.xol.newclass.interact.newchallenge.view.subview.NewChallengeTakePhotoView;
import com.garrora.xol.newclass.interact.newquestion.view.OverlayView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public final class OnlineXolscPhoneViewQuestionNewChallengeManyBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomImageView clipZoomImageView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final QuestionFrameViewPhoneImpl frameView;

  @NonNull
  public final QuestionLabelViewPhoneImpl labelView;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final NewChallengeTakePhotoView takePhotoView;

  @NonNull
  public final QuestionTopBarViewPhoneImpl topBarView;

  @NonNull
  public final CustomViewPager viewPager;

  private OnlineXolscPhoneViewQuestionNewChallengeManyBinding(
      @NonNull ConstraintLayout rootView, @NonNull ZoomImageView clipZoomImageView,
      @NonNull ImageView closeIv, @NonNull QuestionFrameViewPhoneImpl frameView,
      @NonNull QuestionLabelViewPhoneImpl labelView, @NonNull OverlayView overlayView,
      @NonNull NewChallengeTakePhotoView takePhotoView, @NonNull QuestionTopBarViewPhoneImpl topBarView,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.clipZoomImageView = clipZoomImageView;
    this.closeIv = closeIv;
    this.frameView = frameView;
    this.labelView = labelView;
    this.overlayView = overlayView;
    this.takePhotoView = takePhotoView;
    this.topBarView = topBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionNewChallengeManyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached, and LayoutInflater applies no layout
    // parameters from a parent to it.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters; attaching is done afterwards by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static OnlineXolscPhoneViewQuestionNewChallengeManyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_question_new_challenge_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewQuestionNewChallengeManyBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.clipZoomImageView;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException rather than
      // breaking out.
      ZoomImageView clipZoomImageView = rootView.findViewById(id);
      if (clipZoomImageView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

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

      id = R.id.overlayView;
      OverlayView overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.takePhotoView;
      NewChallengeTakePhotoView takePhotoView = rootView.findViewById(id);
      if (takePhotoView == null) {
        break missingId;
      }

      id = R.id.topBarView;
      QuestionTopBarViewPhoneImpl topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new OnlineXolscPhoneViewQuestionNewChallengeManyBinding((ConstraintLayout) rootView,
          clipZoomImageView, closeIv, frameView, labelView, overlayView, takePhotoView, topBarView,
          viewPager);
    }
    // Reached only by a break, and lookups after the first missing view never run; for example, if
    // closeIv is absent, id is still R.id.closeIv and the message ends with its resource name in
    // package:id/closeIv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the gesture screen layout: a guideline, nested ConstraintLayout
 * containers, countdown image and text views, a DanmuContainer, a CenterGalleryView and three
 * Lottie views. The two inflate overloads create the root and pass it to bind. bind finds fourteen
 * children by id, one after another, and either builds the binding with all of them or throws,
 * naming the first one not found. The root itself must be a ConstraintLayout and is kept apart
 * from the children, and callers read the public fields directly after construction.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.danmu.DanmuContainer;
import com.tormetra.lele.interact.interact.gesture.view.CenterGalleryView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractGestureFramentBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; every public field is found by id starting
   * from this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, required like the other children even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout leleGestureClAllContainer;

  @NonNull
  public final ImageView leleGestureCountdownIvBg;

  @NonNull
  public final TextView leleGestureCountdownText;

  @NonNull
  public final TextView leleGestureCountdownTvNumber;

  @NonNull
  public final TextView leleGestureCountdownTvSuffix;

  @NonNull
  public final DanmuContainer leleGestureDmContainer;

  @NonNull
  public final CenterGalleryView leleGestureGalleryView;

  @NonNull
  public final InteractLottieAnimationView leleGestureGalleryViewLottie;

  @NonNull
  public final ImageView leleGestureIvFinishText;

  @NonNull
  public final ImageView leleGestureIvTextTitle;

  @NonNull
  public final InteractLottieAnimationView leleGestureOpeningLottie;

  @NonNull
  public final InteractLottieAnimationView leleGestureResultFeedbackLottie;

  @NonNull
  public final ConstraintLayout leleGestureScreenPanelContainer;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that all
   * fourteen arguments are non-null.
   */
  private LeleInteractGestureFramentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout leleGestureClAllContainer,
      @NonNull ImageView leleGestureCountdownIvBg, @NonNull TextView leleGestureCountdownText,
      @NonNull TextView leleGestureCountdownTvNumber, @NonNull TextView leleGestureCountdownTvSuffix,
      @NonNull DanmuContainer leleGestureDmContainer, @NonNull CenterGalleryView leleGestureGalleryView,
      @NonNull InteractLottieAnimationView leleGestureGalleryViewLottie,
      @NonNull ImageView leleGestureIvFinishText, @NonNull ImageView leleGestureIvTextTitle,
      @NonNull InteractLottieAnimationView leleGestureOpeningLottie,
      @NonNull InteractLottieAnimationView leleGestureResultFeedbackLottie,
      @NonNull ConstraintLayout leleGestureScreenPanelContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.leleGestureClAllContainer = leleGestureClAllContainer;
    this.leleGestureCountdownIvBg = leleGestureCountdownIvBg;
    this.leleGestureCountdownText = leleGestureCountdownText;
    this.leleGestureCountdownTvNumber = leleGestureCountdownTvNumber;
    this.leleGestureCountdownTvSuffix = leleGestureCountdownTvSuffix;
    this.leleGestureDmContainer = leleGestureDmContainer;
    this.leleGestureGalleryView = leleGestureGalleryView;
    this.leleGestureGalleryViewLottie = leleGestureGalleryViewLottie;
    this.leleGestureIvFinishText = leleGestureIvFinishText;
    this.leleGestureIvTextTitle = leleGestureIvTextTitle;
    this.leleGestureOpeningLottie = leleGestureOpeningLottie;
    this.leleGestureResultFeedbackLottie = leleGestureResultFeedbackLottie;
    this.leleGestureScreenPanelContainer = leleGestureScreenPanelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractGestureFramentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root has no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractGestureFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can generate layout params for it, but attach stays false
    // so the value returned is the layout's root and bind searches that root.
    View root = inflater.inflate(R.layout.lele_interact_gesture_frament, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent fails here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractGestureFramentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // id is written before each lookup so that, on break, it names exactly the view that was not
    // found.
    missingId: {
      // Lookups follow this sequence, starting with the guideline, and the order decides which id
      // is reported when several are absent.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lele_gesture_cl_all_container;
      ConstraintLayout leleGestureClAllContainer = rootView.findViewById(id);
      if (leleGestureClAllContainer == null) {
        break missingId;
      }

      id = R.id.lele_gesture_countdown_iv_bg;
      ImageView leleGestureCountdownIvBg = rootView.findViewById(id);
      if (leleGestureCountdownIvBg == null) {
        break missingId;
      }

      id = R.id.lele_gesture_countdown_text;
      TextView leleGestureCountdownText = rootView.findViewById(id);
      if (leleGestureCountdownText == null) {
        break missingId;
      }

      id = R.id.lele_gesture_countdown_tv_number;
      TextView leleGestureCountdownTvNumber = rootView.findViewById(id);
      if (leleGestureCountdownTvNumber == null) {
        break missingId;
      }

      id = R.id.lele_gesture_countdown_tv_suffix;
      TextView leleGestureCountdownTvSuffix = rootView.findViewById(id);
      if (leleGestureCountdownTvSuffix == null) {
        break missingId;
      }

      id = R.id.lele_gesture_dm_container;
      DanmuContainer leleGestureDmContainer = rootView.findViewById(id);
      if (leleGestureDmContainer == null) {
        break missingId;
      }

      // Resource names must match exactly, case included, so lele_gesture_galleryView and
      // lele_gesture_galleryView_lottie are distinct ids.
      id = R.id.lele_gesture_galleryView;
      CenterGalleryView leleGestureGalleryView = rootView.findViewById(id);
      if (leleGestureGalleryView == null) {
        break missingId;
      }

      id = R.id.lele_gesture_galleryView_lottie;
      InteractLottieAnimationView leleGestureGalleryViewLottie = rootView.findViewById(id);
      if (leleGestureGalleryViewLottie == null) {
        break missingId;
      }

      id = R.id.lele_gesture_iv_finish_text;
      ImageView leleGestureIvFinishText = rootView.findViewById(id);
      if (leleGestureIvFinishText == null) {
        break missingId;
      }

      id = R.id.lele_gesture_iv_text_title;
      ImageView leleGestureIvTextTitle = rootView.findViewById(id);
      if (leleGestureIvTextTitle == null) {
        break missingId;
      }

      id = R.id.lele_gesture_opening_lottie;
      InteractLottieAnimationView leleGestureOpeningLottie = rootView.findViewById(id);
      if (leleGestureOpeningLottie == null) {
        break missingId;
      }

      id = R.id.lele_gesture_result_feedback_lottie;
      InteractLottieAnimationView leleGestureResultFeedbackLottie = rootView.findViewById(id);
      if (leleGestureResultFeedbackLottie == null) {
        break missingId;
      }

      id = R.id.lele_gesture_screen_panel_container;
      ConstraintLayout leleGestureScreenPanelContainer = rootView.findViewById(id);
      if (leleGestureScreenPanelContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast then requires the root
      // to be a ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-id
      // error.
      return new LeleInteractGestureFramentBinding((ConstraintLayout) rootView, guideline,
          leleGestureClAllContainer, leleGestureCountdownIvBg, leleGestureCountdownText,
          leleGestureCountdownTvNumber, leleGestureCountdownTvSuffix, leleGestureDmContainer,
          leleGestureGalleryView, leleGestureGalleryViewLottie, leleGestureIvFinishText,
          leleGestureIvTextTitle, leleGestureOpeningLottie, leleGestureResultFeedbackLottie,
          leleGestureScreenPanelContainer);
    }
    // For example, if both lele_gesture_dm_container and lele_gesture_screen_panel_container are
    // absent, the chain breaks at the dm container, id holds that value, and only its name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so code that receives a binding never has to null-check
    // its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

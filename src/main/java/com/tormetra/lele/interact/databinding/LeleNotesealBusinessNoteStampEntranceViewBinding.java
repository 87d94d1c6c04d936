/*
 * Wraps the stamp-entrance layout in a ViewBinding. The layout's root is a ConstraintLayout
 * holding a bottom container, two InteractLottieAnimationView views, and a toast TextView over an
 * ImageView. Callers either inflate the layout through an inflate overload or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up the five children once and stores
 * them in final fields, so later code reads them without calling findViewById again. A binding is
 * built only when every child is found.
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
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleNotesealBusinessNoteStampEntranceViewBinding implements ViewBinding {
  /**
   * This is the object getRoot returns and the same view that was passed to bind; it is the top of
   * the tree, not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lottieBottomContainer;

  @NonNull
  public final InteractLottieAnimationView lottieBottomView;

  @NonNull
  public final InteractLottieAnimationView lottieView;

  @NonNull
  public final TextView tvBottomToast;

  @NonNull
  public final ImageView tvBottomToastBg;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * each argument.
   */
  private LeleNotesealBusinessNoteStampEntranceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lottieBottomContainer,
      @NonNull InteractLottieAnimationView lottieBottomView,
      @NonNull InteractLottieAnimationView lottieView, @NonNull TextView tvBottomToast,
      @NonNull ImageView tvBottomToastBg) {
    this.rootView = rootView;
    this.lottieBottomContainer = lottieBottomContainer;
    this.lottieBottomView = lottieBottomView;
    this.lottieView = lottieView;
    this.tvBottomToast = tvBottomToast;
    this.tvBottomToastBg = tvBottomToastBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleNotesealBusinessNoteStampEntranceViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNotesealBusinessNoteStampEntranceViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false. Parent then only supplies layout params, and the inflater
    // returns the new root; passing true would return the parent instead, and bind would search
    // the wrong tree. The attach is done by addView just below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lele_noteseal_business_note_stamp_entrance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNotesealBusinessNoteStampEntranceViewBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    // The checks run in field order. If lottie_view and tv_bottom_toast are both absent, the
    // exception names lottie_view, because that check fails first.
    missingId: {
      id = R.id.lottie_bottom_container;
      ConstraintLayout lottieBottomContainer = rootView.findViewById(id);
      if (lottieBottomContainer == null) {
        break missingId;
      }

      id = R.id.lottie_bottom_view;
      InteractLottieAnimationView lottieBottomView = rootView.findViewById(id);
      if (lottieBottomView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      InteractLottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_toast;
      TextView tvBottomToast = rootView.findViewById(id);
      if (tvBottomToast == null) {
        break missingId;
      }

      id = R.id.tv_bottom_toast_bg;
      ImageView tvBottomToastBg = rootView.findViewById(id);
      if (tvBottomToastBg == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new LeleNotesealBusinessNoteStampEntranceViewBinding((ConstraintLayout) rootView,
          lottieBottomContainer, lottieBottomView, lottieView, tvBottomToast, tvBottomToastBg);
    }
    // getResourceName turns the numeric id into a readable form, package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

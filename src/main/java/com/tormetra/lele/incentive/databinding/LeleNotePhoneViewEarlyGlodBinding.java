/*
 * Holds typed references to the note phone early glod layout: a ConstraintLayout root and ten
 * children, namely one InteractLottieAnimationView, four ImageViews, four TextViews and a nested
 * ConstraintLayout. Both inflate overloads inflate the layout without attaching, optionally add it
 * to the parent, and call bind. bind walks the ten ids in a fixed order, builds the holder only
 * when every view is found, and otherwise throws a NullPointerException naming the first gap. The
 * fields and lookup order are the same as in the note pad early glod binding, and only the layout
 * resource differs.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleNotePhoneViewEarlyGlodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteractLottieAnimationView earlyAnimal;

  @NonNull
  public final ImageView earlyBg;

  @NonNull
  public final ImageView earlyBgEfficacy;

  @NonNull
  public final ImageView earlyBgEfficacyPoint;

  @NonNull
  public final TextView earlyBgPointText;

  @NonNull
  public final TextView earlyBgTextBottom;

  @NonNull
  public final TextView earlyBgTextTop;

  @NonNull
  public final ImageView earlyBgTitle;

  @NonNull
  public final TextView earlyCloseBtn;

  @NonNull
  public final ConstraintLayout earlyDataContain;

  private LeleNotePhoneViewEarlyGlodBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractLottieAnimationView earlyAnimal, @NonNull ImageView earlyBg,
      @NonNull ImageView earlyBgEfficacy, @NonNull ImageView earlyBgEfficacyPoint,
      @NonNull TextView earlyBgPointText, @NonNull TextView earlyBgTextBottom,
      @NonNull TextView earlyBgTextTop, @NonNull ImageView earlyBgTitle,
      @NonNull TextView earlyCloseBtn, @NonNull ConstraintLayout earlyDataContain) {
    this.rootView = rootView;
    this.earlyAnimal = earlyAnimal;
    this.earlyBg = earlyBg;
    this.earlyBgEfficacy = earlyBgEfficacy;
    this.earlyBgEfficacyPoint = earlyBgEfficacyPoint;
    this.earlyBgPointText = earlyBgPointText;
    this.earlyBgTextBottom = earlyBgTextBottom;
    this.earlyBgTextTop = earlyBgTextTop;
    this.earlyBgTitle = earlyBgTitle;
    this.earlyCloseBtn = earlyCloseBtn;
    this.earlyDataContain = earlyDataContain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleNotePhoneViewEarlyGlodBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNotePhoneViewEarlyGlodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflation only borrows the parent for layout params,
    // leaving attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.lele_note_phone_view_early_glod, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNotePhoneViewEarlyGlodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Normal completion returns from inside this block, so the code after it runs only through a
    // break, with id naming the failed lookup.
    missingId: {
      id = R.id.early_animal;
      // The cast throws ClassCastException if the view with this id is not an
      // InteractLottieAnimationView, a failure distinct from the missing-view error.
      InteractLottieAnimationView earlyAnimal = (InteractLottieAnimationView) rootView.findViewById(id);
      if (earlyAnimal == null) {
        break missingId;
      }

      id = R.id.early_bg;
      ImageView earlyBg = (ImageView) rootView.findViewById(id);
      if (earlyBg == null) {
        break missingId;
      }

      id = R.id.early_bg_efficacy;
      ImageView earlyBgEfficacy = (ImageView) rootView.findViewById(id);
      if (earlyBgEfficacy == null) {
        break missingId;
      }

      id = R.id.early_bg_efficacy_point;
      ImageView earlyBgEfficacyPoint = (ImageView) rootView.findViewById(id);
      if (earlyBgEfficacyPoint == null) {
        break missingId;
      }

      id = R.id.early_bg_point_text;
      TextView earlyBgPointText = (TextView) rootView.findViewById(id);
      if (earlyBgPointText == null) {
        break missingId;
      }

      // For example, if the first five lookups succeed and early_bg_text_bottom is absent, id
      // holds R.id.early_bg_text_bottom at the break, and the later four ids are never checked.
      id = R.id.early_bg_text_bottom;
      TextView earlyBgTextBottom = (TextView) rootView.findViewById(id);
      if (earlyBgTextBottom == null) {
        break missingId;
      }

      id = R.id.early_bg_text_top;
      TextView earlyBgTextTop = (TextView) rootView.findViewById(id);
      if (earlyBgTextTop == null) {
        break missingId;
      }

      id = R.id.early_bg_title;
      ImageView earlyBgTitle = (ImageView) rootView.findViewById(id);
      if (earlyBgTitle == null) {
        break missingId;
      }

      id = R.id.early_close_btn;
      TextView earlyCloseBtn = (TextView) rootView.findViewById(id);
      if (earlyCloseBtn == null) {
        break missingId;
      }

      id = R.id.early_data_contain;
      ConstraintLayout earlyDataContain = (ConstraintLayout) rootView.findViewById(id);
      if (earlyDataContain == null) {
        break missingId;
      }

      // This is reached only after all ten children were found, and the root is cast to
      // ConstraintLayout here, so a root of another type fails at this line.
      return new LeleNotePhoneViewEarlyGlodBinding((ConstraintLayout) rootView, earlyAnimal, earlyBg,
          earlyBgEfficacy, earlyBgEfficacyPoint, earlyBgPointText, earlyBgTextBottom,
          earlyBgTextTop, earlyBgTitle, earlyCloseBtn, earlyDataContain);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the note pad early glod layout: a ConstraintLayout root and ten
 * children, namely one InteractLottieAnimationView, four ImageViews, four TextViews and a nested
 * ConstraintLayout. Both inflate overloads inflate the layout resource without attaching,
 * optionally add it to the parent, and call bind. bind checks the ten ids in a fixed order and
 * returns a holder only when every one is found; the first absent id ends the search with a
 * NullPointerException. The field set and lookup order match the phone-view binding, and only the
 * inflated layout resource differs.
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

public final class LeleNotePadViewEarlyGlodBinding implements ViewBinding {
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

  private LeleNotePadViewEarlyGlodBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleNotePadViewEarlyGlodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent; the
    // caller must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNotePadViewEarlyGlodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view, so the attach below happens at most once.
    View root = inflater.inflate(R.layout.lele_note_pad_view_early_glod, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNotePadViewEarlyGlodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.early_animal;
      // This is the first lookup, so if early_animal is absent the method reports it without
      // looking up the other nine ids.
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

      // Lookups follow the order of the ids, so with early_bg_text_top and early_close_btn both
      // absent, the message names early_bg_text_top, since it is reached first.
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
      // The nested container is found by id like the others, so it is separate from the root cast
      // that fills rootView unless the root itself carries this id.
      ConstraintLayout earlyDataContain = (ConstraintLayout) rootView.findViewById(id);
      if (earlyDataContain == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed; the root is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException at this point and not earlier.
      return new LeleNotePadViewEarlyGlodBinding((ConstraintLayout) rootView, earlyAnimal, earlyBg,
          earlyBgEfficacy, earlyBgEfficacyPoint, earlyBgPointText, earlyBgTextBottom,
          earlyBgTextTop, earlyBgTitle, earlyCloseBtn, earlyDataContain);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the newer one-choice layout, which has three required children: a submit image, a progress
 * bar and the choice list. inflate hands the inflated root to bind. bind resolves each id in order
 * and throws, naming the first id it cannot find; otherwise it returns a holder whose fields stay
 * fixed for its lifetime.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscBusinessViewSmallClassQuestionOnceChoiceNewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout before storing it here, so any other root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoiceSubmit;

  @NonNull
  public final ProgressBar pbSubmitProgress;

  @NonNull
  public final RecyclerView rvChoice;

  private OnlineXolscBusinessViewSmallClassQuestionOnceChoiceNewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivChoiceSubmit,
      @NonNull ProgressBar pbSubmitProgress, @NonNull RecyclerView rvChoice) {
    this.rootView = rootView;
    this.ivChoiceSubmit = ivChoiceSubmit;
    this.pbSubmitProgress = pbSubmitProgress;
    this.rvChoice = rvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewSmallClassQuestionOnceChoiceNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewSmallClassQuestionOnceChoiceNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps parent's layout params on the root; attaching happens
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_small_class_question_once_choice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewSmallClassQuestionOnceChoiceNewBinding bind(
      @NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    // If pb_submit_progress is missing, the block exits at the second lookup with id still holding
    // that value, so the message names pb_submit_progress and rv_choice is never looked up.
    missingId: {
      id = R.id.iv_choice_submit;
      ImageView ivChoiceSubmit = (ImageView) rootView.findViewById(id);
      if (ivChoiceSubmit == null) {
        break missingId;
      }

      id = R.id.pb_submit_progress;
      ProgressBar pbSubmitProgress = (ProgressBar) rootView.findViewById(id);
      if (pbSubmitProgress == null) {
        break missingId;
      }

      id = R.id.rv_choice;
      RecyclerView rvChoice = (RecyclerView) rootView.findViewById(id);
      if (rvChoice == null) {
        break missingId;
      }

      return new OnlineXolscBusinessViewSmallClassQuestionOnceChoiceNewBinding(
          (ConstraintLayout) rootView, ivChoiceSubmit, pbSubmitProgress, rvChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

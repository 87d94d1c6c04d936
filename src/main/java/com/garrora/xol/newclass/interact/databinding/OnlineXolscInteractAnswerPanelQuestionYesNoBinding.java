/*
 * Binds the yes/no answer panel: a submit image and an option list, both found by id, plus the
 * root itself exposed a second time as yesNoParent. inflate passes the inflated root to bind. bind
 * throws, naming the first id it cannot find; otherwise it returns a holder with fixed fields.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscInteractAnswerPanelQuestionYesNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYesNoSubmit;

  @NonNull
  public final RecyclerView rvYesNo;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout yesNoParent;

  private OnlineXolscInteractAnswerPanelQuestionYesNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYesNoSubmit, @NonNull RecyclerView rvYesNo,
      @NonNull ConstraintLayout yesNoParent) {
    this.rootView = rootView;
    this.ivYesNoSubmit = ivYesNoSubmit;
    this.rvYesNo = rvYesNo;
    this.yesNoParent = yesNoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscInteractAnswerPanelQuestionYesNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscInteractAnswerPanelQuestionYesNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the attach happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_interact_answer_panel_question_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscInteractAnswerPanelQuestionYesNoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    // Checks iv_yes_no_submit first and then rv_yes_no; the error names whichever of the two is
    // missing first.
    missingId: {
      id = R.id.iv_yes_no_submit;
      ImageView ivYesNoSubmit = (ImageView) rootView.findViewById(id);
      if (ivYesNoSubmit == null) {
        break missingId;
      }

      id = R.id.rv_yes_no;
      RecyclerView rvYesNo = (RecyclerView) rootView.findViewById(id);
      if (rvYesNo == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so it can never be reported missing; a
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout yesNoParent = (ConstraintLayout) rootView;

      return new OnlineXolscInteractAnswerPanelQuestionYesNoBinding((ConstraintLayout) rootView,
          ivYesNoSubmit, rvYesNo, yesNoParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

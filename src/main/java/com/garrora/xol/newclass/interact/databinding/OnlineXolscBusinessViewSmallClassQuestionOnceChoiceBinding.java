/*
 * Holds typed references to the views of the one-choice question layout, so callers do not have to
 * look each view up again. Both inflate overloads inflate that layout and pass its root to bind.
 * bind finds seven required children by id and stops at the first one that is absent, throwing an
 * exception that names that id. If all seven are found, it builds a holder whose fields never
 * change afterward.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.boardbackview.SmallClassBoardBackView;
import com.garrora.xol.newclass.online.ui.widget.NoTouchSeekBar;

public final class OnlineXolscBusinessViewSmallClassQuestionOnceChoiceBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the view it receives to ConstraintLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmallClassBoardBackView backQuestionView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final ProgressBar pbSubmitProgress;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets an adapter or layout
   * manager, so the caller must supply both before any choice appears.
   */
  @NonNull
  public final RecyclerView rvChoice;

  @NonNull
  public final NoTouchSeekBar seekChoiceDuration;

  @NonNull
  public final TextView tvChoiceSubmit;

  private OnlineXolscBusinessViewSmallClassQuestionOnceChoiceBinding(
      @NonNull ConstraintLayout rootView, @NonNull SmallClassBoardBackView backQuestionView,
      @NonNull ConstraintLayout clBack, @NonNull ImageView ivSlide,
      @NonNull ProgressBar pbSubmitProgress, @NonNull RecyclerView rvChoice,
      @NonNull NoTouchSeekBar seekChoiceDuration, @NonNull TextView tvChoiceSubmit) {
    this.rootView = rootView;
    this.backQuestionView = backQuestionView;
    this.clBack = clBack;
    this.ivSlide = ivSlide;
    this.pbSubmitProgress = pbSubmitProgress;
    this.rvChoice = rvChoice;
    this.seekChoiceDuration = seekChoiceDuration;
    this.tvChoiceSubmit = tvChoiceSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from, and
   * the root comes back detached.
   */
  @NonNull
  public static OnlineXolscBusinessViewSmallClassQuestionOnceChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewSmallClassQuestionOnceChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params,
    // while the actual attach happens only below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_small_class_question_once_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is set before each one, so after a break it holds the first
   * id that was not found. Example: if back_question_view and cl_back exist but iv_slide does not,
   * the block exits at the third lookup and the error names iv_slide.
   */
  @NonNull
  public static OnlineXolscBusinessViewSmallClassQuestionOnceChoiceBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.back_question_view;
      SmallClassBoardBackView backQuestionView = (SmallClassBoardBackView) rootView.findViewById(id);
      if (backQuestionView == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ConstraintLayout clBack = (ConstraintLayout) rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.iv_slide;
      ImageView ivSlide = (ImageView) rootView.findViewById(id);
      if (ivSlide == null) {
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

      id = R.id.seek_choice_duration;
      NoTouchSeekBar seekChoiceDuration = (NoTouchSeekBar) rootView.findViewById(id);
      if (seekChoiceDuration == null) {
        break missingId;
      }

      id = R.id.tv_choice_submit;
      TextView tvChoiceSubmit = (TextView) rootView.findViewById(id);
      if (tvChoiceSubmit == null) {
        break missingId;
      }

      return new OnlineXolscBusinessViewSmallClassQuestionOnceChoiceBinding((ConstraintLayout) rootView,
          backQuestionView, clBack, ivSlide, pbSubmitProgress, rvChoice, seekChoiceDuration,
          tvChoiceSubmit);
    }
    // getResourceName returns the full package:type/entry form, so the exception text identifies
    // exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

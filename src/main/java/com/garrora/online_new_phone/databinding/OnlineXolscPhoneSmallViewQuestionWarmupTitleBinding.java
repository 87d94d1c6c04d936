/*
 * Binds nine required views of a layout whose root is a ConstraintLayout to typed public fields.
 * inflate builds the layout, attaches it to the parent only on request, and passes the root to
 * bind. bind finds each view by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. The field constraint is found by findViewById
 * like the others, while getRoot returns the view that was passed to bind. Fields are final and
 * set only through the private constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallViewQuestionWarmupTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id constraint, so it is not necessarily the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llAnswerSheet;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimer;

  /**
   * Private; bind is the only caller, and by then all nine views are non-null.
   */
  private OnlineXolscPhoneSmallViewQuestionWarmupTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull LinearLayout llAnswerSheet, @NonNull LinearLayout llNum,
      @NonNull TextView txt1, @NonNull TextView txt3, @NonNull TextView txtTime,
      @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.llAnswerSheet = llAnswerSheet;
    this.llNum = llNum;
    this.txt1 = txt1;
    this.txt3 = txt3;
    this.txtTime = txtTime;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionWarmupTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionWarmupTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent supplies layout
    // parameters only. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_warmup_title, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionWarmupTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block reports the view that was
    // missing.
    int id;
    // A null lookup breaks out of the block. For example, if ll_num is absent, constraint through
    // ll_answer_sheet have been found, id holds R.id.ll_num, and txt1 onward are never looked up.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_answer_sheet;
      LinearLayout llAnswerSheet = rootView.findViewById(id);
      if (llAnswerSheet == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. Any other root type
      // throws ClassCastException.
      return new OnlineXolscPhoneSmallViewQuestionWarmupTitleBinding((ConstraintLayout) rootView,
          constraint, imgLeft, imgRight, llAnswerSheet, llNum, txt1, txt3, txtTime, txtTimer);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

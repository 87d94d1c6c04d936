/*
 * Holds the views of the question choice layout: a submit image, the RecyclerView of choices, and
 * the root layout, exposed a second time as a public field. The inflate overloads build the tree
 * and pass its root to bind, which looks up the two child IDs and throws if either one is missing.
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

public final class OnlineXolscQuestionChooseViewBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivChooseSubmit;

  /**
   * Not found by ID: bind fills it with the root view cast to ConstraintLayout, so this field and
   * getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChoose;

  private OnlineXolscQuestionChooseViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView ivChooseSubmit, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChoose) {
    this.rootView_ = rootView_;
    this.ivChooseSubmit = ivChooseSubmit;
    this.rootView = rootView;
    this.rvChoose = rvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscQuestionChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscQuestionChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout parameters during inflation; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_question_choose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscQuestionChooseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choose_submit;
      ImageView ivChooseSubmit = rootView.findViewById(id);
      if (ivChooseSubmit == null) {
        break missingId;
      }

      // The cast comes before the rv_choose lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when rv_choose is missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_choose;
      RecyclerView rvChoose = rootView.findViewById(id);
      if (rvChoose == null) {
        break missingId;
      }

      return new OnlineXolscQuestionChooseViewBinding((ConstraintLayout) rootView, ivChooseSubmit,
          rootLayout, rvChoose);
    }
    // id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

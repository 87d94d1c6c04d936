/*
 * Gives typed access to the online_xolsc_pad_handwriting_view_question_tools layout: a
 * ConstraintLayout root and five AppCompatImageViews. inflate builds the tree and passes its root
 * to bind, which resolves all five children by ID before the private constructor stores them in
 * final fields. Callers read the public fields and place getRoot in their own hierarchy.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscPadHandwritingViewQuestionToolsBinding implements ViewBinding {
  /**
   * The same object that was given to bind; the cast in bind's constructor call means the layout
   * root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHandwritingBackward;

  @NonNull
  public final AppCompatImageView ivHandwritingDraft;

  @NonNull
  public final AppCompatImageView ivHandwritingEraser;

  @NonNull
  public final AppCompatImageView ivHandwritingForward;

  @NonNull
  public final AppCompatImageView ivHandwritingPen;

  private OnlineXolscPadHandwritingViewQuestionToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHandwritingBackward,
      @NonNull AppCompatImageView ivHandwritingDraft,
      @NonNull AppCompatImageView ivHandwritingEraser,
      @NonNull AppCompatImageView ivHandwritingForward,
      @NonNull AppCompatImageView ivHandwritingPen) {
    this.rootView = rootView;
    this.ivHandwritingBackward = ivHandwritingBackward;
    this.ivHandwritingDraft = ivHandwritingDraft;
    this.ivHandwritingEraser = ivHandwritingEraser;
    this.ivHandwritingForward = ivHandwritingForward;
    this.ivHandwritingPen = ivHandwritingPen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadHandwritingViewQuestionToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadHandwritingViewQuestionToolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make LayoutParams from it without adding the
    // view; the addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.online_xolsc_pad_handwriting_view_question_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadHandwritingViewQuestionToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order backward, draft, eraser, forward, pen, and any null result
    // breaks out with id holding that view's ID. Example: if draft and pen are both absent, the
    // search stops at draft, and only iv_handwriting_draft is named in the exception.
    missingId: {
      id = R.id.iv_handwriting_backward;
      AppCompatImageView ivHandwritingBackward = rootView.findViewById(id);
      if (ivHandwritingBackward == null) {
        break missingId;
      }

      id = R.id.iv_handwriting_draft;
      AppCompatImageView ivHandwritingDraft = rootView.findViewById(id);
      if (ivHandwritingDraft == null) {
        break missingId;
      }

      id = R.id.iv_handwriting_eraser;
      AppCompatImageView ivHandwritingEraser = rootView.findViewById(id);
      if (ivHandwritingEraser == null) {
        break missingId;
      }

      id = R.id.iv_handwriting_forward;
      AppCompatImageView ivHandwritingForward = rootView.findViewById(id);
      if (ivHandwritingForward == null) {
        break missingId;
      }

      id = R.id.iv_handwriting_pen;
      AppCompatImageView ivHandwritingPen = rootView.findViewById(id);
      if (ivHandwritingPen == null) {
        break missingId;
      }

      return new OnlineXolscPadHandwritingViewQuestionToolsBinding((ConstraintLayout) rootView,
          ivHandwritingBackward, ivHandwritingDraft, ivHandwritingEraser, ivHandwritingForward,
          ivHandwritingPen);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; the
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

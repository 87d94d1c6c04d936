/*
 * Binds the subject fragment layout, whose root is a FrameLayout, to typed references for three
 * required children. inflate builds the tree and passes the root to bind. bind looks each child up
 * by id and stops at the first missing one with a NullPointerException naming it; otherwise it
 * builds the binding. getRoot and the rootView field both return that same root.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;

public final class OnlineXolscBusinessFragmentSubjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FeedbackView feedback;

  @NonNull
  public final ImageView ivGotoPhoto;

  @NonNull
  public final ImageView ivSlide;

  /**
   * Not a looked-up child: bind fills it with the cast root, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout viewGoPhoto;

  private OnlineXolscBusinessFragmentSubjectBinding(@NonNull FrameLayout rootView_,
      @NonNull FeedbackView feedback, @NonNull ImageView ivGotoPhoto, @NonNull ImageView ivSlide,
      @NonNull FrameLayout rootView, @NonNull ConstraintLayout viewGoPhoto) {
    this.rootView_ = rootView_;
    this.feedback = feedback;
    this.ivGotoPhoto = ivGotoPhoto;
    this.ivSlide = ivSlide;
    this.rootView = rootView;
    this.viewGoPhoto = viewGoPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSubjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps bind working on the layout root; parent only supplies
    // layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentSubjectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.feedback;
      FeedbackView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.iv_goto_photo;
      ImageView ivGotoPhoto = rootView.findViewById(id);
      if (ivGotoPhoto == null) {
        break missingId;
      }

      id = R.id.iv_slide;
      ImageView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      // If the root is not a FrameLayout this cast throws a ClassCastException. That happens after
      // feedback, iv_goto_photo and iv_slide were found but before view_go_photo is checked.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.view_go_photo;
      ConstraintLayout viewGoPhoto = rootView.findViewById(id);
      if (viewGoPhoto == null) {
        break missingId;
      }

      return new OnlineXolscBusinessFragmentSubjectBinding((FrameLayout) rootView, feedback,
          ivGotoPhoto, ivSlide, rootView1, viewGoPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

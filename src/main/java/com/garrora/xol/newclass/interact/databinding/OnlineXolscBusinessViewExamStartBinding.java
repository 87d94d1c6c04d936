/*
 * Holds the inflated exam-start layout so callers reach its ConstraintLayout root, its
 * LottieParentView and its start ImageView as typed final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which checks each child by id in field order and either builds
 * the binding or throws.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscBusinessViewExamStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieParentView parentView;

  @NonNull
  public final ImageView startImageView;

  private OnlineXolscBusinessViewExamStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieParentView parentView, @NonNull ImageView startImageView) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.startImageView = startImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewExamStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewExamStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params. Attaching by hand
    // afterwards keeps root as the inflated layout rather than the parent, and that view is what
    // bind must receive.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_exam_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewExamStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.parentView;
      LottieParentView parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.start_image_view;
      ImageView startImageView = rootView.findViewById(id);
      if (startImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, so any other root type
      // fails here with ClassCastException.
      return new OnlineXolscBusinessViewExamStartBinding((ConstraintLayout) rootView, parentView,
          startImageView);
    }
    // If parentView is found but start_image_view is not, id still holds R.id.start_image_view, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

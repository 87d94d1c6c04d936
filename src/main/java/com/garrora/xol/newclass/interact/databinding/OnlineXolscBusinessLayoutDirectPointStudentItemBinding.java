/*
 * Binds a student item layout with a ConstraintLayout root to its circular head image and its name
 * text. inflate builds the tree and calls bind, which looks up the two required children in order.
 * bind throws a NullPointerException naming the first missing id; otherwise it wraps root and
 * children in final fields that callers read directly.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscBusinessLayoutDirectPointStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivStudentHeadView;

  @NonNull
  public final TextView tvStudentName;

  private OnlineXolscBusinessLayoutDirectPointStudentItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull CircleImageView ivStudentHeadView,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivStudentHeadView = ivStudentHeadView;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayoutDirectPointStudentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutDirectPointStudentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root for bind. When parent is given it
    // only provides layout parameters, and addView below needs it non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.online_xolsc_business_layout_direct_point_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutDirectPointStudentItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // If both ids are absent, only iv_student_head_view is reported, since its check comes
      // first.
      id = R.id.iv_student_head_view;
      CircleImageView ivStudentHeadView = rootView.findViewById(id);
      if (ivStudentHeadView == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups, so a root of the wrong type fails
      // with a ClassCastException rather than a missing-view error.
      return new OnlineXolscBusinessLayoutDirectPointStudentItemBinding((ConstraintLayout) rootView,
          ivStudentHeadView, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

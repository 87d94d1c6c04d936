/*
 * Binds the activity_joint_refund layout: a ConstraintLayout root with a warning ImageView and
 * three TextViews named left, tips and title. inflate produces the tree and calls bind. bind
 * resolves the four children in the order the fields are declared and stops at the first one
 * missing. Callers set text and images through the public fields; the binding itself writes
 * nothing to the views.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityJointRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJointRefundWarning;

  @NonNull
  public final TextView tvJointRefundLeft;

  @NonNull
  public final TextView tvJointRefundTips;

  @NonNull
  public final TextView tvJointRefundTitle;

  private ActivityJointRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJointRefundWarning, @NonNull TextView tvJointRefundLeft,
      @NonNull TextView tvJointRefundTips, @NonNull TextView tvJointRefundTitle) {
    this.rootView = rootView;
    this.ivJointRefundWarning = ivJointRefundWarning;
    this.tvJointRefundLeft = tvJointRefundLeft;
    this.tvJointRefundTips = tvJointRefundTips;
    this.tvJointRefundTitle = tvJointRefundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJointRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the ConstraintLayout root instead of the parent, so
    // bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_joint_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointRefundBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      // The ImageView is checked first, so a layout missing both it and a TextView reports only
      // this ID.
      id = R.id.ivJointRefundWarning;
      ImageView ivJointRefundWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivJointRefundWarning == null) {
        break missingId;
      }

      id = R.id.tvJointRefundLeft;
      TextView tvJointRefundLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvJointRefundLeft == null) {
        break missingId;
      }

      id = R.id.tvJointRefundTips;
      TextView tvJointRefundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJointRefundTips == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor below means all four views were found.
      id = R.id.tvJointRefundTitle;
      TextView tvJointRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJointRefundTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityJointRefundBinding((ConstraintLayout) rootView, ivJointRefundWarning,
          tvJointRefundLeft, tvJointRefundTips, tvJointRefundTitle);
    }
    // The message carries the full resource name of the missing ID, which makes the layout and
    // view easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ajcourse_conflict_course_dialog layout: six children, among them an
 * AdjustConflictLessonCardView and a RecyclerView, are resolved under a ConstraintLayout root and
 * kept as final fields. The inflate overloads create the tree and funnel into bind. bind returns a
 * complete binding or throws naming the first absent id, so callers can use every field without
 * null checks.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustConflictLessonCardView;

public final class AjcourseConflictCourseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustConflictLessonCardView aclcvAdjustIn;

  @NonNull
  public final View btnBg;

  @NonNull
  public final ImageView btnDialogClose;

  @NonNull
  public final TextView btnSelectAgain;

  @NonNull
  public final RecyclerView rvConflictCourses;

  @NonNull
  public final TextView tvDialogConfirmInfoTitle;

  private AjcourseConflictCourseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustConflictLessonCardView aclcvAdjustIn, @NonNull View btnBg,
      @NonNull ImageView btnDialogClose, @NonNull TextView btnSelectAgain,
      @NonNull RecyclerView rvConflictCourses, @NonNull TextView tvDialogConfirmInfoTitle) {
    this.rootView = rootView;
    this.aclcvAdjustIn = aclcvAdjustIn;
    this.btnBg = btnBg;
    this.btnDialogClose = btnDialogClose;
    this.btnSelectAgain = btnSelectAgain;
    this.rvConflictCourses = rvConflictCourses;
    this.tvDialogConfirmInfoTitle = tvDialogConfirmInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseConflictCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root has no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseConflictCourseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is this layout's own
    // root and parent only lends layout params.
    View root = inflater.inflate(R.layout.ajcourse_conflict_course_dialog, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseConflictCourseDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Order affects only the error: aclcvAdjustIn is checked first and tvDialogConfirmInfoTitle
    // last, so if both are missing the exception names aclcvAdjustIn.
    missingId: {
      id = R.id.aclcvAdjustIn;
      AdjustConflictLessonCardView aclcvAdjustIn = ViewBindings.findChildViewById(rootView, id);
      if (aclcvAdjustIn == null) {
        break missingId;
      }

      id = R.id.btnBg;
      View btnBg = ViewBindings.findChildViewById(rootView, id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.btnDialogClose;
      ImageView btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btnSelectAgain;
      TextView btnSelectAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAgain == null) {
        break missingId;
      }

      id = R.id.rvConflictCourses;
      RecyclerView rvConflictCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvConflictCourses == null) {
        break missingId;
      }

      id = R.id.tvDialogConfirmInfoTitle;
      TextView tvDialogConfirmInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmInfoTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new AjcourseConflictCourseDialogBinding((ConstraintLayout) rootView, aclcvAdjustIn,
          btnBg, btnDialogClose, btnSelectAgain, rvConflictCourses, tvDialogConfirmInfoTitle);
    }
    // id holds whichever lookup failed, for example R.id.rvConflictCourses if only that one is
    // absent, and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

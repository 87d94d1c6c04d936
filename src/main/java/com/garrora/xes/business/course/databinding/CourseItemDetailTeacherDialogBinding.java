/*
 * Binds R.layout.course_item_detail_teacher_dialog, exposing a FlowLayout, two image views and two
 * text views under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * checks the five ids in a fixed order and constructs the binding only when all are found. A
 * missing child ends in a NullPointerException naming that id, and a root of another type ends in
 * ClassCastException.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.FlowLayout;
import com.garrora.xes.business.course.R;

public final class CourseItemDetailTeacherDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's common FlowLayout widget, so the view with this id in the layout must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView imgTeacherIcon;

  @NonNull
  public final AppCompatImageView ivDiscountNext;

  /**
   * Declared as plain TextView, unlike the AppCompat types elsewhere, so any TextView subclass in
   * the layout satisfies it.
   */
  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvTeacherName;

  private CourseItemDetailTeacherDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatImageView imgTeacherIcon,
      @NonNull AppCompatImageView ivDiscountNext, @NonNull TextView tvExperience,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.imgTeacherIcon = imgTeacherIcon;
    this.ivDiscountNext = ivDiscountNext;
    this.tvExperience = tvExperience;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailTeacherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailTeacherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView that follows does so, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_detail_teacher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailTeacherDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The first null in this order ends the checks. For example, a layout with no flowLayout
      // reports R.id.flowLayout even if other ids are also absent.
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.img_teacher_icon;
      AppCompatImageView imgTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherIcon == null) {
        break missingId;
      }

      id = R.id.ivDiscountNext;
      AppCompatImageView ivDiscountNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountNext == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Reached only with all five children found; the root cast is the last step that can fail.
      return new CourseItemDetailTeacherDialogBinding((ConstraintLayout) rootView, flowLayout,
          imgTeacherIcon, ivDiscountNext, tvExperience, tvTeacherName);
    }
    // id holds the failed lookup, and getResourceName turns it into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

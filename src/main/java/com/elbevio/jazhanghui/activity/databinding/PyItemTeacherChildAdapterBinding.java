/*
 * Binds the views of a teacher row: avatar, button, course name, default course text, name, title
 * and a divider. Unlike the other bindings here, no field aliases the root; all seven views are
 * found as descendants in bind. bind runs either after an inflate overload has created the
 * hierarchy or directly on an existing view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * A view binding class for the layout file <code>R.layout.py_item_teacher_child_adapter</code>.
 */
public final class PyItemTeacherChildAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTeacherAvatar;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final AppCompatTextView tvCourseName;

  @NonNull
  public final AppCompatTextView tvDefaultCourse;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTeacherTitle;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast.
   */
  @NonNull
  public final View viewTeacherDividerLine;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private PyItemTeacherChildAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTeacherAvatar, @NonNull AppCompatTextView tvButton,
      @NonNull AppCompatTextView tvCourseName, @NonNull AppCompatTextView tvDefaultCourse,
      @NonNull AppCompatTextView tvTeacherName, @NonNull AppCompatTextView tvTeacherTitle,
      @NonNull View viewTeacherDividerLine) {
    this.rootView = rootView;
    this.imgTeacherAvatar = imgTeacherAvatar;
    this.tvButton = tvButton;
    this.tvCourseName = tvCourseName;
    this.tvDefaultCourse = tvDefaultCourse;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTitle = tvTeacherTitle;
    this.viewTeacherDividerLine = viewTeacherDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemTeacherChildAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemTeacherChildAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, the layout's root is returned, and bind can cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.py_item_teacher_child_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemTeacherChildAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Left by the first failed lookup of the seven; the value of id at that moment decides the
    // exception text.
    missingId: {
      // Assigned before any break can happen, which lets the read of id after the block satisfy
      // Java's definite-assignment rule.
      id = R.id.img_teacher_avatar;
      AppCompatImageView imgTeacherAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      AppCompatTextView tvButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      AppCompatTextView tvCourseName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_default_course;
      AppCompatTextView tvDefaultCourse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCourse == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      AppCompatTextView tvTeacherName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_title;
      AppCompatTextView tvTeacherTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTitle == null) {
        break missingId;
      }

      id = R.id.view_teacher_divider_line;
      // No cast here: a view of any type with this id is accepted, so only its absence can make
      // this step fail.
      View viewTeacherDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTeacherDividerLine == null) {
        break missingId;
      }

      // The root is cast here for the first time, so a root that is not a ConstraintLayout passes
      // every lookup above and then fails with ClassCastException.
      return new PyItemTeacherChildAdapterBinding((ConstraintLayout) rootView, imgTeacherAvatar,
          tvButton, tvCourseName, tvDefaultCourse, tvTeacherName, tvTeacherTitle,
          viewTeacherDividerLine);
    }
    // With tv_course_name missing, for example, the avatar and button are found, id holds
    // R.id.tv_course_name, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_view_subject_mode_contact_consultant_layout layout, rooted in a
 * ConstraintLayout, to ten typed fields: two Group helpers, three image views and five text views.
 * The inflate overloads create a new tree, add it to a parent only on request, and pass the root
 * to bind. bind looks up each child by id in declaration order and stops at the first one absent,
 * reporting its resource name in a NullPointerException. Only when all ten are present does bind
 * cast the root and build the binding.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewSubjectModeContactConsultantLayoutBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so that getRoot can return that type without a cast at
   * call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper rather than a container: it sets the visibility of the
   * views it references. It is still looked up by id like any other child, and the same holds for
   * errorGroup.
   */
  @NonNull
  public final Group consultantGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatImageView imageFinger;

  /**
   * A plain ImageView, unlike the AppCompat image views beside it. If the layout declared a class
   * for img_error that is not an ImageView, the assignment in bind would throw a
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgError;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final AppCompatTextView textContactBtn;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvErrorBtn;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CourseViewSubjectModeContactConsultantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group consultantGroup, @NonNull Group errorGroup,
      @NonNull AppCompatImageView imageFinger, @NonNull ImageView imgError,
      @NonNull AppCompatImageView imgQrCode, @NonNull AppCompatTextView textContactBtn,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvErrorBtn,
      @NonNull AppCompatTextView tvErrorText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.consultantGroup = consultantGroup;
    this.errorGroup = errorGroup;
    this.imageFinger = imageFinger;
    this.imgError = imgError;
    this.imgQrCode = imgQrCode;
    this.textContactBtn = textContactBtn;
    this.tvContent = tvContent;
    this.tvErrorBtn = tvErrorBtn;
    this.tvErrorText = tvErrorText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the root comes back detached and
   * without container layout params.
   */
  @NonNull
  public static CourseViewSubjectModeContactConsultantLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. The root is added afterwards when
   * attachToParent is true, which requires parent to be non-null or addView throws.
   */
  @NonNull
  public static CourseViewSubjectModeContactConsultantLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_view_subject_mode_contact_consultant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewSubjectModeContactConsultantLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order. If both img_error and tv_title were absent, only img_error
    // would be reported, because the block is left at the first null.
    missingId: {
      id = R.id.consultant_group;
      Group consultantGroup = ViewBindings.findChildViewById(rootView, id);
      if (consultantGroup == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.image_finger;
      AppCompatImageView imageFinger = ViewBindings.findChildViewById(rootView, id);
      if (imageFinger == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      AppCompatImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.text_contact_btn;
      AppCompatTextView textContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (textContactBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_error_btn;
      AppCompatTextView tvErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      AppCompatTextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException, not with the missing-view
      // message.
      return new CourseViewSubjectModeContactConsultantLayoutBinding((ConstraintLayout) rootView,
          consultantGroup, errorGroup, imageFinger, imgError, imgQrCode, textContactBtn, tvContent,
          tvErrorBtn, tvErrorText, tvTitle);
    }
    // getResourceName gives the id's full resource name, so the message identifies the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

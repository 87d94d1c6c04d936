/*
 * Inflates the grade-disaccord dialog layout and binds its views for direct access. The inflate
 * overloads produce the root and call bind. bind casts the root to ConstraintLayout, then requires
 * eight children in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first one absent.
 */
package com.garrora.xes.business.course.databinding;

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

import com.garrora.xes.business.course.R;

public final class CourseDialogGradeDisaccordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChangeStu;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * vLine1 through vLine3 are typed as plain View, so any view type carrying these ids passes.
   * Each is still required.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  private CourseDialogGradeDisaccordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvChangeStu, @NonNull AppCompatTextView tvLabel,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivIcon = ivIcon;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvChangeStu = tvChangeStu;
    this.tvLabel = tvLabel;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogGradeDisaccordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogGradeDisaccordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is wanted, so the view is added exactly once,
    // below.
    View root = inflater.inflate(R.layout.course_dialog_grade_disaccord, parent, false);
    // When this flag is true, parent must be non-null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogGradeDisaccordBinding bind(@NonNull View rootView) {
    int id;
    // The failing lookup breaks out of this block with id still set to its id. For example, a
    // missing tvChangeStu stops the checks before tvLabel and the three lines are searched.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChangeStu;
      AppCompatTextView tvChangeStu = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStu == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      return new CourseDialogGradeDisaccordBinding((ConstraintLayout) rootView, contentView, ivIcon,
          tvBuy, tvCancel, tvChangeStu, tvLabel, vLine1, vLine2, vLine3);
    }
    // The resource name makes the error message show the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

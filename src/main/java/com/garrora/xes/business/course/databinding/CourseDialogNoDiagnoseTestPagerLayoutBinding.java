/*
 * Inflates the no-diagnose-test dialog layout and binds its root and four required children. The
 * inflate overloads create the view and call bind. bind casts the root to ConstraintLayout, checks
 * img_bg, img_close, tv_confirm and tv_content in that order, and either returns the binding or
 * throws for the first one absent. References are final, so a binding always matches the one view
 * tree it was built from.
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

public final class CourseDialogNoDiagnoseTestPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root itself, since bind assigns the cast root here, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  private CourseDialogNoDiagnoseTestPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogNoDiagnoseTestPagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogNoDiagnoseTestPagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and adding to it is done below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.course_dialog_no_diagnose_test_pager_layout, parent, false);
    // This branch calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogNoDiagnoseTestPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block. Because id was just set to the id searched, the
    // code after the block knows which view was missing.
    missingId: {
      // The cast precedes the lookups, so a wrong root type fails first with ClassCastException.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new CourseDialogNoDiagnoseTestPagerLayoutBinding((ConstraintLayout) rootView,
          contentView, imgBg, imgClose, tvConfirm, tvContent);
    }
    // For example, if tv_confirm is missing, the message uses its resource name rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

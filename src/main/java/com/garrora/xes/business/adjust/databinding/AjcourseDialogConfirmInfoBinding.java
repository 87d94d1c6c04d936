/*
 * Binds the views of layout ajcourse_dialog_confirm_info, whose root is a ConstraintLayout. Both
 * inflate overloads inflate without attaching, optionally add the root to a parent, and then pass
 * the root to bind. bind looks up eight required children in order, including an
 * AdjustCourseDetailView and a nested ConstraintLayout. It either returns a binding whose final
 * fields are all non-null or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustCourseDetailView;

public final class AjcourseDialogConfirmInfoBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ajcourseBg;

  @NonNull
  public final TextView ajcourseBtnConfirm;

  @NonNull
  public final ImageView btnDialogConfirmInfoClose;

  @NonNull
  public final AdjustCourseDetailView dialogAjcourseDetailView;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TextView tvDialogConfirmInfoTitle;

  @NonNull
  public final TextView tvTipContent;

  /**
   * A ConstraintLayout nested under the root. It is a different object from rootView even though
   * both share the same layout class.
   */
  @NonNull
  public final ConstraintLayout vTimeConflict;

  private AjcourseDialogConfirmInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ajcourseBg, @NonNull TextView ajcourseBtnConfirm,
      @NonNull ImageView btnDialogConfirmInfoClose,
      @NonNull AdjustCourseDetailView dialogAjcourseDetailView, @NonNull ImageView ivTipIcon,
      @NonNull TextView tvDialogConfirmInfoTitle, @NonNull TextView tvTipContent,
      @NonNull ConstraintLayout vTimeConflict) {
    this.rootView = rootView;
    this.ajcourseBg = ajcourseBg;
    this.ajcourseBtnConfirm = ajcourseBtnConfirm;
    this.btnDialogConfirmInfoClose = btnDialogConfirmInfoClose;
    this.dialogAjcourseDetailView = dialogAjcourseDetailView;
    this.ivTipIcon = ivTipIcon;
    this.tvDialogConfirmInfoTitle = tvDialogConfirmInfoTitle;
    this.tvTipContent = tvTipContent;
    this.vTimeConflict = vTimeConflict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseDialogConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so placing getRoot() into a window or container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseDialogConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, and parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.ajcourse_dialog_confirm_info, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseDialogConfirmInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the one that is missing.
    int id;
    // Each break jumps past the return to the throw below, carrying in id the first child that was
    // not found.
    missingId: {
      id = R.id.ajcourseBg;
      View ajcourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBg == null) {
        break missingId;
      }

      id = R.id.ajcourseBtnConfirm;
      TextView ajcourseBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBtnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDialogConfirmInfoClose;
      ImageView btnDialogConfirmInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirmInfoClose == null) {
        break missingId;
      }

      id = R.id.dialogAjcourseDetailView;
      // findChildViewById is generic, so the cast to AdjustCourseDetailView happens at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // returning null.
      AdjustCourseDetailView dialogAjcourseDetailView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAjcourseDetailView == null) {
        break missingId;
      }

      id = R.id.ivTipIcon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tvDialogConfirmInfoTitle;
      TextView tvDialogConfirmInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.vTimeConflict;
      ConstraintLayout vTimeConflict = ViewBindings.findChildViewById(rootView, id);
      if (vTimeConflict == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass. A non-ConstraintLayout root therefore
      // fails with ClassCastException, not the missing-view message.
      return new AjcourseDialogConfirmInfoBinding((ConstraintLayout) rootView, ajcourseBg,
          ajcourseBtnConfirm, btnDialogConfirmInfoClose, dialogAjcourseDetailView, ivTipIcon,
          tvDialogConfirmInfoTitle, tvTipContent, vTimeConflict);
    }
    // The resource name, not the raw integer, goes into the exception text so the absent view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

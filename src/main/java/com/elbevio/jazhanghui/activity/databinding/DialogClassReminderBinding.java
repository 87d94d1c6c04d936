/*
 * Gives typed access to the class reminder dialog's views, looked up once by id. Both inflate
 * forms end in bind, which checks every required child and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first id it could not find.
 * Lookups run in a fixed order (btnConfirm, imgClose, tvMessage, tvTitle), so that order decides
 * which id the error names when several are missing. The binding only holds the views and adds no
 * behaviour to them.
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

/**
 * Binding for dialog_class_reminder (the user center's class reminder: title, message, confirm button with its
 * countdown, close button). The root ConstraintLayout has the id contentView.
 */
public final class DialogClassReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogClassReminderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ConstraintLayout contentView, @NonNull ImageView imgClose, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent's LayoutParams are not applied
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so passing attachToParent true
    // requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_class_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root view is itself the content view, so it is cast rather than looked up; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogClassReminderBinding((ConstraintLayout) rootView, btnConfirm, contentView, imgClose,
          tvMessage, tvTitle);
    }
    // getResourceName gives the full name of the id, of the form package:id/imgClose when the
    // close button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

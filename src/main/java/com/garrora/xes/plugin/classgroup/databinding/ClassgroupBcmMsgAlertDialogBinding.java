/*
 * Binds the message action dialog layout, a LinearLayout root with two TextViews and a line view.
 * inflate creates the tree and calls bind. bind checks the three children in order and either
 * builds the binding or throws NullPointerException naming the missing ID.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupBcmMsgAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyMsgTv;

  @NonNull
  public final TextView revokeMsgTv;

  /**
   * Typed as plain View, so any view class with ID vLine will do.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every child has passed its null check.
   */
  private ClassgroupBcmMsgAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyMsgTv, @NonNull TextView revokeMsgTv, @NonNull View vLine) {
    this.rootView = rootView;
    this.copyMsgTv = copyMsgTv;
    this.revokeMsgTv = revokeMsgTv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupBcmMsgAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupBcmMsgAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; the returned View is the dialog layout's root.
    View root = inflater.inflate(R.layout.classgroup_bcm_msg_alert_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupBcmMsgAlertDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first missing one.
    int id;
    // Lookups go copyMsgTv, then revokeMsgTv, then vLine, so the first missing one in that order
    // is the one reported.
    missingId: {
      id = R.id.copyMsgTv;
      TextView copyMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (copyMsgTv == null) {
        break missingId;
      }

      id = R.id.revokeMsgTv;
      TextView revokeMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (revokeMsgTv == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ClassgroupBcmMsgAlertDialogBinding((LinearLayout) rootView, copyMsgTv, revokeMsgTv,
          vLine);
    }
    // id still holds the failed lookup's ID when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

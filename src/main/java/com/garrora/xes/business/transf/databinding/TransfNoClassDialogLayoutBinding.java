/*
 * Binds the no-class dialog, whose root is a MaxAndMinLinearLayout holding a close icon, a
 * RecyclerView, a title, a subtitle and a confirm TextView. The root serves as both getRoot and
 * maxLL. Both inflate overloads feed bind, which resolves the five child views in order and throws
 * a NullPointerException naming the first missing one. The root itself is taken by cast, not by
 * lookup.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout;
import com.garrora.xes.business.transf.R;

public final class TransfNoClassDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  @NonNull
  public final ImageView ivDialogNoClassClose;

  /**
   * Same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final MaxAndMinLinearLayout maxLL;

  @NonNull
  public final RecyclerView rvDialogNoClass;

  @NonNull
  public final TextView tvDialogNoClassSubTitle;

  @NonNull
  public final TextView tvDialogNoClassTitle;

  @NonNull
  public final TextView tvDialogSure;

  private TransfNoClassDialogLayoutBinding(@NonNull MaxAndMinLinearLayout rootView,
      @NonNull ImageView ivDialogNoClassClose, @NonNull MaxAndMinLinearLayout maxLL,
      @NonNull RecyclerView rvDialogNoClass, @NonNull TextView tvDialogNoClassSubTitle,
      @NonNull TextView tvDialogNoClassTitle, @NonNull TextView tvDialogSure) {
    this.rootView = rootView;
    this.ivDialogNoClassClose = ivDialogNoClassClose;
    this.maxLL = maxLL;
    this.rvDialogNoClass = rvDialogNoClass;
    this.tvDialogNoClassSubTitle = tvDialogNoClassSubTitle;
    this.tvDialogNoClassTitle = tvDialogNoClassTitle;
    this.tvDialogSure = tvDialogSure;
  }

  @Override
  @NonNull
  public MaxAndMinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfNoClassDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfNoClassDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the dialog layout itself. attachToParent true adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.transf_no_class_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfNoClassDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDialogNoClassClose;
      ImageView ivDialogNoClassClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogNoClassClose == null) {
        break missingId;
      }

      // The cast sits after the close-icon lookup, so a missing close icon is reported before a
      // wrongly typed root would raise ClassCastException.
      MaxAndMinLinearLayout maxLL = (MaxAndMinLinearLayout) rootView;

      // The remaining lookups run in declaration order: list, subtitle, title, confirm. If several
      // are absent, only the first is named.
      id = R.id.rvDialogNoClass;
      RecyclerView rvDialogNoClass = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogNoClass == null) {
        break missingId;
      }

      id = R.id.tvDialogNoClassSubTitle;
      TextView tvDialogNoClassSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoClassSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogNoClassTitle;
      TextView tvDialogNoClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNoClassTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogSure;
      TextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSure == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so no field is null.
      return new TransfNoClassDialogLayoutBinding((MaxAndMinLinearLayout) rootView,
          ivDialogNoClassClose, maxLL, rvDialogNoClass, tvDialogNoClassSubTitle,
          tvDialogNoClassTitle, tvDialogSure);
    }
    // id still holds the failed lookup, which getResourceName turns into the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

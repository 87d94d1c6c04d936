/*
 * Binds the views of layout ajcourse_dialog_no_class, whose root is a MaxAndMinLinearLayout. The
 * inflate overloads obtain the root without attaching it, optionally add it to a parent, and hand
 * it to bind. bind resolves the required children in order and throws with the first missing id.
 * The root is exposed twice, through getRoot and through the public field maxLL.
 */
package com.garrora.xes.business.adjust.databinding;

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
import com.garrora.xes.business.adjust.R;

public final class AjcourseDialogNoClassBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot with its MaxAndMinLinearLayout type.
   */
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  @NonNull
  public final ImageView ivDialogNoClassClose;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a child
   * lookup.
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

  private AjcourseDialogNoClassBinding(@NonNull MaxAndMinLinearLayout rootView,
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
  public static AjcourseDialogNoClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() wherever the dialog content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseDialogNoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned, and attaching, if asked for,
    // happens on the next line.
    View root = inflater.inflate(R.layout.ajcourse_dialog_no_class, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseDialogNoClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the one that is missing.
    int id;
    missingId: {
      id = R.id.ivDialogNoClassClose;
      ImageView ivDialogNoClassClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogNoClassClose == null) {
        break missingId;
      }

      // maxLL is the root itself, so it is taken by cast rather than by findChildViewById, which
      // searches only below rootView. A root of another class throws ClassCastException here,
      // after ivDialogNoClassClose has already been found.
      MaxAndMinLinearLayout maxLL = (MaxAndMinLinearLayout) rootView;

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

      // This cast repeats the one made for maxLL on the same object, so it cannot fail at this
      // point.
      return new AjcourseDialogNoClassBinding((MaxAndMinLinearLayout) rootView, ivDialogNoClassClose,
          maxLL, rvDialogNoClass, tvDialogNoClassSubTitle, tvDialogNoClassTitle, tvDialogSure);
    }
    // Reached only through a break; id then names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

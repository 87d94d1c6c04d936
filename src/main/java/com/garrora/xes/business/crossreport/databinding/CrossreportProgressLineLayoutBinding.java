/*
 * Binds a progress line layout: an icon plus two plain View segments named top and bottom, under a
 * ConstraintLayout root. Callers reach it through inflate or bind. bind resolves ivProgressIcon,
 * vProgressBottom and vProgressTop in that order and rejects a tree missing any of them.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportProgressLineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProgressIcon;

  /**
   * The field is declared as plain View, so no widget-specific type is assumed and any view class
   * with this ID is accepted.
   */
  @NonNull
  public final View vProgressBottom;

  @NonNull
  public final View vProgressTop;

  private CrossreportProgressLineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProgressIcon, @NonNull View vProgressBottom, @NonNull View vProgressTop) {
    this.rootView = rootView;
    this.ivProgressIcon = ivProgressIcon;
    this.vProgressBottom = vProgressBottom;
    this.vProgressTop = vProgressTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportProgressLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportProgressLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams but nothing is attached to it here. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.crossreport_progress_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportProgressLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one exit: any null result breaks out with id left at the ID just tried.
    missingId: {
      id = R.id.ivProgressIcon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.vProgressBottom;
      View vProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBottom == null) {
        break missingId;
      }

      id = R.id.vProgressTop;
      View vProgressTop = ViewBindings.findChildViewById(rootView, id);
      if (vProgressTop == null) {
        break missingId;
      }

      return new CrossreportProgressLineLayoutBinding((ConstraintLayout) rootView, ivProgressIcon,
          vProgressBottom, vProgressTop);
    }
    // Example: if only vProgressTop is absent, the first two lookups succeed, id becomes
    // R.id.vProgressTop, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

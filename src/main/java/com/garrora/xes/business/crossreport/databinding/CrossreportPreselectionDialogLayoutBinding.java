/*
 * Wraps an inflated preselection dialog layout and exposes its views as typed final fields, so
 * callers don't repeat lookups. Callers get an instance from inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already hold. The private constructor
 * is reached only from bind. bind looks up each required child by ID and fails at the first one
 * absent; mmllRoot is the root view itself rather than a child.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout;
import com.garrora.xes.business.crossreport.R;

public final class CrossreportPreselectionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivTips;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final MaxAndMinLinearLayout mmllRoot;

  @NonNull
  public final RecyclerView rvPreselection;

  @NonNull
  public final TextView tvTips;

  private CrossreportPreselectionDialogLayoutBinding(@NonNull MaxAndMinLinearLayout rootView,
      @NonNull ConstraintLayout clTips, @NonNull EmptyView emptyView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivTips,
      @NonNull MaxAndMinLinearLayout mmllRoot, @NonNull RecyclerView rvPreselection,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.emptyView = emptyView;
    this.ivDialogClose = ivDialogClose;
    this.ivTips = ivTips;
    this.mmllRoot = mmllRoot;
    this.rvPreselection = rvPreselection;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public MaxAndMinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportPreselectionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build LayoutParams for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportPreselectionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. Attaching is
    // always false here and is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.crossreport_preselection_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportPreselectionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id always holds the ID
    // searched for most recently, and that is the ID reported.
    missingId: {
      id = R.id.clTips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root of any other type throws ClassCastException here,
      // before rvPreselection and tvTips are checked.
      MaxAndMinLinearLayout mmllRoot = (MaxAndMinLinearLayout) rootView;

      id = R.id.rvPreselection;
      RecyclerView rvPreselection = ViewBindings.findChildViewById(rootView, id);
      if (rvPreselection == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new CrossreportPreselectionDialogLayoutBinding((MaxAndMinLinearLayout) rootView,
          clTips, emptyView, ivDialogClose, ivTips, mmllRoot, rvPreselection, tvTips);
    }
    // Example: if clTips and emptyView are found but ivDialogClose is not, the break leaves id at
    // R.id.ivDialogClose, and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of a progress card layout as typed fields: a ConstraintLayout root holding a
 * card container, a CrossReportProgressLineView and three text views. inflate builds the tree and
 * forwards it to bind. bind resolves each child by ID in a fixed order and throws on the first one
 * absent, so a constructed instance never holds a null field.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;
import com.garrora.xes.business.crossreport.weight.CrossReportProgressLineView;

public final class CrossreportProgressCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final CrossReportProgressLineView crplvLine;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeName;

  private CrossreportProgressCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull CrossReportProgressLineView crplvLine,
      @NonNull TextView tvStatusName, @NonNull TextView tvTime, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.crplvLine = crplvLine;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportProgressCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportProgressCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching happens below, and addView on a
    // null parent would fail when attachToParent is true.
    View root = inflater.inflate(R.layout.crossreport_progress_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportProgressCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id still set to the lookup that failed, and the message after the
    // block reports that ID.
    missingId: {
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.crplvLine;
      // findChildViewById is generic, so the declared type drives the cast. A view with this ID
      // but a different class throws ClassCastException.
      CrossReportProgressLineView crplvLine = ViewBindings.findChildViewById(rootView, id);
      if (crplvLine == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level view must be a
      // ConstraintLayout.
      return new CrossreportProgressCardLayoutBinding((ConstraintLayout) rootView, clCard, crplvLine,
          tvStatusName, tvTime, tvTypeName);
    }
    // Example: with every view present except tvTime, id ends as R.id.tvTime, and getResourceName
    // turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of a submit-record item inside a ConstraintLayout
 * root: a ProgressBar, an ImageView and three TextViews. inflate builds the view tree without
 * attaching it, adds it to a parent if asked, and then calls bind. bind looks up each child under
 * the root in a fixed order. It either returns a holder whose fields never change or throws,
 * naming the first id it could not find.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessItemOnlineXolscSubmitRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView onlineIconSubmit;

  @NonNull
  public final TextView tvSubmitName;

  @NonNull
  public final TextView tvSubmitStatus;

  @NonNull
  public final TextView tvSubmitSuc;

  private OnlineXolscBusinessItemOnlineXolscSubmitRecordBinding(
      @NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView onlineIconSubmit, @NonNull TextView tvSubmitName,
      @NonNull TextView tvSubmitStatus, @NonNull TextView tvSubmitSuc) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.onlineIconSubmit = onlineIconSubmit;
    this.tvSubmitName = tvSubmitName;
    this.tvSubmitStatus = tvSubmitStatus;
    this.tvSubmitSuc = tvSubmitSuc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessItemOnlineXolscSubmitRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessItemOnlineXolscSubmitRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, while false stops
    // the inflater from adding the root. Attaching happens only through addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_item_online_xolsc_submit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessItemOnlineXolscSubmitRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. For example, if loading_progress
    // is found but online_icon_submit is not, id holds online_icon_submit at the break, and the
    // three TextViews are never searched.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.online_icon_submit;
      ImageView onlineIconSubmit = (ImageView) rootView.findViewById(id);
      if (onlineIconSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_name;
      TextView tvSubmitName = (TextView) rootView.findViewById(id);
      if (tvSubmitName == null) {
        break missingId;
      }

      id = R.id.tv_submit_status;
      TextView tvSubmitStatus = (TextView) rootView.findViewById(id);
      if (tvSubmitStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit_suc;
      TextView tvSubmitSuc = (TextView) rootView.findViewById(id);
      if (tvSubmitSuc == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new OnlineXolscBusinessItemOnlineXolscSubmitRecordBinding((ConstraintLayout) rootView,
          loadingProgress, onlineIconSubmit, tvSubmitName, tvSubmitStatus, tvSubmitSuc);
    }
    // The numeric id becomes its resource name, so the message tells which view the inflated tree
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the record no-data layout, whose ConstraintLayout root holds a nested ConstraintLayout, an
 * ImageView and a tip TextView. Both inflate overloads end in bind. bind finds each view by ID in
 * that order and throws a NullPointerException naming the first missing ID.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractRecordNoDataViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParsingIcon;

  @NonNull
  public final ImageView ivNoDataIcon;

  @NonNull
  public final TextView tvNoDataTip;

  private LeleInteractRecordNoDataViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParsingIcon, @NonNull ImageView ivNoDataIcon,
      @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.clParsingIcon = clParsingIcon;
    this.ivNoDataIcon = ivNoDataIcon;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractRecordNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractRecordNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take that parent's layout parameters without
    // being added. addView runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lele_interact_record_no_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractRecordNoDataViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. For example, if iv_no_data_icon is
    // missing, the message names it and tv_no_data_tip is never searched.
    missingId: {
      id = R.id.cl_parsing_icon;
      ConstraintLayout clParsingIcon = rootView.findViewById(id);
      if (clParsingIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_data_icon;
      ImageView ivNoDataIcon = rootView.findViewById(id);
      if (ivNoDataIcon == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = rootView.findViewById(id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new LeleInteractRecordNoDataViewBinding((ConstraintLayout) rootView, clParsingIcon,
          ivNoDataIcon, tvNoDataTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

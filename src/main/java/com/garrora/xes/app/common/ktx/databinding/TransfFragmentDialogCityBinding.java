/*
 * Gives typed access to the views of the transf_fragment_dialog_city layout, whose root is a
 * ConstraintLayout holding a title TextView, a close ImageView, a plain View and two
 * RecyclerViews. inflate inflates it unattached, optionally adds it to parent, and passes the root
 * to bind. bind looks up the five children by ID in a fixed order and builds the object only when
 * every one is present. At the first absent view it stops and throws, with that view's resource
 * name.
 */
package com.garrora.xes.app.common.ktx.databinding;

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

import com.garrora.xes.app.common.ktx.R;

public final class TransfFragmentDialogCityBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a different root type throws ClassCastException
   * before any lookup result is used.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View divCityTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found under its own ID, separate from rvCityRight. Swapping the IDs in the layout would swap
   * these two fields without any error.
   */
  @NonNull
  public final RecyclerView rvCityLeft;

  @NonNull
  public final RecyclerView rvCityRight;

  @NonNull
  public final TextView tvSelectCityTitle;

  private TransfFragmentDialogCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divCityTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvCityLeft,
      @NonNull RecyclerView rvCityRight, @NonNull TextView tvSelectCityTitle) {
    this.rootView = rootView;
    this.divCityTitle = divCityTitle;
    this.ivClose = ivClose;
    this.rvCityLeft = rvCityLeft;
    this.rvCityRight = rvCityRight;
    this.tvSelectCityTitle = tvSelectCityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfFragmentDialogCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfFragmentDialogCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. The returned view is the layout's own root,
    // attached below when requested.
    View root = inflater.inflate(R.layout.transf_fragment_dialog_city, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfFragmentDialogCityBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Order is divCityTitle, ivClose, rvCityLeft, rvCityRight, tvSelectCityTitle. If, say, ivClose
    // and tvSelectCityTitle were both missing, the break after ivClose leaves id at R.id.ivClose,
    // so only ivClose is named.
    missingId: {
      id = R.id.divCityTitle;
      View divCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (divCityTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvCityLeft;
      // The lookup is generic, so a non-RecyclerView with this ID throws ClassCastException here
      // rather than returning null.
      RecyclerView rvCityLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvCityLeft == null) {
        break missingId;
      }

      id = R.id.rvCityRight;
      RecyclerView rvCityRight = ViewBindings.findChildViewById(rootView, id);
      if (rvCityRight == null) {
        break missingId;
      }

      id = R.id.tvSelectCityTitle;
      TextView tvSelectCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCityTitle == null) {
        break missingId;
      }

      return new TransfFragmentDialogCityBinding((ConstraintLayout) rootView, divCityTitle, ivClose,
          rvCityLeft, rvCityRight, tvSelectCityTitle);
    }
    // id holds the ID that failed. getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

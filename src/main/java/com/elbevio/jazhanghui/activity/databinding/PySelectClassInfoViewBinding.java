/*
 * Gives typed access to the eleven required views of the py_select_class_info_view layout beneath
 * a ConstraintLayout root. The inflate overloads create the tree, optionally add it to a parent,
 * and pass it to bind. bind finds each child by ID in field order and builds the instance only if
 * none is missing. A missing view stops the sequence and is reported by resource name in a
 * NullPointerException. Removing or renaming any of these IDs in the layout therefore makes bind
 * throw for every caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.DisciplineLabelView;

public final class PySelectClassInfoViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLimitPrice;

  @NonNull
  public final ImageView ivSaleCount;

  @NonNull
  public final RecyclerView rvSalePriceTag;

  @NonNull
  public final TextView tvClassDetail;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassOralPrice;

  @NonNull
  public final TextView tvClassPrice;

  @NonNull
  public final TextView tvClassRemain;

  @NonNull
  public final DisciplineLabelView tvClassTag;

  @NonNull
  public final TextView tvLimitTimeTips;

  @NonNull
  public final TextView tvStaging;

  /**
   * Private, so an instance exists only after bind has found all eleven children.
   */
  private PySelectClassInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLimitPrice, @NonNull ImageView ivSaleCount,
      @NonNull RecyclerView rvSalePriceTag, @NonNull TextView tvClassDetail,
      @NonNull TextView tvClassName, @NonNull TextView tvClassOralPrice,
      @NonNull TextView tvClassPrice, @NonNull TextView tvClassRemain,
      @NonNull DisciplineLabelView tvClassTag, @NonNull TextView tvLimitTimeTips,
      @NonNull TextView tvStaging) {
    this.rootView = rootView;
    this.clLimitPrice = clLimitPrice;
    this.ivSaleCount = ivSaleCount;
    this.rvSalePriceTag = rvSalePriceTag;
    this.tvClassDetail = tvClassDetail;
    this.tvClassName = tvClassName;
    this.tvClassOralPrice = tvClassOralPrice;
    this.tvClassPrice = tvClassPrice;
    this.tvClassRemain = tvClassRemain;
    this.tvClassTag = tvClassTag;
    this.tvLimitTimeTips = tvLimitTimeTips;
    this.tvStaging = tvStaging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent layout params, so the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static PySelectClassInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PySelectClassInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The parent only shapes the layout
    // params, and addView below does the attaching, so the returned root is always the layout's
    // own root.
    View root = inflater.inflate(R.layout.py_select_class_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PySelectClassInfoViewBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, the first in this order is
      // the one reported.
      id = R.id.clLimitPrice;
      ConstraintLayout clLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (clLimitPrice == null) {
        break missingId;
      }

      id = R.id.ivSaleCount;
      ImageView ivSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleCount == null) {
        break missingId;
      }

      id = R.id.rvSalePriceTag;
      RecyclerView rvSalePriceTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSalePriceTag == null) {
        break missingId;
      }

      id = R.id.tvClassDetail;
      TextView tvClassDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDetail == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassOralPrice;
      TextView tvClassOralPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClassOralPrice == null) {
        break missingId;
      }

      id = R.id.tvClassPrice;
      TextView tvClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClassPrice == null) {
        break missingId;
      }

      id = R.id.tvClassRemain;
      TextView tvClassRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvClassRemain == null) {
        break missingId;
      }

      id = R.id.tvClassTag;
      // findChildViewById hands back its result through a generic cast. If the view with this ID
      // is not a DisciplineLabelView, the mismatch surfaces as a ClassCastException at this
      // assignment rather than as a missing view.
      DisciplineLabelView tvClassTag = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTag == null) {
        break missingId;
      }

      id = R.id.tvLimitTimeTips;
      TextView tvLimitTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimeTips == null) {
        break missingId;
      }

      id = R.id.tvStaging;
      TextView tvStaging = ViewBindings.findChildViewById(rootView, id);
      if (tvStaging == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new PySelectClassInfoViewBinding((ConstraintLayout) rootView, clLimitPrice,
          ivSaleCount, rvSalePriceTag, tvClassDetail, tvClassName, tvClassOralPrice, tvClassPrice,
          tvClassRemain, tvClassTag, tvLimitTimeTips, tvStaging);
    }
    // Reached only through a break, with id still set to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

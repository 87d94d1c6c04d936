/*
 * Holds typed references to the views of the transf_succ_activity layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which hand the new view tree to bind, or pass an existing tree straight to bind. bind resolves
 * the five child views by ID and checks each one before it builds the instance. getRoot returns
 * the ConstraintLayout at the top of that tree.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;

public final class TransfSuccActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView transfAddWxTipsTv;

  @NonNull
  public final TextView transfAddWxTv;

  @NonNull
  public final TextView transfGoDetail;

  @NonNull
  public final Group transfGroup;

  @NonNull
  public final TextView transfSuccTv;

  private TransfSuccActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView transfAddWxTipsTv, @NonNull TextView transfAddWxTv,
      @NonNull TextView transfGoDetail, @NonNull Group transfGroup,
      @NonNull TextView transfSuccTv) {
    this.rootView = rootView;
    this.transfAddWxTipsTv = transfAddWxTipsTv;
    this.transfAddWxTv = transfAddWxTv;
    this.transfGoDetail = transfGoDetail;
    this.transfGroup = transfGroup;
    this.transfSuccTv = transfSuccTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfSuccActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfSuccActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the root view is returned instead of the
    // parent. When attachToParent is true the root is added by hand below, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.transf_succ_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfSuccActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id always holds the ID tried last, so when the block is left early the message below names
    // the first missing view in lookup order. When all five views are found, the method returns
    // inside the block and the code after it never runs.
    missingId: {
      id = R.id.transf_add_wx_tips_tv;
      TextView transfAddWxTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (transfAddWxTipsTv == null) {
        break missingId;
      }

      id = R.id.transf_add_wx_tv;
      TextView transfAddWxTv = ViewBindings.findChildViewById(rootView, id);
      if (transfAddWxTv == null) {
        break missingId;
      }

      id = R.id.transf_go_detail;
      TextView transfGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (transfGoDetail == null) {
        break missingId;
      }

      id = R.id.transfGroup;
      Group transfGroup = ViewBindings.findChildViewById(rootView, id);
      if (transfGroup == null) {
        break missingId;
      }

      id = R.id.transf_succ_tv;
      TextView transfSuccTv = ViewBindings.findChildViewById(rootView, id);
      if (transfSuccTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a tree with another root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new TransfSuccActivityBinding((ConstraintLayout) rootView, transfAddWxTipsTv,
          transfAddWxTv, transfGoDetail, transfGroup, transfSuccTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

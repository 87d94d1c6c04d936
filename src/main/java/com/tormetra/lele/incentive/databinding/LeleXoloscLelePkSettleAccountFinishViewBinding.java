/*
 * Binds the views of the settle-account finish layout: inflate inflates that layout, adds it to a
 * parent if asked, and hands the root to bind. bind looks up five required children by id and
 * builds the binding. The two point children are wrapped in their own item bindings. A missing
 * child stops binding with an exception naming its resource.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

/**
 * Holds the root ConstraintLayout plus one field per required child; the private constructor is
 * reached only from bind, after every child has been found.
 */
public final class LeleXoloscLelePkSettleAccountFinishViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeleXoloscLelePkSettleAccountFinishItemBinding leftPoint;

  @NonNull
  public final LeleXoloscLelePkSettleAccountFinishItemBinding rightPoint;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final TALLottieAnimationView viewLottieDk;

  @NonNull
  public final ImageView viewTitle;

  private LeleXoloscLelePkSettleAccountFinishViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeleXoloscLelePkSettleAccountFinishItemBinding leftPoint,
      @NonNull LeleXoloscLelePkSettleAccountFinishItemBinding rightPoint,
      @NonNull ImageView viewBg, @NonNull TALLottieAnimationView viewLottieDk,
      @NonNull ImageView viewTitle) {
    this.rootView = rootView;
    this.leftPoint = leftPoint;
    this.rightPoint = rightPoint;
    this.viewBg = viewBg;
    this.viewLottieDk = viewLottieDk;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleXoloscLelePkSettleAccountFinishViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleXoloscLelePkSettleAccountFinishViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand afterwards, so one
    // path serves both cases; with attachToParent true the parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.lele_xolosc_lele_pk_settle_account_finish_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleXoloscLelePkSettleAccountFinishViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.left_point;
      View leftPoint = rootView.findViewById(id);
      if (leftPoint == null) {
        break missingId;
      }
      // left_point and right_point are included layouts, so each found view is handed to the item
      // binding's own bind rather than stored as a plain View.
      LeleXoloscLelePkSettleAccountFinishItemBinding binding_leftPoint = LeleXoloscLelePkSettleAccountFinishItemBinding.bind(leftPoint);

      id = R.id.right_point;
      View rightPoint = rootView.findViewById(id);
      if (rightPoint == null) {
        break missingId;
      }
      LeleXoloscLelePkSettleAccountFinishItemBinding binding_rightPoint = LeleXoloscLelePkSettleAccountFinishItemBinding.bind(rightPoint);

      id = R.id.view_bg;
      ImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_lottie_dk;
      TALLottieAnimationView viewLottieDk = rootView.findViewById(id);
      if (viewLottieDk == null) {
        break missingId;
      }

      id = R.id.view_title;
      ImageView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new LeleXoloscLelePkSettleAccountFinishViewBinding((ConstraintLayout) rootView,
          binding_leftPoint, binding_rightPoint, viewBg, viewLottieDk, viewTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

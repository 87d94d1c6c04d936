/*
 * Binds the online_xolsc_business_small_class_layout_custom_qr_code layout, giving typed access to
 * two ImageViews (ivMoreCaret, ivQrCode), a LinearLayout container and two TextViews under a
 * ConstraintLayout root. Callers get an instance from an inflate overload or from bind on an
 * existing root. bind requires all five children and throws on the first absent one.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessSmallClassLayoutCustomQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreCaret;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  private OnlineXolscBusinessSmallClassLayoutCustomQrCodeBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivMoreCaret,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llContainer,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMoreCaret = ivMoreCaret;
    this.ivQrCode = ivQrCode;
    this.llContainer = llContainer;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassLayoutCustomQrCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params, and adding it to a view is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassLayoutCustomQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below does the attaching, so
    // bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_small_class_layout_custom_qr_code, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessSmallClassLayoutCustomQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. If iv_qr_code is absent, the lookups for ll_container and later
    // IDs never run, and iv_qr_code is the one reported.
    missingId: {
      id = R.id.iv_more_caret;
      ImageView ivMoreCaret = rootView.findViewById(id);
      if (ivMoreCaret == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new OnlineXolscBusinessSmallClassLayoutCustomQrCodeBinding(
          (ConstraintLayout) rootView, ivMoreCaret, ivQrCode, llContainer, tvSecondTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

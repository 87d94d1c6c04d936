/*
 * Gives typed access to two ImageViews and a LinearLayout under a ConstraintLayout root. It uses
 * the same three ids as OnlineXolscBusinessLayoutCustomQrCodeBinding but inflates a different
 * layout resource. inflate builds and optionally attaches the view tree, then calls bind. bind
 * finds the children in order and throws at the first missing one.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessLayoutCsreadyCustomQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreCaret;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llContainer;

  private OnlineXolscBusinessLayoutCsreadyCustomQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMoreCaret, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivMoreCaret = ivMoreCaret;
    this.ivQrCode = ivQrCode;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayoutCsreadyCustomQrCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutCsreadyCustomQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent is honored through addView below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_layout_csready_custom_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutCsreadyCustomQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the break leaves it at the missing view. For example, if
    // iv_more_caret is found but iv_qr_code is not, the message names iv_qr_code, and ll_container
    // is never searched.
    missingId: {
      id = R.id.iv_more_caret;
      ImageView ivMoreCaret = (ImageView) rootView.findViewById(id);
      if (ivMoreCaret == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new OnlineXolscBusinessLayoutCsreadyCustomQrCodeBinding((ConstraintLayout) rootView,
          ivMoreCaret, ivQrCode, llContainer);
    }
    // The numeric id is turned into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

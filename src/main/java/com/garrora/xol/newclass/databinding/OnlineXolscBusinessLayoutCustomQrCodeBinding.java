/*
 * Holds typed references to two ImageViews and a LinearLayout under a ConstraintLayout root, found
 * by iv_more_caret, iv_qr_code and ll_container. inflate builds the view tree from this class's
 * own layout resource, adds it to a parent if asked, and calls bind. bind either returns a holder
 * whose fields never change or throws, naming the first id it could not find.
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

public final class OnlineXolscBusinessLayoutCustomQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreCaret;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llContainer;

  private OnlineXolscBusinessLayoutCustomQrCodeBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscBusinessLayoutCustomQrCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutCustomQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout attributes resolve against it. When attachToParent is true,
    // addView attaches the root below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_business_layout_custom_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutCustomQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, with id still set to that view. If only ll_container is
    // missing, both image lookups succeed first, and the message names ll_container.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OnlineXolscBusinessLayoutCustomQrCodeBinding((ConstraintLayout) rootView,
          ivMoreCaret, ivQrCode, llContainer);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the online_xolsc_pad_fragment_customer_service_ready layout in the same way as the
 * customer_service binding, using the same two ids, iv_more_caret and ll_container, under a
 * ConstraintLayout root. inflate creates the view and calls bind, and bind either returns an
 * instance with both fields set or throws on the first missing id.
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

public final class OnlineXolscPadFragmentCustomerServiceReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreCaret;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Only bind calls this constructor, after confirming that both views exist.
   */
  private OnlineXolscPadFragmentCustomerServiceReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMoreCaret, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivMoreCaret = ivMoreCaret;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadFragmentCustomerServiceReadyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadFragmentCustomerServiceReadyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This differs from the customer_service binding only in this layout resource, so the two
    // classes cannot be swapped even though their fields match.
    View root = inflater.inflate(R.layout.online_xolsc_pad_fragment_customer_service_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadFragmentCustomerServiceReadyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in this order, so a layout missing both ids reports iv_more_caret.
    missingId: {
      id = R.id.iv_more_caret;
      ImageView ivMoreCaret = rootView.findViewById(id);
      if (ivMoreCaret == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new OnlineXolscPadFragmentCustomerServiceReadyBinding((ConstraintLayout) rootView,
          ivMoreCaret, llContainer);
    }
    // Converts the failed id to its package:id/name form so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

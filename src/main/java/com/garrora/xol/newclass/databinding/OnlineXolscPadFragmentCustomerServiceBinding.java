/*
 * Binds the online_xolsc_pad_fragment_customer_service layout, a ConstraintLayout root with two
 * required children, to typed fields. inflate builds the view and hands the root to bind, which
 * looks up iv_more_caret and then ll_container and builds the instance only if both are present.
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

public final class OnlineXolscPadFragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreCaret;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Reached only from bind, with both children already null-checked.
   */
  private OnlineXolscPadFragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscPadFragmentCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params for the root, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadFragmentCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets attachToParent decide whether addView
    // runs; when it does, the parent must be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_pad_fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadFragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_more_caret is checked first, so if both ids are absent the exception names iv_more_caret.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new OnlineXolscPadFragmentCustomerServiceBinding((ConstraintLayout) rootView,
          ivMoreCaret, llContainer);
    }
    // This line runs only after a break, so id holds the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the customer-service screen layout to typed fields. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up three child views by id
 * and stores them with the ConstraintLayout root. Callers can either inflate fresh views or hand
 * an already inflated root straight to bind. In both cases, a missing id ends in a
 * NullPointerException that names it.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer.CustomerServiceWebView;

public final class LelePhoneFragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreCaret;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomerServiceWebView webView;

  /**
   * Private, so instances only come from bind after every lookup has returned a non-null view.
   */
  private LelePhoneFragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMoreCaret, @NonNull LinearLayout llContainer,
      @NonNull CustomerServiceWebView webView) {
    this.rootView = rootView;
    this.ivMoreCaret = ivMoreCaret;
    this.llContainer = llContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePhoneFragmentCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePhoneFragmentCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attaching stays under
    // attachToParent. When that flag is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lele_phone_fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePhoneFragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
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

      id = R.id.web_view;
      CustomerServiceWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-id error.
      return new LelePhoneFragmentCustomerServiceBinding((ConstraintLayout) rootView, ivMoreCaret,
          llContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

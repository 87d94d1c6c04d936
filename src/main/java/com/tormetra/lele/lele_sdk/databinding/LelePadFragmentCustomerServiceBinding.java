/*
 * Binds three required views of the lele_pad_fragment_customer_service layout, which has a
 * ConstraintLayout root: an ImageView, a LinearLayout and a CustomerServiceWebView. The inflate
 * overloads create the tree without letting the inflater attach it and then call bind, which looks
 * the IDs up in order and throws for the first one it cannot find.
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

public final class LelePadFragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreCaret;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomerServiceWebView webView;

  private LelePadFragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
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
  public static LelePadFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the root returned here is the ConstraintLayout
    // itself; with attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.lele_pad_fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadFragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If iv_more_caret and ll_container resolve but web_view does not, id holds R.id.web_view when
    // the block is left and that name goes into the message.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LelePadFragmentCustomerServiceBinding((ConstraintLayout) rootView, ivMoreCaret,
          llContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

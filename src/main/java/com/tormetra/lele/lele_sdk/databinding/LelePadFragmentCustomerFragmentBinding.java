/*
 * Gives typed access to the one CustomerServiceWebView inside the
 * lele_pad_fragment_customer_fragment layout, whose root is a FrameLayout. Either inflate overload
 * builds that tree and passes it to bind, which fails with the missing ID's resource name when the
 * web view cannot be found.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer.CustomerServiceWebView;

public final class LelePadFragmentCustomerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomerServiceWebView webView;

  private LelePadFragmentCustomerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerServiceWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadFragmentCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadFragmentCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's FrameLayout; adding to parent
    // is done explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.lele_pad_fragment_customer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadFragmentCustomerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web_view;
      CustomerServiceWebView webView = rootView.findViewById(id);
      // A null result leaves id at R.id.web_view, the only ID this binding can report as missing.
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a FrameLayout.
      return new LelePadFragmentCustomerFragmentBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

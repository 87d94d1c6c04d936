/*
 * Wraps the online_xolsc_pad_fragment_customer_fragment layout, a FrameLayout root with one
 * required CustomerServiceWebView child, in a typed object. inflate creates the layout and passes
 * its root to bind, and bind builds the object only if the web_view id is found.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.subview.CustomerServiceWebView;

public final class OnlineXolscPadFragmentCustomerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomerServiceWebView webView;

  /**
   * Private, so instances come only from bind once web_view has been found.
   */
  private OnlineXolscPadFragmentCustomerFragmentBinding(@NonNull FrameLayout rootView,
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
  public static OnlineXolscPadFragmentCustomerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadFragmentCustomerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachment happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_pad_fragment_customer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadFragmentCustomerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, a missing web_view is the only way to reach the throw below.
    missingId: {
      id = R.id.web_view;
      CustomerServiceWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new OnlineXolscPadFragmentCustomerFragmentBinding((FrameLayout) rootView, webView);
    }
    // For example, if web_view is absent, the message ends with the resource name resolved for
    // R.id.web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the half-window nps dialog layout, a FrameLayout root holding an empty-state view, a back
 * image and an XesSecurityWebView. inflate hands the new tree to bind, which requires all three
 * children and throws naming the first one that is missing.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.web.XesSecurityWebView;

public final class CommonKtxDialogNpsHalfWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XesSecurityWebView webView;

  /**
   * Reached only from bind, after all three children have been found.
   */
  private CommonKtxDialogNpsHalfWindowBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivBack, @NonNull XesSecurityWebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxDialogNpsHalfWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogNpsHalfWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's layout params; when attachToParent is true, addView attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_ktx_dialog_nps_half_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxDialogNpsHalfWindowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the exception can name it.
    int id;
    missingId: {
      // Lookups run emptyView, iv_back, webView; with emptyView present but iv_back absent, the
      // exception names R.id.iv_back without checking webView.
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.webView;
      XesSecurityWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root stops being a FrameLayout.
      return new CommonKtxDialogNpsHalfWindowBinding((FrameLayout) rootView, emptyView, ivBack,
          webView);
    }
    // id names the last lookup attempted, one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

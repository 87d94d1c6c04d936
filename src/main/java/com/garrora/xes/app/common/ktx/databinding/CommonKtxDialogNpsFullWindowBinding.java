/*
 * Binds the full-window nps dialog layout. Its ConstraintLayout root holds an empty-state view, a
 * back image, a toolBar LinearLayout, a separate toolbar line view and an XesSecurityWebView. bind
 * resolves these five children in that order and only then builds the binding, so a caller gets
 * either every reference or an exception. It differs from the half-window binding by the toolbar
 * pair and by its root type.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.web.XesSecurityWebView;

public final class CommonKtxDialogNpsFullWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View toolbarLine;

  @NonNull
  public final XesSecurityWebView webView;

  private CommonKtxDialogNpsFullWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivBack, @NonNull LinearLayout toolBar,
      @NonNull View toolbarLine, @NonNull XesSecurityWebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.toolBar = toolBar;
    this.toolbarLine = toolbarLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxDialogNpsFullWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogNpsFullWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's layout params; attaching is done separately through addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_ktx_dialog_nps_full_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxDialogNpsFullWindowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the exception can name it.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing child wins; for example, if emptyView and
      // iv_back exist but toolBar does not, the exception names R.id.toolBar even when webView is
      // also absent.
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

      // toolBar and toolbar_line are different ids, and both must exist for bind to succeed.
      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.webView;
      XesSecurityWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException before any binding is returned if
      // the root type changes.
      return new CommonKtxDialogNpsFullWindowBinding((ConstraintLayout) rootView, emptyView, ivBack,
          toolBar, toolbarLine, webView);
    }
    // id holds whichever of the five ids was tried last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

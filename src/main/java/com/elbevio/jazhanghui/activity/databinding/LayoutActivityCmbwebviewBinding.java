/*
 * Binds the CMB web view screen layout, a LinearLayout holding one XesSecurityWebView, to typed
 * fields. inflate creates the layout and passes its root to bind, which finds the web view by id
 * and either returns the binding or throws naming the webview id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.web.XesSecurityWebView;
import com.elbevio.jazhanghui.activity.R;

public final class LayoutActivityCmbwebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XesSecurityWebView webview;

  private LayoutActivityCmbwebviewBinding(@NonNull LinearLayout rootView,
      @NonNull XesSecurityWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityCmbwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityCmbwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false applies the parent's layout params without adding the
    // view; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_activity_cmbwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityCmbwebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one view is required, so a break here always means the webview id was not found below
    // the root, or that the view found under it is not an XesSecurityWebView, which throws a
    // ClassCastException instead.
    missingId: {
      id = R.id.webview;
      XesSecurityWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new LayoutActivityCmbwebviewBinding((LinearLayout) rootView, webview);
    }
    // The message then reads Missing required view with ID: followed by the full resource name
    // ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the online_xolsc_business_network_bad_soulution_dialog_pad layout: a close ImageView, a
 * title TextView, a ScrollView, and a WebView from the com.tencent.smtt.sdk package rather than
 * android.webkit. The inflate overloads pass the inflated root to bind, which checks each child in
 * order and throws naming the first one absent.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.tencent.smtt.sdk.WebView;

public final class OnlineXolscBusinessNetworkBadSoulutionDialogPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ScrollView contentView;

  /**
   * Refers to the same object as rootView, so getRoot() and popRootView can be used
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout popRootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, so the view with ID webView must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private OnlineXolscBusinessNetworkBadSoulutionDialogPadBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull ScrollView contentView, @NonNull ConstraintLayout popRootView,
      @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.contentView = contentView;
    this.popRootView = popRootView;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessNetworkBadSoulutionDialogPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessNetworkBadSoulutionDialogPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachRoot true the inflater would return the parent rather than the layout's root.
    // Attaching is therefore done separately, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.online_xolsc_business_network_bad_soulution_dialog_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessNetworkBadSoulutionDialogPadBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // popRootView is not looked up because it is the root itself. It cannot be missing, and id
      // keeps its last value, contentView, until title is tried.
      ConstraintLayout popRootView = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new OnlineXolscBusinessNetworkBadSoulutionDialogPadBinding((ConstraintLayout) rootView,
          closeImg, contentView, popRootView, title, webView);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable name of the
    // form package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

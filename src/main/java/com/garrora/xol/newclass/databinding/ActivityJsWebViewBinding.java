/*
 * Wraps the activity_js_web_view layout as a ViewBinding that holds typed references to one button
 * and three web views, so callers look each view up only once. Both inflate methods create the
 * view tree and pass it to bind, and bind can also be called directly on a tree that is already
 * inflated. The references are fixed when the object is built and stay tied to that one view tree.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.interact.coursegame.webview.GameWebView;
import com.garrora.xol.newclass.newclassroom.feedback.widget.FeedbackWebView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityJsWebViewBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the root to ConstraintLayout, so a layout with any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final GameWebView gameWebView;

  @NonNull
  public final WebView sourceWebView;

  @NonNull
  public final FeedbackWebView webView;

  /**
   * Private, so the only way to get an instance is through bind, after all four lookups have
   * succeeded.
   */
  private ActivityJsWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull GameWebView gameWebView, @NonNull WebView sourceWebView,
      @NonNull FeedbackWebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.gameWebView = gameWebView;
    this.sourceWebView = sourceWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false makes inflate return
    // the layout's own root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_js_web_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.game_webView;
      GameWebView gameWebView = rootView.findViewById(id);
      if (gameWebView == null) {
        break missingId;
      }

      id = R.id.source_webView;
      WebView sourceWebView = rootView.findViewById(id);
      if (sourceWebView == null) {
        break missingId;
      }

      id = R.id.webView;
      FeedbackWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; if source_webView were absent, the break
      // would skip this return with id still set to R.id.source_webView.
      return new ActivityJsWebViewBinding((ConstraintLayout) rootView, button, gameWebView,
          sourceWebView, webView);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

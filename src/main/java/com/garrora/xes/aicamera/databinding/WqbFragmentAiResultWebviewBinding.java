/*
 * Binds the result layout: a RelativeLayout root holding a MultipleStatusLayout, a plain View, a
 * LinearLayout, a Lottie animation and an XesSecurityWebView. inflate creates the layout without
 * attaching it, adds it to the parent only when asked, and passes the new root to bind. bind
 * resolves all five children by ID, in the order the fields are declared, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.aicamera.R;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.web.XesSecurityWebView;

public final class WqbFragmentAiResultWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named after the ID ActivityWebView_MultipleStatusLayout, so it starts with a capital letter,
   * unlike the other fields.
   */
  @NonNull
  public final MultipleStatusLayout ActivityWebViewMultipleStatusLayout;

  /**
   * Declared as plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View headLineBottom;

  @NonNull
  public final LinearLayout llStartLoading;

  @NonNull
  public final LottieAnimationView lottieStart;

  @NonNull
  public final XesSecurityWebView webView;

  private WqbFragmentAiResultWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MultipleStatusLayout ActivityWebViewMultipleStatusLayout,
      @NonNull View headLineBottom, @NonNull LinearLayout llStartLoading,
      @NonNull LottieAnimationView lottieStart, @NonNull XesSecurityWebView webView) {
    this.rootView = rootView;
    this.ActivityWebViewMultipleStatusLayout = ActivityWebViewMultipleStatusLayout;
    this.headLineBottom = headLineBottom;
    this.llStartLoading = llStartLoading;
    this.lottieStart = lottieStart;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WqbFragmentAiResultWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached binding; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WqbFragmentAiResultWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.wqb_fragment_ai_result_webview, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WqbFragmentAiResultWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id left on that view's ID.
    missingId: {
      id = R.id.ActivityWebView_MultipleStatusLayout;
      MultipleStatusLayout ActivityWebViewMultipleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (ActivityWebViewMultipleStatusLayout == null) {
        break missingId;
      }

      id = R.id.headLineBottom;
      View headLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (headLineBottom == null) {
        break missingId;
      }

      id = R.id.ll_start_loading;
      LinearLayout llStartLoading = ViewBindings.findChildViewById(rootView, id);
      if (llStartLoading == null) {
        break missingId;
      }

      id = R.id.lottie_start;
      LottieAnimationView lottieStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieStart == null) {
        break missingId;
      }

      // Looked up last, so a layout missing only the web view reports webView after the other four
      // succeed.
      id = R.id.webView;
      XesSecurityWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new WqbFragmentAiResultWebviewBinding((RelativeLayout) rootView,
          ActivityWebViewMultipleStatusLayout, headLineBottom, llStartLoading, lottieStart, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

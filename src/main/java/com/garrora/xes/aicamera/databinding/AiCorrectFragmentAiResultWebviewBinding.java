/*
 * Binds the ai_correct_fragment_ai_result_webview layout, whose root is a RelativeLayout, to five
 * required children: a MultipleStatusLayout, a plain View, a loading container with its Lottie
 * animation, and an XesSecurityWebView. bind resolves each child by id in order and builds the
 * holder only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class AiCorrectFragmentAiResultWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultipleStatusLayout ActivityWebViewMultipleStatusLayout;

  @NonNull
  public final View headLineBottom;

  @NonNull
  public final LinearLayout llStartLoading;

  @NonNull
  public final LottieAnimationView lottieStart;

  @NonNull
  public final XesSecurityWebView webView;

  private AiCorrectFragmentAiResultWebviewBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns RelativeLayout rather than ConstraintLayout because this layout's root is a
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCorrectFragmentAiResultWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCorrectFragmentAiResultWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the binding on the layout root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ai_correct_fragment_ai_result_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCorrectFragmentAiResultWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run top to bottom; the first null breaks out with id still holding that
    // view's id.
    missingId: {
      id = R.id.ActivityWebView_MultipleStatusLayout;
      MultipleStatusLayout ActivityWebViewMultipleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (ActivityWebViewMultipleStatusLayout == null) {
        break missingId;
      }

      id = R.id.headLineBottom;
      // headLineBottom is typed as View, so a view of any type carrying this id passes.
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

      id = R.id.webView;
      XesSecurityWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout, matching
      // getRoot's return type.
      return new AiCorrectFragmentAiResultWebviewBinding((RelativeLayout) rootView,
          ActivityWebViewMultipleStatusLayout, headLineBottom, llStartLoading, lottieStart, webView);
    }
    // The numeric id is resolved to its resource name, so a missing webView yields a message
    // ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

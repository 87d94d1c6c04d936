/*
 * Completes a pending SSL error once AntiHijackingUtil's domain check finishes. On success the
 * load proceeds despite the certificate error. On failure the load is cancelled and a LoadMessage
 * is posted to the view model, carrying the error URL, the SSL primary error code and the text
 * onReceivedSslError.
 */
package com.tormetra.lele.courseware.components.webview.api;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.webview.AntiHijackingUtil;

import java.util.Objects;

class SslVerifyCallbackImpl implements AntiHijackingUtil.SslVerifyCallback {
    final CourseWareWebViewClient  client;
    final SslErrorHandler          handler;
    final WebView                  view;
    final SslError                 error;

    SslVerifyCallbackImpl(final CourseWareWebViewClient  client, final SslErrorHandler handler,
                          final WebView view, final SslError error) {
        this.client   = client;
        this.handler  = handler;
        this.view     = view;
        this.error    = error;
    }

    @Override
    public void onSuccess() {
        handler.proceed();
    }

    @Override
    public void onError(Exception e) {
        // Cancel runs before the view-model lookup, so the request is settled even if that lookup
        // throws.
        handler.cancel();
        SmallClassCourseWareViewModel viewModel = ViewModelProviders.of((FragmentActivity) Objects.requireNonNull(view.getContext())).get(SmallClassCourseWareViewModel.class);
        viewModel.mccLoadErrorEvent.postValue(
                new CourseWareWebView.LoadMessage(error.getUrl(), error.getPrimaryError(), "onReceivedSslError"));
    }
}

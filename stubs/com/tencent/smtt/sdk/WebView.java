// Stand-in for com.tencent.smtt.sdk.WebView (Tencent X5 browser core, not served on Maven Central). The X5 core is a
// downloaded browser that is not here; this WebView is built on the system android.webkit.WebView it holds as its one
// child: loading, history, settings, JavaScript and the clients' callbacks are the system WebView's, handed on in the
// X5 types the app's code uses.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

public class WebView extends FrameLayout {

    /** The system WebView, with its scroll ranges open to the stand-in. */
    static class SystemWebView extends android.webkit.WebView {
        SystemWebView(Context context) {
            super(context);
        }

        int verticalScrollRange() {
            return computeVerticalScrollRange();
        }

        int horizontalScrollRange() {
            return computeHorizontalScrollRange();
        }
    }

    private static String dataDirectorySuffix;

    /**
     * The suffix of the X5 core's data directory for this process. No X5 core runs here, so it only names the
     * directory the core would use; the system WebView's own suffix is set through android.webkit.WebView.
     */
    public static void setDataDirectorySuffix(String suffix) {
        dataDirectorySuffix = suffix;
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public static String getDataDirectorySuffix() {
        return dataDirectorySuffix;
    }

    private final SystemWebView system;
    private final WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        system = new SystemWebView(context);
        addView(system, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(system.getSettings());
        system.setWebViewClient(new ClientAdapter());
        system.setWebChromeClient(new ChromeAdapter());
    }

    /** The system WebView this one is built on. */
    public android.webkit.WebView getSystemWebView() {
        return system;
    }

    /**
     * This always gives the system WebView, where the real class gives the view of the browser
     * core it has loaded.
     */
    public View getView() {
        return system;
    }

    /** X5's own extension interface: absent, since no X5 core runs here. */
    public com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    /** The page's content width, in the view's pixels (the system WebView's horizontal scroll range). */
    public int getContentWidth() {
        return computeHorizontalScrollRange();
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setDownloadListener(DownloadListener listener) {
        system.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public void loadUrl(String url) {
        system.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        system.loadUrl(url, additionalHttpHeaders);
    }

    public void postUrl(String url, byte[] postData) {
        system.postUrl(url, postData);
    }

    public void loadData(String data, String mimeType, String encoding) {
        system.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        system.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        system.evaluateJavascript(script, resultCallback);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        system.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        system.removeJavascriptInterface(name);
    }

    public String getUrl() {
        return system.getUrl();
    }

    public String getOriginalUrl() {
        return system.getOriginalUrl();
    }

    public String getTitle() {
        return system.getTitle();
    }

    public int getProgress() {
        return system.getProgress();
    }

    public int getContentHeight() {
        return system.getContentHeight();
    }

    public void reload() {
        system.reload();
    }

    /** The X5 core's callback client: the system WebView takes none, so it is only kept. */
    public void setWebViewCallbackClient(WebViewCallbackClient client) {
        callbackClient = client;
    }

    private WebViewCallbackClient callbackClient;

    /** Whether the page shows its horizontal scroll bar (the system WebView's). */
    public boolean getHorizontalScrollBarEnabled() {
        return system.isHorizontalScrollBarEnabled();
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        super.setHorizontalScrollBarEnabled(enabled);
        if (system != null) {
            system.setHorizontalScrollBarEnabled(enabled);
        }
    }

    /** Whether the page shows its vertical scroll bar (the system WebView's). */
    public boolean getVerticalScrollBarEnabled() {
        return system.isVerticalScrollBarEnabled();
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        if (system != null) {
            system.setVerticalScrollBarEnabled(enabled);
        }
    }

    public void stopLoading() {
        system.stopLoading();
    }

    public boolean canGoBack() {
        return system.canGoBack();
    }

    public void goBack() {
        system.goBack();
    }

    public boolean canGoForward() {
        return system.canGoForward();
    }

    public void goForward() {
        system.goForward();
    }

    public void goBackOrForward(int steps) {
        system.goBackOrForward(steps);
    }

    public boolean canGoBackOrForward(int steps) {
        return system.canGoBackOrForward(steps);
    }

    public WebBackForwardList copyBackForwardList() {
        return new WebBackForwardList(system.copyBackForwardList());
    }

    public void clearCache(boolean includeDiskFiles) {
        system.clearCache(includeDiskFiles);
    }

    public void clearHistory() {
        system.clearHistory();
    }

    public void clearFormData() {
        system.clearFormData();
    }

    /** Frees what the system WebView keeps in memory (its RAM cache). */
    public void freeMemory() {
        system.clearCache(false);
    }

    public void setInitialScale(int scaleInPercent) {
        system.setInitialScale(scaleInPercent);
    }

    public void onResume() {
        system.onResume();
    }

    public void onPause() {
        system.onPause();
    }

    public void pauseTimers() {
        system.pauseTimers();
    }

    public void resumeTimers() {
        system.resumeTimers();
    }

    public void clearSslPreferences() {
        system.clearSslPreferences();
    }

    public void destroy() {
        removeView(system);
        system.destroy();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        system.setBackgroundColor(color);
    }

    @Override
    public int computeVerticalScrollRange() {
        return system.verticalScrollRange();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return system.horizontalScrollRange();
    }

    // ---- system callbacks handed on in the X5 types ----

    static WebResourceRequest request(android.webkit.WebResourceRequest request) {
        if (request == null) {
            return null;
        }
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

            @Override
            public boolean isRedirect() {
                return request.isRedirect();
            }

            @Override
            public boolean hasGesture() {
                return request.hasGesture();
            }

            @Override
            public String getMethod() {
                return request.getMethod();
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return request.getRequestHeaders();
            }
        };
    }

    static android.webkit.WebResourceResponse response(WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        // Only the mime type, encoding, data and headers carry over. The status code and reason
        // phrase that the app set on the X5 response are dropped, so an intercepted reply does not
        // serve them as it would with the real core.
        android.webkit.WebResourceResponse system = new android.webkit.WebResourceResponse(
                response.getMimeType(), response.getEncoding(), response.getData());
        if (response.getResponseHeaders() != null) {
            system.setResponseHeaders(response.getResponseHeaders());
        }
        return system;
    }

    static WebResourceResponse response(android.webkit.WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(),
                response.getReasonPhrase(), response.getResponseHeaders(), response.getData());
    }

    /**
     * Only the system callbacks overridden here reach the X5 client. The others, such as HTTP auth
     * or form resubmission requests, keep the system WebViewClient's defaults (cancel the auth,
     * don't resend the form). The real core would pass these to the X5 client instead.
     */
    private class ClientAdapter extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return webViewClient != null && webViewClient.shouldOverrideUrlLoading(WebView.this, request(request));
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return webViewClient != null && webViewClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            if (webViewClient != null) {
                webViewClient.onPageStarted(WebView.this, url, favicon);
            }
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            if (webViewClient != null) {
                webViewClient.onPageFinished(WebView.this, url);
            }
        }

        @Override
        public void onLoadResource(android.webkit.WebView view, String url) {
            if (webViewClient != null) {
                webViewClient.onLoadResource(WebView.this, url);
            }
        }

        @Override
        public void onPageCommitVisible(android.webkit.WebView view, String url) {
            if (webViewClient != null) {
                webViewClient.onPageCommitVisible(WebView.this, url);
            }
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                    android.webkit.WebResourceError error) {
            if (webViewClient != null) {
                webViewClient.onReceivedError(WebView.this, request(request), new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return error.getErrorCode();
                    }

                    @Override
                    public CharSequence getDescription() {
                        return error.getDescription();
                    }
                });
            }
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        android.webkit.WebResourceResponse errorResponse) {
            if (webViewClient != null) {
                webViewClient.onReceivedHttpError(WebView.this, request(request), response(errorResponse));
            }
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler,
                                       android.net.http.SslError error) {
            if (webViewClient == null) {
                handler.cancel();
                return;
            }
            webViewClient.onReceivedSslError(WebView.this, new SslErrorHandler() {
                @Override
                public void proceed() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, new SslError() {
                @Override
                public SslCertificate getCertificate() {
                    return error.getCertificate();
                }

                @Override
                public int getPrimaryError() {
                    return error.getPrimaryError();
                }

                @Override
                public String getUrl() {
                    return error.getUrl();
                }

                @Override
                public boolean hasError(int e) {
                    return error.hasError(e);
                }

                @Override
                public String toString() {
                    return error.toString();
                }
            });
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                        android.webkit.WebResourceRequest request) {
            return webViewClient == null ? null
                    : response(webViewClient.shouldInterceptRequest(WebView.this, request(request)));
        }

        @Override
        public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
            if (webViewClient != null) {
                webViewClient.onScaleChanged(WebView.this, oldScale, newScale);
            }
        }

        @Override
        public void onReceivedLoginRequest(android.webkit.WebView view, String realm, String account, String args) {
            if (webViewClient != null) {
                webViewClient.onReceivedLoginRequest(WebView.this, realm, account, args);
            }
        }

        @Override
        public boolean onRenderProcessGone(android.webkit.WebView view, android.webkit.RenderProcessGoneDetail detail) {
            return webViewClient != null && webViewClient.onRenderProcessGone(WebView.this,
                    new WebViewClient.RenderProcessGoneDetail() {
                        @Override
                        public boolean didCrash() {
                            return detail.didCrash();
                        }

                        @Override
                        public int rendererPriorityAtExit() {
                            return detail.rendererPriorityAtExit();
                        }
                    });
        }

        @Override
        public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
            if (webViewClient != null) {
                webViewClient.doUpdateVisitedHistory(WebView.this, url, isReload);
            }
        }
    }

    /**
     * Only the callbacks overridden here reach the X5 chrome client. JavaScript prompt and
     * before-unload dialogs are not handed on, so the system WebView shows its own dialogs for
     * them. The real core would ask the X5 client first.
     */
    private class ChromeAdapter extends android.webkit.WebChromeClient {
        @Override
        public android.graphics.Bitmap getDefaultVideoPoster() {
            return webChromeClient != null ? webChromeClient.getDefaultVideoPoster() : null;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            if (webChromeClient != null) {
                webChromeClient.onProgressChanged(WebView.this, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            if (webChromeClient != null) {
                webChromeClient.onReceivedTitle(WebView.this, title);
            }
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback,
                                         FileChooserParams params) {
            if (webChromeClient == null) {
                return false;
            }
            return webChromeClient.onShowFileChooser(WebView.this, callback::onReceiveValue,
                    new WebChromeClient.FileChooserParams() {
                        @Override
                        public int getMode() {
                            return params.getMode();
                        }

                        @Override
                        public String[] getAcceptTypes() {
                            return params.getAcceptTypes();
                        }

                        @Override
                        public boolean isCaptureEnabled() {
                            return params.isCaptureEnabled();
                        }

                        @Override
                        public CharSequence getTitle() {
                            return params.getTitle();
                        }

                        @Override
                        public String getFilenameHint() {
                            return params.getFilenameHint();
                        }

                        @Override
                        public android.content.Intent createIntent() {
                            return params.createIntent();
                        }
                    });
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (webChromeClient != null) {
                webChromeClient.onShowCustomView(view, callback::onCustomViewHidden);
            }
        }

        @Override
        public void onHideCustomView() {
            if (webChromeClient != null) {
                webChromeClient.onHideCustomView();
            }
        }

        @Override
        public void onPermissionRequest(android.webkit.PermissionRequest request) {
            if (webChromeClient == null) {
                request.deny();
                return;
            }
            webChromeClient.onPermissionRequest(new PermissionRequest() {
                @Override
                public Uri getOrigin() {
                    return request.getOrigin();
                }

                @Override
                public String[] getResources() {
                    return request.getResources();
                }

                @Override
                public void grant(String[] resources) {
                    request.grant(resources);
                }

                @Override
                public void deny() {
                    request.deny();
                }
            });
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage message) {
            return webChromeClient != null && webChromeClient.onConsoleMessage(new ConsoleMessage() {
                @Override
                public String message() {
                    return message.message();
                }

                @Override
                public String sourceId() {
                    return message.sourceId();
                }

                @Override
                public int lineNumber() {
                    return message.lineNumber();
                }
            });
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return webChromeClient != null && webChromeClient.onJsAlert(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return webChromeClient != null && webChromeClient.onJsConfirm(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture,
                                      android.os.Message resultMsg) {
            return webChromeClient != null && webChromeClient.onCreateWindow(WebView.this, isDialog, isUserGesture, resultMsg);
        }

        private JsResult jsResult(android.webkit.JsResult result) {
            return new JsResult() {
                @Override
                public void confirm() {
                    result.confirm();
                }

                @Override
                public void cancel() {
                    result.cancel();
                }
            };
        }
    }
}

/*
 * Web client for XesSecurityWebView that turns X5 navigation, error, page-lifecycle, zoom and
 * render-crash events into calls on the owning view's mCallback or on its scheme helpers. Each URL
 * load passes through shouldOverrideUrlLoading, which checks a chain of prefixes in a fixed order
 * and consumes any matched link instead of letting the page load it. Render-process crashes go
 * through WebViewRenderCrashAspect first, and a closure carrying the call's arguments lets the
 * aspect reach onRenderProcessGoneBody. Every forward to the callback is skipped when mCallback is
 * null.
 */
package com.garrora.xes.app.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.garrora.saas.webbusiness.aspect.WebViewRenderCrashAspect;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.utils.WebViewInterceptUtil;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XesSecurityWebView$3 extends BridgeWebViewClient {

                /**
                 * Describes onRenderProcessGone's execution once per class load; every crash call
                 * reuses it to build its join point.
                 */
                private static final JoinPoint.StaticPart RENDER_PROCESS_GONE_PART;

                static {
                    Factory factory = new Factory("XesSecurityWebView.java", XesSecurityWebView$3.class);
                    RENDER_PROCESS_GONE_PART = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onRenderProcessGone", "com.garrora.xes.app.web.XesSecurityWebView$3",
                                    "com.tencent.smtt.sdk.WebView:com.tencent.smtt.sdk.WebViewClient$RenderProcessGoneDetail",
                                    "view:detail", "", "boolean"), 364);
                }

                /**
                 * Owning view; its mCallback is read on each event rather than cached, so a
                 * callback set after construction is still used.
                 */
                final XesSecurityWebView xesWebView;

                XesSecurityWebView$3(XesSecurityWebView xesSecurityWebView, BridgeWebView bridgeWebView) {
                    // generateBridgeWebViewClient passes the same view as both arguments, so the
                    // superclass bridge view and xesWebView are one object.
                    super(bridgeWebView);
                    xesWebView = xesSecurityWebView;
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    // Only the superclass handling runs here; per-resource errors do not reach
                    // mCallback.
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                }

                @Override
                public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    //只有主框架的 SSL 错误才显示缺省页
                    if (xesWebView.mCallback != null) {
                        // currentMainUrl comes from the superclass; when empty it is filled from
                        // the view's current URL, and the string concatenation turns a null URL
                        // into the text "null".
                        if (TextUtils.isEmpty(currentMainUrl)) {
                            currentMainUrl = webView.getUrl() + "";
                        }
                        boolean isMainError = sslError.getUrl() != null && (sslError.getUrl().equals(currentMainUrl) || sslError.getUrl().contains(currentMainUrl));
                        if (isMainError) {
                            xesWebView.mCallback.onSslError();
                            LogUtil.d("[WebView]", "WebViewSSL-> onReceivedSslError  主框架错误 显示缺省页");
                        } else {
                            LogUtil.d("[WebView]", "WebViewSSL-> onReceivedSslError  不是主框架错误 不显示缺省页");
                        }
                    }
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    // This overload forwards only the error code; description and failing URL are
                    // dropped.
                    if (xesWebView.mCallback != null) {
                        xesWebView.mCallback.onReceivedError(errorCode);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    LogUtil.d("[WebView]", "shouldOverrideUrlLoading->" + url);
                    // Runs before every scheme check, so an intercepted URL is blocked and a tip
                    // dialog of type 0 is shown even if it also matches a scheme below.
                    if (WebViewInterceptUtil.isInterceptURL(xesWebView.getContext(), url)) {
                        if (xesWebView.mCallback != null) {
                            xesWebView.mCallback.onShowTipsDialog(0, "当前链接是" + url + "http协议，不允许加载", url);
                        }
                        return true;
                    }

                    if (!TextUtils.isEmpty(url) && url.startsWith(XesSecurityWebView.SCHEME_PREFIX)) {
                        // Swaps the whole web prefix for the current app scheme prefix plus //,
                        // keeping the rest of the URL; the prefix depends on the SaaS setting read
                        // in initDefaultConfig.
                        String schemeUrl = url.replace(XesSecurityWebView.SCHEME_PREFIX, XesSecurityWebView.TAL_XES_SCHEME_PREFIX + "//");
                        xesWebView.startScheme(schemeUrl);
                        return true;
                    }

                    else if (!TextUtils.isEmpty(url) && url.startsWith(XesSecurityWebView.PHONE_SCHEME_PREFIX)) {
                        // 拨打电话
                        xesWebView.toDial(url);
                        return true;
                    } else if ("native://toSearchClass".equals(url)) {
                        String schemeUrl = XesSecurityWebView.TAL_XES_SCHEME_PREFIX + "//xes/app/SelectCourseListActivity";
                        xesWebView.startScheme(schemeUrl);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.startsWith(XesSecurityWebView.TAL_XES_SCHEME_PREFIX)) {
                        xesWebView.startScheme(url);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.startsWith(XesSecurityWebView.ALIPAY_SCHEME_PREFIX)) {
                        xesWebView.startScheme(url);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && (url.startsWith(XesSecurityWebView.WEIXIN_SCHEME_PREFIX) || url.startsWith(XesSecurityWebView.WEIXIN_ULAPI_SCHEME_PREFIX) || url.startsWith(XesSecurityWebView.WECHAT_SCHEME_PREFIX))) {
                        // With the switch on, the link is consumed and only a type 1 tip dialog is
                        // offered, so nothing opens without the callback; with it off, the link
                        // opens at once.
                        if (PreferenceUtil.getBoolTrue("OPEN_WECHATTIP_SWITCH")) {
                            if (xesWebView.mCallback != null) {
                                //tipsType 为1表示微信
                                xesWebView.mCallback.onShowTipsDialog(1, "确定要打开微信吗", url);
                            }
                            return true;
                        } else {
                            xesWebView.startScheme(url);
                            return true;
                        }
                    } else if (!TextUtils.isEmpty(url) && url.startsWith(XesSecurityWebView.QQ_SCHEME_PREFIX)) {
                        xesWebView.startScheme(url);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.startsWith(XesSecurityWebView.BAIDU_WP_SCHEME_PREFIX)) {
                        xesWebView.startScheme(url);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.startsWith(XesSecurityWebView.BAIDU_BOX_APP_SCHEME_PREFIX)) {
                        // Matched links of this scheme are consumed without opening anything.
                        return true;
                    } else {
                        // Uri.parse does not validate, so any leftover string reaches this scheme
                        // check; only the openblank scheme is handled here, and everything else
                        // goes to the superclass.
                        Uri uri = Uri.parse(url);
                        if ("openblank".equals(uri.getScheme())) {
                            xesWebView.interceptUrl(uri);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    if (xesWebView.mCallback != null) {
                        // isSecondPage fires only for pages whose URL starts with http and that
                        // have back history, and always before onPageFinished.
                        if ((s.startsWith("http") || s.startsWith("https")) && webView.canGoBack()) {
                            xesWebView.mCallback.isSecondPage();
                        }
                        xesWebView.mCallback.onPageFinished();
                    }
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);

                    if (xesWebView.mCallback != null) {
                        xesWebView.mCallback.onPageStart();
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                    return super.shouldInterceptRequest(webView, s);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }

                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    if ((newScale - oldScale) > 7) {//放大幅度超过 7 时按比例重设初始缩放
                        // Example: a scale going from 1.0 to 9.0 differs by 8, so the initial
                        // scale becomes (int)(1.0 / 9.0 * 100) = 11; smaller jumps and any
                        // zoom-out leave it alone.
                        int temp = (int) (oldScale / newScale * 100);
                        view.setInitialScale(temp);
                    }
                }

                /**
                 * Handling body for a render-process crash, called from the closure's run with the
                 * arguments stored by onRenderProcessGone.
                 */
                static final boolean onRenderProcessGoneBody(XesSecurityWebView$3 client, WebView view,
                        WebViewClient.RenderProcessGoneDetail detail, JoinPoint point) {
                    if (client.xesWebView.mCallback != null) {
                        //这里只是逻辑代码的回写，具体实现在外面。
                        client.xesWebView.mCallback.onRenderProcessGone(view, detail);
                    }
                    // Returns true whether or not a callback is set, so the crash is reported as
                    // handled.
                    return true;
                }

                @Override
                public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                    // 经 WebViewRenderCrashAspect 切面包装后再执行原逻辑
                    JoinPoint point = Factory.makeJP(RENDER_PROCESS_GONE_PART, this, this, view, detail);
                    // The aspect is the singleton from aspectOf; the join point built above
                    // describes this call, with this object as both this and target.
                    WebViewRenderCrashAspect aspect = WebViewRenderCrashAspect.aspectOf();
                    // Array order must match the casts in the closure's run: client, view, detail,
                    // join point.
                    Object[] state = {this, view, detail, point};
                    // The result comes from the aspect's around method, which receives the closure
                    // linked to the join point plus view and detail.
                    return aspect.aroundOnRenderProcessGoneX5(new XesSecurityWebView$3$RenderProcessGoneClosure(state)
                            .linkClosureAndJoinPoint(69648), view, detail);
                }
            }

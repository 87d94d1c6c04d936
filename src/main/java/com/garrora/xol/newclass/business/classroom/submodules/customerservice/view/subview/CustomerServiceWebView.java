/*
 * Configures a bridge web view for the customer-service page: all three constructors run the same
 * setup, which turns caching off, appends a suffix to the user agent, enables DOM storage and
 * image loading, and lets scripts open windows.
 */
package com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.subview;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

public class CustomerServiceWebView extends BridgeWebView {
    public CustomerServiceWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomerServiceWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CustomerServiceWebView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        WebSettings webSetting = getSettings();
        // No cache means each load goes to the network, matching the cache clearing the fragment
        // does before every load.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        String userAgentString = webSetting.getUserAgentString();
        // The suffix is appended to the default agent, so pages receive the default string
        // followed by it.
        webSetting.setUserAgentString(userAgentString + "; &Mobile&android");

        // 开启 DOM storage API 功能
        getSettings().setDomStorageEnabled(true);
        //允许加载网络图片
        getSettings().setBlockNetworkImage(false);
        //设置是否可以打开died窗口
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setLoadsImagesAutomatically(true);         //开启加载图片支持
    }
}

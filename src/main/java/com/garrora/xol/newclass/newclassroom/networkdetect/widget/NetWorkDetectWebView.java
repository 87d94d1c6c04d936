/*
 * Configures a bridge-enabled web view for the network check page and connects its detect-result
 * route to a listener held here. Every constructor runs initView, which sets a screen-height
 * minimum, disables caching and tags the user agent. It then registers a NetWorkDetectHandler,
 * which reads this view's listener whenever the page reports.
 */
package com.garrora.xol.newclass.newclassroom.networkdetect.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.utility.DensityUtil;

public class NetWorkDetectWebView extends BridgeWebView {

    public NetWorkDetectWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NetWorkDetectWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public NetWorkDetectWebView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));
        // 不使用缓存
        getSettings().setCacheMode(2);
        String mUserAgent = getSettings().getUserAgentString();
        // Appends a marker to the existing user agent: a user agent X becomes "X; android".
        String ua = mUserAgent + "; android";
        getSettings().setUserAgentString(ua);
        getSettings().setDomStorageEnabled(true);
        getSettings().setBlockNetworkImage(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setLoadsImagesAutomatically(true);
        registerNetWorkDetectHandler(NetWorkDetectHandler.detectResult);
    }

    private void registerNetWorkDetectHandler(String string){
        // The handler keeps this view and its route, so results go to whatever listener is set at
        // the moment the page reports.
        this.registerHandler(string, new NetWorkDetectHandler(string,this));
    }

    /**
     * While null, page results are dropped by NetWorkDetectHandler.
     */
    private NetWorkDetectActionListener mNetWorkDetectActionListener;


    //设置callback
    public void setNetWorkDetectActionListener(NetWorkDetectActionListener netWorkDetectActionListener) {
        mNetWorkDetectActionListener = netWorkDetectActionListener;
    }

    public NetWorkDetectActionListener getNetWorkDetectActionListener() {
        return mNetWorkDetectActionListener;
    }


    public interface NetWorkDetectActionListener{
        void onNetWorkDetectedSuccess(String data);
    }
}

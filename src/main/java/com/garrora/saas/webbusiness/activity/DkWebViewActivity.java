/*
 * Web page activity with its own layout that disables back and shows the X5 custom view in place
 * of the web view. While the custom view is up, it sits in the web view container and the web view
 * is hidden; hiding restores the page. On phones it switches to landscape while the custom view
 * shows and back to portrait on hide. mCustomView and mCustomViewCallback are shared state, set in
 * showCustomView and cleared in hideCustomView.
 */
package com.garrora.saas.webbusiness.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.webbusiness.R;
import com.garrora.saas.webbusiness.base.BusinessWebViewActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/**
 * Describe: 有内容容器的
 */
public class DkWebViewActivity extends BusinessWebViewActivity {

    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    @Override
    protected int getLayout() {
        return R.layout.web_business_activity_dk_webview;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        disableBack();
    }

    @Override
    public void showCustomView(View v, IX5WebChromeClient.CustomViewCallback cb) {
        super.showCustomView(v, cb);
        // If a custom view is already shown, it is torn down through hideCustomView first, which
        // also notifies its callback.
        boolean replaced = mCustomView != null;
        if (replaced) {
            hideCustomView();
        }
        // The view must be detached from its current parent, or addView would throw
        // IllegalStateException.
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v.getParent();
            viewGroup.removeView(v);
        }
        mCustomView = v;
        mCustomViewCallback = cb;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        llWebViewContainer.addView(mCustomView, params);
        // GONE rather than INVISIBLE so the web view takes no space beside the full-size custom
        // view.
        mWebView.setVisibility(View.GONE);

        if (CoreBusiness.isPhone()) {
            // Configuration orientation 1 is portrait. Request 0 is SCREEN_ORIENTATION_LANDSCAPE.
            // After a replacement the configuration may still report landscape while portrait is requested.
            if (replaced || getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public void hideCustomView() {
        super.hideCustomView();
        //仅在存在全屏自定义视图时移除并恢复网页
        if (mCustomView != null) {
            llWebViewContainer.removeView(mCustomView);
            mCustomView = null;
            if (mCustomViewCallback != null) {
                // Tells the X5 client the custom view is gone; the callback is used once, then
                // dropped.
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }
            mWebView.setVisibility(View.VISIBLE);
        }

        if (CoreBusiness.isPhone()) {
            // During a replacement this requests portrait, which is why showCustomView re-requests
            // landscape whenever replaced is true.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}

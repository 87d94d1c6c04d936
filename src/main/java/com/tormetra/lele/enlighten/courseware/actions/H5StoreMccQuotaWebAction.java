/*
 * Caches the MCC quota data the page sends by handing the whole message body to the shared cache
 * manager singleton. No field is read here, and no reply is sent.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.courseware.biz.EnlightenMccQuotaCacheMgr;

import org.json.JSONObject;

/**
 * 缓存MCC数据
 */
@FeAction(name = "storeMccQuota")
public class H5StoreMccQuotaWebAction extends BizWebAction {

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack callback) {
        EnlightenMccQuotaCacheMgr.getInstance().cacheMccQuotaData(jsonObject);
    }
}

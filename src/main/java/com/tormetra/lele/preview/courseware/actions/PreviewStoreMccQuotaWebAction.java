/*
 * Hands the param object of a "storeMccQuota" message to the PreviewMccQuotaCacheMgr singleton for
 * caching. There is no validation, logging or reply.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.courseware.biz.PreviewMccQuotaCacheMgr;

import org.json.JSONObject;

@FeAction(name = "storeMccQuota")
public class PreviewStoreMccQuotaWebAction extends BizWebAction {
    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewMccQuotaCacheMgr.getInstance().cacheMccQuotaData(data);
    }
}

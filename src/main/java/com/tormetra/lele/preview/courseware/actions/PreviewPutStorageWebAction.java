/*
 * Saves courseware progress for "storeData". The message's pageId is written to the view model and
 * to the progress entity's slide detail. The whole message is then uploaded as progress for the
 * current course task, unless the entity is already marked completed.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.preview.PreviewProgressDetailEntity;
import com.tormetra.lele.preview.init.logics.PreviewClassNetLogic;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 课件发送上课进度存储消息
 */
@FeAction(name = "storeData")
public class PreviewPutStorageWebAction extends BizWebAction {

    private static final String TAG = "PreviewPutStorageWebAction";

    private static final String KEY_PAGE_ID = "pageId";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewClassLog.logI(TAG, "mcc课件PutStorage消息： " + data + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        // A null param is ignored entirely, so no state changes and nothing is uploaded.
        if (getViewModel() == null || data == null) {
            return;
        }

        PreviewProgressDetailEntity entity = getViewModel().getEntity();

        // optString yields "" when pageId is missing, so such a message resets the stored page to
        // "".
        String pageId = data.optString(KEY_PAGE_ID);
        // Local state is updated before the completion check. getStoredData therefore returns the
        // latest page even after completion.
        getViewModel().setPageId(pageId);
        if (entity != null && entity.getSlidesDetail() != null) {
            entity.getSlidesDetail().setPageId(pageId);
        }

        // 如果课件消息已完成，不再上报
        if (entity != null && entity.isCompleted()) {
            PreviewClassLog.logI(TAG, "mcc课件进度消息：已结束，不再上报");
            return;
        }

        // The full message object is uploaded, not just pageId.
        PreviewClassNetLogic.uploadPreviewClassProgress(AppGlobal.getInstance().getCourseTask().taskId, data, null);
    }
}

/*
 * Handles the storeData message, and acts only in introductory classes. It passes the arguments to
 * the mcc recovery manager for syncing, then reads the global introductory class progress info and
 * uploads progress from the same arguments unless that info exists and reports completion. In any
 * other class type the message is dropped without effect.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.courseware.business.IntroductoryClassProgressHelper;
import com.tormetra.lele.courseware.business.IntroductoryMccRecoveryMgr;
import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.courseware.utils.ClassTypeUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassProgressInfo;

import org.json.JSONObject;

/**
 * 暂存数据
 */
@FeAction(name = "storeData")
public class PutStorageWebAction extends BizWebAction {

    private final String TAG = "PutStorageWebAction";

    /**
     * Read once from ClassTypeUtil at construction, so a later change of class type does not reach
     * an existing instance.
     */
    private boolean isIntroductoryClass;//入门体验课标志

    public PutStorageWebAction(){
        isIntroductoryClass = ClassTypeUtil.isIntroductoryClass();
    }

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        if (isIntroductoryClass) {
            // mcc数据同步
            IntroductoryMccRecoveryMgr.getInstance().mccSync(args);
            IntroductoryClassProgressInfo info = AppGlobal.getInstance().getIntroductoryClassProgressInfo();
            // A null info counts as not completed, so progress is still uploaded.
            if (info != null && info.isCompleted()) {
                // 已完成
                CourseWareLog.serverLog(TAG, "已结束，不上报进度");
            } else {
                // 未完成
                CourseWareLog.serverLog(TAG, "未结束，上报进度");
                // 进度上报
                IntroductoryClassProgressHelper.uploadProgress(args,false);
            }
        }

    }
}

/*
 * When the page reports that playback is over in an introductory class, this action syncs the
 * introductory recovery data and marks it finished. It then uploads the progress and signals the
 * hosting activity's ToOuterCommunicateViewModel. For other class types the message is ignored.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.business.IntroductoryClassProgressHelper;
import com.tormetra.lele.courseware.business.IntroductoryMccRecoveryMgr;
import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.service.ToOuterCommunicateViewModel;
import com.tormetra.lele.courseware.utils.ClassTypeUtil;

import org.json.JSONObject;

/**
 * 通知课件播放完成
 */
@FeAction(name = "coursewarePlayOver")
public class CoursewarePlayOverWebAction extends BizWebAction {

    private final String TAG = CoursewarePlayOverWebAction.class.getSimpleName();
    /**
     * The class type is read once when the action is constructed, so this instance does not see
     * later changes.
     */
    private boolean isIntroductoryClass;

    public CoursewarePlayOverWebAction(){
        isIntroductoryClass = ClassTypeUtil.isIntroductoryClass();
    }

    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {

        if (isIntroductoryClass) {
            //上报进度

            JSONObject recoveryData = IntroductoryMccRecoveryMgr.getInstance().getIntroductoryRecoveryData();
            // Falls back to an empty object, so the sync and upload steps still run when no
            // recovery data exists.
            if(recoveryData == null){
                recoveryData = new JSONObject();
            }
            IntroductoryMccRecoveryMgr.getInstance().mccSync(recoveryData);
            IntroductoryMccRecoveryMgr.getInstance().updateWhenFinished();
            IntroductoryClassProgressHelper.uploadProgress(recoveryData,true);
            // Like BizWebAction.invoke, this needs the web view's context to be a FragmentActivity
            // for the cast to succeed.
            ToOuterCommunicateViewModel toOuterCommunicateViewModel = ViewModelProviders.of((FragmentActivity) courseWareWebView.getContext()).get(ToOuterCommunicateViewModel.class);
            toOuterCommunicateViewModel.introductoryClassFinished.setValue(null);
        }
    }
}

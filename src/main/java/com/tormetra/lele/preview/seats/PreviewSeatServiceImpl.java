/*
 * Seat service for the preview class; it bridges the activity-scoped seat view model to the
 * service framework. The constructor observes the view model's three LiveData events. AIGC text
 * and dialogue answers are forwarded to the courseware service, and a non-cancelable exit dialog
 * is shown when the account is logged in elsewhere. Speech and AIGC calls from the interface go
 * straight to the view model. release() clears and nulls the view model, so those calls must not
 * come after it.
 */
package com.tormetra.lele.preview.seats;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.tormetra.lele.preview.seats.vm.PreviewClassSeatVM;
import com.synenix.services.api.preview.IPreviewCoursewareService;
import com.synenix.services.api.preview.IPreviewSeatService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

public class PreviewSeatServiceImpl extends AbsService implements IPreviewSeatService {

    private static final String TAG = "PreviewSeatServiceImpl";

    private PreviewClassSeatVM mViewModel;

    public PreviewSeatServiceImpl(ViewGroup mBinding) {
        // The view's context must be a FragmentActivity, or the cast throws ClassCastException.
        // Scoping to the activity gives every caller in that activity the same PreviewClassSeatVM
        // instance.
        mViewModel = ViewModelProviders.of(((FragmentActivity) mBinding.getContext())).get(PreviewClassSeatVM.class);
        // The activity is the lifecycle owner, so observers run only while it is at least started
        // and are removed when it is destroyed. The courseware service is looked up on each event
        // rather than cached, and the event is dropped if none is registered.
        mViewModel.setAigcTextEvent.observe(((FragmentActivity) mBinding.getContext()), jsonObject -> {
            IPreviewCoursewareService iPreviewCoursewareService = findService(IPreviewCoursewareService.class);
            if (iPreviewCoursewareService != null) {
                iPreviewCoursewareService.handleTransferText(jsonObject);
            }
        });
        mViewModel.setDialogueAnswerEvent.observe(((FragmentActivity) mBinding.getContext()), jsonObject -> {
            IPreviewCoursewareService iPreviewCoursewareService = findService(IPreviewCoursewareService.class);
            if (iPreviewCoursewareService != null) {
                iPreviewCoursewareService.handleDialogueAnswerResult(jsonObject);
            }
        });
        // The Boolean value is ignored; any posted value, true or false, shows the dialog.
        mViewModel.showKickDialog.observe((FragmentActivity) mBinding.getContext(), aBoolean -> {
            PadCustomDialog.Builder kickDialog = new PadCustomDialog.Builder(mBinding.getContext());
            kickDialog = new PadCustomDialog.Builder(mBinding.getContext());
            // The title says the account was logged in on another device. Its single exit button
            // finishes the activity, and neither an outside touch nor back dismisses the dialog.
            PadCustomDialog mKickDialog = kickDialog.setTitle("我们发现你的帐号在其他设备上登录")
                    .setPositiveButton("退出", (dialog, which) -> {
                        PreviewClassLog.logD(TAG, "我们发现你的帐号在其他设备上登录 ---- 退出 ");
                        ActivityFinishUtil.finishActivity((FragmentActivity) mBinding.getContext());
                    }).setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .create();
            mKickDialog.show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads permissions on each resume, so changes made while the screen was paused are
        // picked up.
        if (mViewModel != null) {
            mViewModel.checkPermissionOnResume();
        }
    }

    @Override
    public void release() {
        super.release();
        // Nulling the field after releasing makes a second release() a no-op.
        if (mViewModel != null) {
            mViewModel.onRelease();
            mViewModel = null;
        }
    }

    @Override
    public void initRtcRoom() {
        mViewModel.joinRoom();
    }

    @Override
    public void handleStartSpeech(JSONObject object) {
        // Sends the AIGC message with status 1 before turning on microphone publishing.
        // handleDiscontinueSpeech uses status 2 instead.
        mViewModel.handleAigcMessage(object, 1);
        // 此处进行推流
        mViewModel.pushAudioStream(true);
    }

    @Override
    public void handleEndSpeech(JSONObject object) {
        // Ending speech only turns the microphone off; it sends no AIGC message and leaves
        // subtitles running.
        mViewModel.pushAudioStream(false);
    }

    @Override
    public void handleStartAigc() {
        mViewModel.startAigcProcess();
    }

    @Override
    public void handleStopAigc() {
        mViewModel.stopAigcProcess();
    }

    @Override
    public void handleDiscontinueSpeech(JSONObject object) {
        // Turns audio off first, then sends status 2 with an empty JSON object rather than the
        // received one, then stops the subtitle controller.
        mViewModel.pushAudioStream(false);
        PreviewClassLog.logD(TAG,"handleDiscontinueSpeech object == " + object);
        mViewModel.handleAigcMessage(new JSONObject(), 2);
        mViewModel.handleAiSubtitle();
    }

    @Override
    public void handleAppStatusChanged(boolean appIsForeground) {
        mViewModel.handleAppStatusChanged(appIsForeground);
    }
}

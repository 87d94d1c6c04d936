/*
 * Runs the student's seat for AI expression. It shares an activity-scoped view model, styles the
 * seat container per device, adds the seat item view once the queued layout work has run, and
 * forwards speech and AIGC calls to the view model. Text and dialogue answers emitted by the view
 * model are passed to the courseware service when one is registered. A kick event shows a dialog
 * that cannot be cancelled and whose only button finishes the activity.
 */
package com.tormetra.lele.ai.expression.seats;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.seats.view.AISeatItemView;
import com.tormetra.lele.ai.expression.seats.vm.AIExpressSeatVM;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.synenix.services.api.ai.IAICoursewareService;
import com.synenix.services.api.ai.IAIExpressionSeatService;
import com.synenix.services.api.ai.IAiCourseInfoService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

public class AIExpressSeatServiceImpl extends AbsService implements IAIExpressionSeatService {

    private static final String TAG = "AIExpressSeatServiceImpl";
    /**
     * Scoped to the host activity, so other callers using the same activity get this same
     * instance; it is set to null after release.
     */
    private AIExpressSeatVM mViewModel;
    /**
     * Set only inside the runnable posted from initView, so setStuName, getRecordVideoView and
     * handleRecodingViewStatus rely on that runnable having run first.
     */
    private AISeatItemView mSeatItemView;

    public AIExpressSeatServiceImpl(ViewGroup seatArea) {
        // The seat area's context must be a FragmentActivity, or the cast throws.
        mViewModel = ViewModelProviders.of((FragmentActivity) seatArea.getContext()).get(AIExpressSeatVM.class);
        initView(seatArea);
        // Observers are tied to the activity lifecycle. The courseware service is looked up on
        // each event, so a service registered after this constructor is still found, and the event
        // is dropped if none is registered.
        mViewModel.setAigcTextEvent.observe((FragmentActivity) seatArea.getContext(), s -> {
            IAICoursewareService courseWareService = findService(IAICoursewareService.class);
            if (courseWareService != null) {
                courseWareService.handleTransferText(s);
            }
        });
        mViewModel.setDialogueAnswerEvent.observe((FragmentActivity) seatArea.getContext(), s -> {
            IAICoursewareService courseWareService = findService(IAICoursewareService.class);
            if (courseWareService != null) {
                courseWareService.handleDialogueAnswerResult(s);
            }
        });
        // The emitted Boolean is not read; any emission shows the dialog.
        mViewModel.showKickDialog.observe((FragmentActivity) seatArea.getContext(), aBoolean -> {
            new PadCustomDialog.Builder(seatArea.getContext());
            new PadCustomDialog.Builder(seatArea.getContext())
                    .setTitle("我们发现你的帐号在其他设备上登录")
                    .setPositiveButton("退出", (dialog, which) -> {
                        ActivityFinishUtil.finishActivity((FragmentActivity) seatArea.getContext());
                    })
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .create().show();
        });
    }

    private void initView(ViewGroup seatArea) {
        seatArea.setBackgroundResource(R.drawable.lele_course_area_bg);
        seatArea.setClipToOutline(true);
        // The cast requires the seat area to sit in a ConstraintLayout; the existing params object
        // is changed in place.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) seatArea.getLayoutParams();
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // Phone keeps width to height at 158:106 with a 4 dp left margin, and pad uses 212:142
            // with 8 dp, which is about 16 px at density 2.0.
            params.dimensionRatio = "158:106";
            params.leftMargin = DensityUtil.dip2px(seatArea.getContext(), 4);
        } else {
            params.dimensionRatio = "212:142";
            params.leftMargin = DensityUtil.dip2px(seatArea.getContext(), 8);
        }
        // Posting delays creation until the queued message runs, then adds a black seat view and
        // hands its RTC video view to the view model.
        seatArea.post(() -> {
            mSeatItemView = new AISeatItemView(seatArea.getContext());
            mSeatItemView.setBackgroundColor(Color.BLACK);
            seatArea.addView(mSeatItemView);
            mViewModel.setRtcView(mSeatItemView.getRtcVideo());
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check lets onResume run safely after release, when mViewModel has been cleared.
        if (mViewModel != null) {
            mViewModel.checkPermissionOnResume();
        }
    }

    @Override
    public void release() {
        super.release();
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
    public View getRecordVideoView() {
        return mSeatItemView.getRecordVideo();
    }

    @Override
    public void handleStartSpeech(JSONObject object) {
        IAiCourseInfoService courseInfoService = findService(IAiCourseInfoService.class);
        // In preview, the method returns early, so no message is handled and no audio push starts.
        if (courseInfoService != null && courseInfoService.isPreview()) {
            AiExpressionLog.logI(TAG,"端上兜底，预览态不进行语音输入 return");
            return;
        }
        // Passes code 1 with the incoming object and then starts the audio push; the discontinue
        // path uses code 2.
        mViewModel.handleAigcMessage(object, 1);
        mViewModel.pushAudioStream(true);
    }

    @Override
    public void handleEndSpeech(JSONObject object) {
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
        //中断了，停止语音输入
        mViewModel.pushAudioStream(false);
        AiExpressionLog.logD(TAG, "handleDiscontinueSpeech object == " + object);
        // Audio push stops first, then an empty message with code 2 is handled, then subtitles are
        // built for the whole conversation.
        mViewModel.handleAigcMessage(new JSONObject(), 2);
        //中断后，将会话内容全部生成字幕
        mViewModel.handleAiSubtitle();
    }

    @Override
    public void setStuName() {
        // Reads the name from the global user info at call time, so later changes need another
        // call.
        mSeatItemView.setStuName(AppGlobal.getInstance().getUserInfo().userName);
    }

    @Override
    public void handleRecodingViewStatus(boolean isVisible) {
        mSeatItemView.setRtcRecodingViewVisible(isVisible);
    }

    /**
     * 兜底运行周期切换处理
     */
    @Override
    public void handleAppStatusChanged(boolean onFront) {
        // Only forwards the foreground or background flag to the view model.
        mViewModel.handleAppStatusChanged(onFront);
    }
}

/*
 * Recording view that picks a phone or tablet layout and wires the handler callbacks into a chain.
 * A successful upload starts recognition, and the start of recognition arms a timeout. Any upload,
 * recognition or submit error runs the common API error action through osHandler.
 */
package com.tormetra.lele.interact.base.voice;

import android.content.Context;
import android.util.AttributeSet;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class RecordingVoiceView extends AbsVoiceVIew {

    String TAG = "RecordingVoiceView";

    public RecordingVoiceView(Context context) {
        super(context);

    }

    public RecordingVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout(Boolean isClass) {
        // isClass is ignored here, and only the device type selects the layout.
        if(AppGlobal.getInstance().isPhoneDevice()){
            return R.layout.lele_interact_voice_record_layout_phone;
        }else{
            return R.layout.lele_interact_voice_record_layout;
        }
    }

    @Override
    protected void initVoiceCallBack() {
        postVoiceListener = new AbsVoiceHandler.IPostVoiceListener() {//语音上传的回调
            @Override
            public void onPostSuccess(String path) {
                //开启识别
                VoiceAnswerAssesLog.serverLog(TAG, "上传成功------");
                noticeIdentify(path);
            }

            @Override
            public void onPostError() {
                VoiceAnswerAssesLog.serverLog(TAG, "上传失败------");
                // Posted to osHandler, so the error action runs on that handler's thread rather
                // than on the caller's.
                osHandler.post(() -> postApiErrorAction());
            }
        };

        judgeResultListener = new AbsVoiceHandler.IOnJudgeResultListener() {
            @Override
            public void onJudgeStart() {
                startTimeOutTask();
            }

            // Success needs no action here, and only start and failure are handled.
            @Override
            public void onJudgeSuccess(String mp3Path) {
            }

            @Override
            public void onJudgeFail() {
                osHandler.post(() -> postApiErrorAction());
            }
        };

        answerResultListener = new AbsVoiceHandler.IAnswerResult() {
            @Override
            public void onSuccess() {
                // Success only logs and changes nothing in the view.
                VoiceAnswerAssesLog.logE(TAG, "answer提交上报通过 onSuccess ");
            }

            @Override
            public void onError() {
                VoiceAnswerAssesLog.serverLog(TAG, "answer提交上报onError ");
                osHandler.post(() -> postApiErrorAction());
            }
        };
    }
}

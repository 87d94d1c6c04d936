/*
 * Keeps the newest graffiti state and pushes it to the view model's LiveData. Live messages arrive
 * in dealMessage as a map and are turned back into JSON; recovery snapshots arrive in
 * dealRecovernMessage as a list of JSON bodies. Both paths go through parseMessage, which keeps
 * the info with the highest timestamp, and then sendMessage publishes the stored info.
 */
package com.garrora.xol.newclass.newclassroom.courseware.messagedispatch;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.GraffitBusinessiLog;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.List;
import java.util.Map;

/**
 * 涂鸦消息
 */
public class GraffitiMessage extends CourseLayerMessage {
    private static final String TAG = "GraffitiMessage";
    /**
     * Newest accepted graffiti info; replaced only by info whose timestamp is at least as large.
     */
    private GraffitiMessageInfo mMessageInfo;

    public GraffitiMessage(BaseLayerCourseVM baseLayerCourseVM) {
        super(baseLayerCourseVM);
    }

    @Override
    public void dealRecovernMessage(@NonNull ClassStateMessage finalClassStateMessage) {
        if (finalClassStateMessage.getGraffitiData() != null && finalClassStateMessage.getGraffitiData().size() > 0) {
            GraffitBusinessiLog.logI(TAG, "收到涂鸦恢复消息" + finalClassStateMessage.getGraffitiData());
            List<ClassStateMessage.BoardGraffitiData> classStateMessages = finalClassStateMessage.getGraffitiData();
            // Every body is parsed first and the result is published once, so a recovery list with
            // several entries triggers a single update holding the newest one.
            boolean needCall = false;
            for (ClassStateMessage.BoardGraffitiData graffitiDatum : classStateMessages) {
                String jsonStr = graffitiDatum.getBody();
                if (parseMessage(jsonStr)) {
                    needCall = true;
                }
            }
            if (needCall) {
                //涂鸦恢复完成，通知涂鸦层绘制
                sendMessage();
            }
        }
    }

    /**
     * Returns false when the JSON cannot be parsed or is older than the stored info; a null or
     * empty string changes nothing and returns true.
     */
    private boolean parseMessage(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            GraffitiMessageInfo tempMessageInfo = GraffitiMessageInfo.jsonToObject(jsonStr);
            if (tempMessageInfo == null) {
                GraffitBusinessiLog.logI(TAG, "涂鸦恢复消息解析失败");
                return false;
            }
            if (mMessageInfo == null) {
                //尚无消息，直接保存
                mMessageInfo = tempMessageInfo;
            } else {
                //比较时间戳，只保留最新的涂鸦信息
                if (mMessageInfo.getTimestamp() > tempMessageInfo.getTimestamp()) {
                    //来的消息比存储的信息还老，直接返回
                    GraffitBusinessiLog.logI(TAG, "时间戳无效 ，不处理");
                    return false;
                } else {
                    mMessageInfo = tempMessageInfo;
                }
            }
        }
        return true;
    }

    /**
     * Nothing is published once the view model has been collected; setValue is the main-thread
     * LiveData call, so callers must deliver messages on that thread.
     */
    private void sendMessage() {
        if (mLayerCourseVMWeakReference.get() != null) {
            GraffitBusinessiLog.logI(TAG, "发送涂鸦数据" + mMessageInfo);
            mLayerCourseVMWeakReference.get().getGraffitiMessageInfoMutableLiveData().setValue(mMessageInfo);
        }
    }

    @Override
    public void dealMessage(Map body, String type) {
        // 收到消息
        if (body == null) {
            return;
        }
        // The body map is converted back to JSON so live and recovery messages share the same
        // parsing and timestamp check.
        String jsonStr = GsonUtils.mapToJson(body);
        GraffitBusinessiLog.logI(TAG, "收到涂鸦消息" + jsonStr);
        if (parseMessage(jsonStr)) {
            sendMessage();
        }
    }

}

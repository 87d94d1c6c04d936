/*
 * Loads fault-report options and submits fault reports over the shared network manager, handing
 * results to the UI as LiveData. getConfig asks for options for the current lesson mode, parses
 * the JSON into FeedbackMsg and publishes it through feedbackMsgLiveData; on failure it posts a
 * fixed retry message to errReportResult. postFaultReport merges the caller's choices with course
 * and live data read from AppGlobal, posts the map, and reports success or failure through
 * onResponse. Both requests label the mode through getLiveMode, so the options and the report use
 * the same label.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.help.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.base.viewmodel.BaseClassVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackViewModel extends BaseClassVM {

    private MutableLiveData<FeedbackMsg> feedbackMsg = new MutableLiveData<>();
    public LiveData<FeedbackMsg> feedbackMsgLiveData = feedbackMsg;

    private MutableLiveData<String> _reportResult = new MutableLiveData<>();
    public LiveData<String> errReportResult = _reportResult;

    private MutableLiveData<Boolean> _onResponse = new MutableLiveData<>();
    public LiveData<Boolean> onResponse = _onResponse;

    public FeedbackViewModel(Application application) {
        super(application);
    }

    /**
     * The checks run in order: live or study hall, then recorded, then playback. The first match
     * wins, so a lesson that passes more than one check gets the earlier label. If none matches,
     * the result is an empty string, and that empty string is still sent as the mode.
     */
    private String getLiveMode() {
        return AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson() ? "live" : AppGlobal.getInstance().getCourseStatusType().isRecordLesson() ? "record_mode" : AppGlobal.getInstance().getCourseStatusType().isPlaybackTypeLesson() ? "vod" : "";
    }

    public void getConfig() {

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getFaultReport(getLiveMode()), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                LogUtil.d("help", "请求故障Api onResponse " + result);
                // An empty or null body publishes nothing, so observers keep the last config and
                // get no callback.
                if (!TextUtils.isEmpty(result)){
                    FeedbackMsg feedbackMsg1 = GsonUtils.parseJsonWithGson(result, FeedbackMsg.class);
                    feedbackMsg.setValue(feedbackMsg1);
                }
            }

            @Override
            public void onErr(Throwable t) {
                // The message is only used for the log line; null is replaced by an empty string.
                String errMsg = t.getMessage() == null ? "" : t.getMessage();

                // The user sees the same fixed text whatever the cause of the error.
                _reportResult.setValue("加载失败请重试");

                LogUtil.d("help", "请求故障Api onErr " + errMsg);
            }
        });
    }

    public void postFaultReport(List<String> msgList, String picUrl, String playMode, String ingressId, String networdDelay, Number pressType) {

        // Values go in as the caller passed them, and HashMap accepts nulls. pressType is a
        // Number, so an Integer or a Double is sent as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("msgList", msgList);
        // The course and live info are read at call time and dereferenced with no check, so both
        // must be non-null before this method is called.
        map.put("stdCourseId", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        map.put("pos", AppGlobal.getInstance().getCourseInfo().pos);
        map.put("liveStartTime", AppGlobal.getInstance().getmLiveInfo().liveStarttime);//课程开始时间
        map.put("liveEndTime", AppGlobal.getInstance().getmLiveInfo().liveEndtime);//课程结束时间
        map.put("picUrl", picUrl);
        map.put("playMode", playMode);
        map.put("liveMode", getLiveMode());
        // The parameter spelled networdDelay is sent under the key networkDelay.
        map.put("networkDelay", networdDelay);
        map.put("ingressId", ingressId);
        map.put("pressType", pressType);

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().postFaultReport(map), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                // The body is ignored, so any successful response counts as true.
                _onResponse.setValue(true);
            }

            @Override
            public void onErr(Throwable t) {
                String errMsg = t.getMessage() == null ? "" : t.getMessage();
                // Observers get false on every network or server error; the cause only goes to the
                // log.
                _onResponse.setValue(false);
                LogUtil.e("故障上报", errMsg);
            }
        });
    }
}

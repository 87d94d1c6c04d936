/*
 * Builds JSON event records for a live-streaming session (joining and leaving a room, publishing,
 * pulling, device changes, first frames and periodic quality heartbeats) and passes them to an
 * interceptor as strings. Each report method builds its record with ParamBuilder and calls
 * doReport, which uses an empty trace id. doReportWithTraceId then adds shared room, role, stream
 * and version fields from ReportDataManager. The record is serialized only if
 * setReporterInterceptor has supplied an interceptor. The isPublishing flag links the publish
 * start and stop calls to the push_type that heartbeats report. The constructor registers the
 * heartbeat task, which runs only between startHeartBeatTimer and stopHeartBeatTimer.
 */
package com.cytato.livecore.network.reporter;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytato.livecore.listener.ILogReporterInterceptor;
import com.cytato.livecore.viewmodel.ReporterViewModel;
import com.cytato.livereporter.timer.ITimer;
import com.cytato.livereporter.timer.TimerFactory;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.logger.log.LogManager;

/**
 * Implements both the reporter and the report-listener interfaces, so the constructor can pass
 * this object to TimerFactory as the timer's listener.
 */
class WCRAliyunLogReporter implements IGroupLogReporter, IGroupLogReportListener {

    /**
     * Uses the same tag string that getLoggerTag returns.
     */
    private final LogManager logger = LogManager.getLogger("WCR_REPORT");

    /**
     * Stays null until setReporterInterceptor is called, and while it is null every record is
     * built but none is sent.
     */
    private ILogReporterInterceptor mLogReporterInterceptor;

    public static final String RTC_GROUP_CMD_ID = "620";
    public static final String TIMER_TASK_HEART_BEAT = "timer_task_heart_beat";

    private ITimer iTimer;
    /**
     * Set to true by reportStartPublish and back to false by reportStopPublish, and read only when
     * a heartbeat chooses its push_type.
     */
    private boolean isPublishing;


    public WCRAliyunLogReporter() {
        // The task is configured with a delay of 5 and a needed count of 6, then stored under
        // TIMER_TASK_HEART_BEAT. Nothing runs until startHeartBeatTimer starts that key.
        iTimer = TimerFactory.createTimer(this);
        HeartbeatTimerTask task = new HeartbeatTimerTask();
        task.setDelayTime(5);
        task.setNeedTimes(6);
        iTimer.addTask(TIMER_TASK_HEART_BEAT, task);
    }


    @Override
    public void setReporterInterceptor(ILogReporterInterceptor interceptor) {
        this.mLogReporterInterceptor = interceptor;
    }

    /**
     * 开始上线,通知target加入房间
     */
    public void reportJoinRoomEvent() {
        JsonObject param = new ParamBuilder().addEventNameParam("join_room").getParam();
        log("小组课上报 REPORT ACTION==>> join_room %s", param);
        doReport("2", param);
    }

    /**
     * 加入房间结果
     */
    public void reportJoinRoomResult(int resCode) {
        // An empty or null cloud URL, cloud response or chat URL from ReportDataManager is written
        // as "-", because the String overload of addEventContentParam replaces empty values.
        JsonObject param = new ParamBuilder()
                .addEventNameParam("join_room_result")
                .addEventContentParam("code", resCode)
                .addEventContentParam("cloud_api_url",ReportDataManager.getInstance().getCloudUrl() )
                .addEventContentParam("cloud_api_response", ReportDataManager.getInstance().getCloudResponse())
                .addEventContentParam("chat_url", ReportDataManager.getInstance().getChatUrl())
                .getParam();
        log("小组课上报 REPORT ACTION==>> join_room_result %s",param.toString());
        doReport("2", param);
    }

    /**
     * 开始推流
     */
    public void reportStartPublish(String streamId) {
        // The flag changes before the event is sent, so any heartbeat from now on reports the
        // stream type from ReportDataManager as push_type.
        isPublishing = true;
        JsonObject param = new ParamBuilder().addEventNameParam("start_publish").getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> start_publish %s", param);
    }

    /**
     * 推流结果
     */
    public void reportPublishResult(String streamId, int code, boolean enableAudio,
                                    boolean enableVideo) {
        JsonObject param = new ParamBuilder().addEventNameParam("publish_result")
                .addEventContentParam("code", code).getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> publish_result %s", param);
    }

    /**
     * 停止推流
     */
    public void reportStopPublish(String streamId) {
        // After this, heartbeats report push_type "none" until the next reportStartPublish.
        isPublishing = false;
        JsonObject param = new ParamBuilder().addEventNameParam("stop_publish").getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> stop_publish %s", param);
    }


    /**
     * 开始拉流
     */
    public void reportStartPull(String pullUid, String pullStreamId) {
        JsonObject param = new ParamBuilder().addEventNameParam("start_pull")
                .addEventContentParam("pull_uid", pullUid)
                .addEventContentParam("pull_streamid", pullStreamId).getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> start_pull %s", param);
    }

    /**
     * 拉流结果
     */
    public void reportPullResult(String code, String pullUid, String pullStreamId) {
        JsonObject param = new ParamBuilder().addEventNameParam("pull_result")
                .addEventContentParam("code", code).addEventContentParam("pull_uid", pullUid)
                .addEventContentParam("pull_streamid", pullStreamId).getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> pull_result %s", param);
    }

    /**
     * 停止拉流
     */
    public void reportStopPull(String pullUid, String pullStreamId) {
        JsonObject param = new ParamBuilder().addEventNameParam("stop_pull")
                .addEventContentParam("pull_uid", pullUid)
                .addEventContentParam("pull_streamid", pullStreamId).getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> stop_pull %s", param);
    }

    /**
     * 打开摄像头
     */
    public void reportOpenCamera(boolean isSuccess, String error) {

    }

    /**
     * 离开房间
     */
    public void reportLeaveRoomEvent() {
        JsonObject param = new ParamBuilder().addEventNameParam("leave_room").getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> leave_room %s", param);
    }

    /**
     * sdk切换
     */
    public void reportChangeStreamSDK(String from, String to) {
        JsonObject param = new ParamBuilder().addEventNameParam("sdk_change")
                .addEventContentParam("from", from).addEventContentParam("to", to).getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> sdkchange %s", param);
    }


    /**
     * 音视频设备改变
     */
    @Override
    public void reportDeviceChange(String type, String changeType) {
        JsonObject param = new ParamBuilder().addEventNameParam("device_change")
                .addEventContentParam("device_type", type).addEventContentParam("device_name", "-")
                .addEventContentParam("device_id", "-").addEventContentParam("code", changeType)
                .getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> reportDeviceChange %s", param);
    }

    @Override
    public void reportSetPullVoice(String code, String pullUid, String pullStreamId) {
        JsonObject param = new ParamBuilder().addEventNameParam("set_pull_voice")
                .addEventContentParam("code", code).addEventContentParam("pull_uid", pullUid)
                .addEventContentParam("pull_streamid", pullStreamId).getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> reportSetPullVoice %s", param);
    }

    @Override
    public void reportSetPushVoice(String code) {
        JsonObject param = new ParamBuilder().addEventNameParam("set_push_voice")
                .addEventContentParam("code", code).getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> reportSetPushVoice %s", param);
    }


    /**
     * * 音视频设备测试
     */
    public void reportDeviceTestEvent(boolean available_camera, boolean available_mic,
                                      boolean available_speaker) {
        // Joins the available devices with commas, in the fixed order camera, mic, sd. For
        // example, camera and speaker available with mic unavailable gives "camera,sd".
        StringBuilder sb = new StringBuilder();
        if (available_camera) {
            sb.append("camera");
        }
        if (available_mic) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("mic");
        }
        if (available_speaker) {
            {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append("sd");
            }
        }

        String permissionTest = sb.toString();
        // When no device is available the builder is empty, so "-" is sent instead of an empty
        // string.
        if (TextUtils.isEmpty(permissionTest)) {
            permissionTest = "-";
        }

        JsonObject param = new ParamBuilder().addEventNameParam("device_test")
                .addEventContentParam("permission_test", permissionTest).getParam();
        doReport("2", param);
        log("小组课上报 REPORT ACTION==>> device_test %s", param);
    }

    /**
     * 心跳上报
     */
    public void reportHeartBeat(String volume, WCRLiveStreamQuality[] qualities,
                                JsonArray pullInfoJsonArr) {
        // This record goes out with second log type "5", while the other built-in events use "2".
        ParamBuilder paramBuilder = new ParamBuilder().addEventNameParam("live_quality_hb")
                .addEventContentParam("volume", volume).addEventContentParam("push_type",
                        isPublishing ? ReportDataManager.getInstance().getStreamType() : "none");

        // Gson stores a null JsonElement as JsonNull, so a missing pull info array is sent as a
        // JSON null rather than dropped.
        paramBuilder.addEventContentParam("pull_info", pullInfoJsonArr);//拉流信息

        // A null array is treated as having no samples, so the seven arrays below are still sent,
        // just empty.
        if (qualities == null) {
            qualities = new WCRLiveStreamQuality[0];
        }

        JsonArray ctimeArr = new JsonArray();
        JsonArray videoFpsArr = new JsonArray();
        JsonArray videoBitrateArr = new JsonArray();
        JsonArray audioFpsArr = new JsonArray();
        JsonArray audioBitrateArr = new JsonArray();
        JsonArray pushLossArr = new JsonArray();
        JsonArray pushDelayArr = new JsonArray();
        // Null samples are skipped for all arrays at once, which keeps the arrays index-aligned:
        // position i in each array belongs to the same sample.
        for (WCRLiveStreamQuality quality : qualities) {
            if (quality == null) {
                continue;
            }
            ctimeArr.add(quality.getCurrentTime() / 1000);
            // Decimal rates are rounded to whole numbers by formatData, while packet loss and RTT
            // are added exactly as the sample returns them.
            videoFpsArr.add(formatData(quality.getVideoFPS()));//视频fps
            videoBitrateArr.add(formatData(quality.getVideoBitrate()));//视频码率
            audioFpsArr.add(formatData(quality.getAudioFps()));//音频fps
            audioBitrateArr.add(formatData(quality.getAudioBitrate()));//音频码率
            pushLossArr.add(quality.getPktLostRate());//推流丢包情况
            pushDelayArr.add(quality.getRtt());//推流延迟情况
        }

        paramBuilder.addEventContentParam("ctime", ctimeArr)
                .addEventContentParam("video_fps", videoFpsArr)
                .addEventContentParam("video_bitrate", videoBitrateArr)
                .addEventContentParam("audio_fps", audioFpsArr)
                .addEventContentParam("audio_bitrate", audioBitrateArr)
                .addEventContentParam("push_loss", pushLossArr)
                .addEventContentParam("push_delay", pushDelayArr);


        JsonObject param = paramBuilder.getParam();
        doReport("5", param);
        log("小组课上报 REPORT ACTION==>> heartbeat %s", param);
    }

    //取整
    private int formatData(Double num) {
        // Math.round rounds half up, so 29.6 becomes 30, 2.5 becomes 3 and -2.5 becomes -2.
        // Unboxing throws NullPointerException if a sample returns a null Double.
        return (int) Math.round(num);
    }

    //开启心跳定时器
    public void startHeartBeatTimer() {
        // Starts the task registered in the constructor. Calling this before the constructor
        // finishes is impossible, so the key always exists here.
        iTimer.startTimer(TIMER_TASK_HEART_BEAT);
        log("开启心跳定时器");
    }

    //关闭心跳定时器
    public void stopHeartBeatTimer() {
        iTimer.stopTimer(TIMER_TASK_HEART_BEAT);
        log("关闭心跳定时器");
    }

    @Override
    public void ReportFirstFrame(String pullUid, String pullStreamId) {
    }


    /**
     * The code, stream id and uid are added before the event name. The name lands in the outer
     * object while these go into event_content, so the order does not change the output.
     */
    @Override
    public void ReportFirstFrame(int type, String code, String pullStreamId, String pullUid) {
        JsonObject param;
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.addEventContentParam("code", code)
                .addEventContentParam("pull_streamid", pullStreamId)
                .addEventContentParam("pull_uid", pullUid);

        switch (type) {
            case 1: {
                param = paramBuilder.addEventNameParam("first_video").getParam();
                log("小组课上报 REPORT ACTION==>> first_video %s", param);
                break;
            }
            case 2: {
                param = paramBuilder.addEventNameParam("first_audio").getParam();
                log("小组课上报 REPORT ACTION==>> first_audio %s", param);
                break;
            }
            // Any type other than 1 (video) or 2 (audio) returns without logging or sending
            // anything.
            default:
                return;
        }
        doReport("2", param);
    }


    /**
     * 自定义上报
     */
    @Override
    public void reportCustom(ReporterViewModel.ParamBuilder builder) {
        // A null builder is ignored. Otherwise the caller's own second log type and trace id are
        // used instead of the defaults that doReport applies.
        if (builder != null) {
            JsonObject param = builder.getParam();
            doReportWithTraceId(builder.getSecondLogType(), builder.getTraceId(), param);
        }
    }


    @Override
    public void destory() {

    }


    private void doReportWithTraceId(String secondLogType, String traceId, JsonObject param) {
        // Mutates the caller's JsonObject in place, adding the top-level common fields beside
        // event_name and event_content. This happens even when no interceptor is set.
        addCommonReportBody(param);

        if (mLogReporterInterceptor != null) {
            // The whole record, common fields included, is flattened to one JSON string and sent
            // as the log content of the ReportParams.
            String logContent = param.toString();
            ILogReporterInterceptor.ReportParams reportParams = new ILogReporterInterceptor.ReportParams();
            reportParams.setLc(logContent).setTraceId(traceId).setSecondLogType(secondLogType);
            mLogReporterInterceptor.report(reportParams);
        }
    }

    private void doReport(String secondLogType, JsonObject param) {
        // Built-in events carry no trace id, so an empty string is passed.
        doReportWithTraceId(secondLogType, "", param);
    }

    private void addCommonReportBody(JsonObject param) {

        // The role must not be null, because a switch on a null String throws
        // NullPointerException.
        String userRoleId = ReportDataManager.getInstance().getUserRole();
        String userRoleDesc;
        switch (userRoleId) {
            case "1":
                userRoleDesc = "teacher";
                break;
            case "2":
                userRoleDesc = "student";
                break;
            case "3":
                userRoleDesc = "assistant";
                break;
            default:
                // other roles are reported with their raw id
                userRoleDesc = userRoleId;
        }

        // For example, role id "2" is sent as "student", while an id such as "4" is sent unchanged
        // as "4".
        param.addProperty("role", userRoleDesc);
        param.addProperty("room_id", ReportDataManager.getInstance().getRoomId());
        param.addProperty("media_sdk_version",
                ReportDataManager.getInstance().getMediaSdkVersion());
        param.addProperty("streamid", ReportDataManager.getInstance().getPublishStreamId());
        // The live SDK version is a fixed literal, while the media SDK version and stream type
        // come from ReportDataManager on each report.
        param.addProperty("live_sdk_version", "1.5.0.2-saas");
        param.addProperty("live_sdk_type",
                ReportDataManager.getInstance().getCurrentStreamType());
    }

    private void log(String message, Object... args) {
        if (logger != null) {
            logger.log(message, args);
        }
    }

    //通用日志
    static class ParamBuilder {
        JsonObject param = new JsonObject();
        JsonObject eventContent = new JsonObject();

        public ParamBuilder() {
        }

        public ParamBuilder addEventNameParam(String eventName) {
            // The ternary and addParam both replace an empty name with "-", so the event name is
            // never blank.
            addParam("event_name", TextUtils.isEmpty(eventName) ? "-" : eventName);
            return this;
        }

        private void addParam(String key, String value) {
            if (TextUtils.isEmpty(value)) {
                value = "-";
            }
            param.addProperty(key, value);
        }

        private void addParam(String key, JsonObject value) {
            param.add(key, value);
        }

        /**
         * A null or empty string value is replaced with "-", so the key is always present. The int
         * and JsonElement overloads store their values as given.
         */
        public ParamBuilder addEventContentParam(String key, String value) {
            if (TextUtils.isEmpty(value)) {
                value = "-";
            }
            eventContent.addProperty(key, value);
            return this;
        }

        public ParamBuilder addEventContentParam(String key, int value) {
            eventContent.addProperty(key, value);
            return this;
        }

        public ParamBuilder addEventContentParam(String key, JsonElement value) {
            eventContent.add(key, value);
            return this;
        }

        public JsonObject getParam() {
            // A record without content fields, such as join_room, gets no event_content key at
            // all. getParam returns the builder's own object, and reporting then mutates it.
            if (eventContent.size() > 0) {
                addParam("event_content", eventContent);
            }
            return param;
        }
    }

    @Override
    public String getLoggerTag() {
        return "WCR_REPORT";
    }
}

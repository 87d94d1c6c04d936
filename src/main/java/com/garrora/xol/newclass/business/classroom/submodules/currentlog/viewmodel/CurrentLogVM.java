/*
 * Builds and sends a class-state feedback log when a "faultReport" channel message arrives. The
 * constructor tracks the attention mode and subscribes to channel messages. Each matching message
 * replaces the shared classLog with fresh common info. An IO task then adds courseware, seat and
 * graffiti state and posts a send to the main thread six seconds later. Capture or courseware
 * callbacks that complete within that delay are included when allCurrentEvent hands the object to
 * the full-link logger. onDestroy drops pending sends and clears the handler.
 */
package com.garrora.xol.newclass.business.classroom.submodules.currentlog.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.currentlog.model.ClassLog;
import com.garrora.xol.newclass.business.classroom.submodules.currentlog.model.ClassLogContent;
import com.garrora.xol.newclass.ldclassroom.layer.content.BaseLiveContentLayerController;
import com.garrora.xol.newclass.newclassroom.graffiti.log.GraffitiStateLog;
import com.garrora.xol.newclass.newclassroom.graffiti.model.GraffitiModeStateInfo;
import com.garrora.xol.newclass.newclassroom.seat.model.reportdata.SeatReportData;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.Map;

/**
 * 收集课堂当前日志
 */
public class CurrentLogVM {

    /**
     * 点击feedback的延迟时间，搜集日志时使用
     */
    private static final long TIME_DELAY = 6000;

    //课件辅助
    private final BaseLiveContentLayerController coursewareLayer;
    private final IGraffitiManager graffitiFacade;
    private String mFocusMode;
    private final ChannelViewModel channelViewModel;
    /**
     * The IO task reads this handler and onDestroy clears it. It is volatile so that the task sees
     * the cleared value and skips posting.
     */
    private volatile Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shared by the message handler, the IO task, the capture callbacks and the delayed send. A
     * newer report replaces it, so a pending send logs whichever object is current when it runs.
     */
    private volatile ClassLog classLog;

    public CurrentLogVM(LifecycleOwner owner, BaseClassVM baseClassVM, IGraffitiManager graffitiFacade,
                        ChannelViewModel channelViewModel, BaseLiveContentLayerController courseLayer) {
        this.coursewareLayer = courseLayer;
        this.graffitiFacade = graffitiFacade;
        this.channelViewModel = channelViewModel;


        if (baseClassVM != null) {
            // Seeds the flag from the current value so it is set before the observer first runs. A
            // null value counts as "0".
            mFocusMode = Boolean.TRUE.equals(baseClassVM.getAttentionModeLiveData().getValue()) ? "1" : "0";
            baseClassVM.getAttentionModeLiveData().observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean focus) {
                    mFocusMode = focus ? "1" : "0";
                }
            });

            // Every channel message is routed to dealMsg, which ignores everything except fault
            // reports that have a body.
            baseClassVM.getChannelMsgLiveData().observe(owner,  this::dealMsg);
        }
    }

    /**
     * Example: a "faultReport" message whose body maps "fault" to {"issue": "no sound"} gives desc
     * "no sound". Without a "fault" entry, desc stays empty.
     */
    private void dealMsg(TeacherPomeloManager.ChatMessage msg) {
        if (msg == null || !"faultReport".equals(msg.type) || msg.body == null) {
            return;
        }

        Object issue = msg.body.get("fault");
        String desc = "";
        if (issue != null) {
            desc = ((Map<String, String>) issue).get("issue");
        }
        String traceId = msg.onLineTraceId;
        LogUtil.d("CurrentLogVM", () -> "traceId = " + msg.onLineTraceId);

        // Common info is captured here, on the calling thread, so it records the focus mode at the
        // moment the report arrived.
        initClassLog(desc, traceId);

        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("currentLog") {
            @Override
            public void runTask() {
                setLogData();
                // Copies the handler to a local so that onDestroy clearing the field between the
                // check and the post cannot cause a null dereference.
                Handler h = handler;
                if (h != null){
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allCurrentEvent();
                        }
                    }, TIME_DELAY);
                }
            }
        });


    }

    /**
     * 首先各自设置动作日志上一些内容
     *
     * @param desc    问题描述
     * @param traceId 全链路日志traceId
     */
    private void initClassLog(String desc, String traceId) {
        // Each report gets a new object. The setters below, and any callbacks registered later,
        // write into this object.
        classLog = new ClassLog();
        classLog.eventName = "question_feedback";
        classLog.classLogInner = new ClassLog.ClassLogInner();
        //问题描述
        classLog.classLogInner.desc = desc;
        //全链路traceId
        classLog.classLogInner.traceId = traceId;
        //公共日志
        classLog.classLogInner.logContent = getCommonInfo();
    }

    /**
     * 收集课件截图、课件状态、席位状态和涂鸦状态
     */
    private void setLogData() {
        // Does nothing if no report has been initialised.
        if (classLog == null || classLog.classLogInner == null) {
            return;
        }
        if (coursewareLayer.getCourseWareView() != null) {
            // Both callbacks re-read classLog when they fire, so they write into whichever report
            // object is current at that moment.
            coursewareLayer.getCourseWareView().capture(imagePath -> {
                if (classLog != null) {
                    classLog.classLogInner.url = imagePath;
                }
            });
            coursewareLayer.getCourseWareView().getCoursewareData(statusModel -> {
                if (classLog != null && classLog.classLogInner.logContent != null) {
                    classLog.classLogInner.logContent.setCoursewareStatusModel(statusModel);
                }
            });
        }
        // Seat data is read synchronously, and only when both the seat view and its loader exist.
        if (coursewareLayer.getSeatView() != null &&
                coursewareLayer.getSeatView().getSeatsContainerLoader() != null) {
            SeatReportData reportData = coursewareLayer.getSeatView().getSeatsContainerLoader().getReportData();
            //席位状态日志信息
            classLog.classLogInner.logContent.setSeatReportData(reportData);
        }
        // Graffiti state is recorded on every call. It is built from the graffiti manager and the
        // channel view model.
        GraffitiModeStateInfo info = GraffitiStateLog.graffitiModeStateInfo(graffitiFacade, channelViewModel);
        //涂鸦状态日志信息
        classLog.classLogInner.logContent.setGraffitiModeStateInfo(info);
    }

    /**
     * 整理固定的信息
     */
    private ClassLogContent getCommonInfo() {
        // Example for the down-grade field at the end: a server plan with deviceType "A" gives "1"
        // and any other non-empty tier gives "0". A missing plan passes "", which also gives "1".
        ClassLogContent logContent = new ClassLogContent();
        //课堂类型
        logContent.setClassType(AppGlobal.getInstance().getmLiveInfo());
        //终端类型Android
        logContent.setTerminal("Android");
        //设备类型：机型
        logContent.setDeviceType(DeviceInfoUtility.getPhoneModel(false));
        logContent.setAppVersion(AppGlobal.getInstance().getOnlineAppVersion());
        //系统版本
        logContent.setSystemVersion(DeviceInfoUtility.getSystemVersion(false));
        //直播ID
        logContent.setLiveId(AppGlobal.getInstance().getmLiveInfo() != null ?
                AppGlobal.getInstance().getmLiveInfo().liveId : "");
        //专注模式
        logContent.setFocusMode(mFocusMode);
        //设备A档状态
        logContent.setDownGrade(AppGlobal.getInstance().getServerPlanBean() != null ?
                AppGlobal.getInstance().getServerPlanBean().deviceType : "");

        return logContent;
    }

    /**
     * 动作日志
     */
    public void allCurrentEvent() {
        // Any exception thrown while logging or sending is caught, and only its stack trace is
        // written to the debug log.
        try {
            LogUtil.d("currentLog", () -> classLog.toString());
            baseNet("2", classLog);
        } catch (Exception e){
            LogUtil.d("currentLog", () -> Log.getStackTraceString(e));
        }
    }

    /**
     * Every entry goes out with business type 0 and first log type "1". The caller picks the
     * second type, which is "2" for this feedback event.
     */
    private static void baseNet(String secondType, Object logContent){
        FullLinkLogManager.logger()
                .setBusinessType(0)
                .setFirstLogType("1")
                .setSecondLogType(secondType)
                .setContent(logContent)
                .log();
    }

    /**
     * Removes all pending sends and nulls the handler so a later IO task skips posting. Call this
     * at most once, because a second call finds the handler null.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    private static String noLooperMessage() {
        return "dealMsg: No Looper in current thread";
    }
}

/*
 * Builds a signal simulator set up for the current course status, registers the graffiti-sync or
 * excitation-point consumer for study-room or record-lesson courses, and replays signals for a
 * playback offset on its own worker thread. The constructor runs init, which must finish before
 * any dispatch; for a live class init returns early, leaving the simulator and worker handler
 * null, so every later dispatch is logged and dropped. dispatchSEI posts each request to the
 * worker, which may clear graffiti, forwards the offset to the simulator and then stores it in
 * mTime. seekToCurrent and handleRecoveryMessages re-enter dispatchSEI as seeks, and release tears
 * everything down.
 */
package com.tormetra.lele.playback.signal.service;

import org.json.JSONObject;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.signal_simulator.SignalSimulator;
import com.synenix.services.api.courseware.GraffitiService;
import com.synenix.services.api.playback.ISignalSimulatorService;
import com.garrora.service_provider.AbsService;

public class SignalSimulatorServiceImpl extends AbsService implements ISignalSimulatorService {

    private static final String TAG = "SimulatorService";

    private SimulatorLog log = new SimulatorLog();

    private ViewGroup container;
    private SignalSimulator simulator;
    /**
     * -404 marks "no offset dispatched yet"; it is volatile because the worker thread writes it
     * while seekToCurrent reads it on the caller's thread.
     */
    private volatile long mTime = -404;
    private Handler mWorkHandler;
    private HandlerThread mHandlerThread;
    private GraffitiSyncSignalConsumer graffitiSyncSignalConsumer;
    private ExcitationPointSignalConsumer pointSignalConsumer;
    private GraffitiService graffitiService;

    public SignalSimulatorServiceImpl(ViewGroup container) {
        this.container = container;
        init();
    }

    private void init() {
        CourseStatusType courseStatusType = AppGlobal.getInstance().getCourseStatusType();
        // Returning here leaves simulator null, so isInitialized stays false and no consumer or
        // worker thread is created.
        if (CourseStatusType.LIVE_CLASS.equals(courseStatusType)) {
            log("信令模拟器不支持的课态类型 " + courseStatusType.getName());
            return;
        }
        if (CourseStatusType.STUDY_ROOM.equals(courseStatusType)) {
            graffitiSyncSignalConsumer = new GraffitiSyncSignalConsumer(this);
            graffitiSyncSignalConsumer.register();
        }

        if (CourseStatusType.RECORD_LESSON.equals(courseStatusType)) {
            pointSignalConsumer = new ExcitationPointSignalConsumer(this);
            pointSignalConsumer.register();
        }

        simulator = new SignalSimulator();
        simulator.setLogger(log);
        simulator.setSignalCallback(new SignalSimulatorCallbackImpl());
        String mResultDownloadUnzipPath = DownloadConfig.getDownloadUnzipDirForLiveId();
        boolean signalSEIEnable = CourseStatusType.STUDY_ROOM.equals(courseStatusType);
        // Graffiti SEI is on for both record-lesson and study-room courses, and off for any other
        // non-live status.
        boolean graffitiSEIEnable = CourseStatusType.RECORD_LESSON.equals(courseStatusType) || CourseStatusType.STUDY_ROOM.equals(courseStatusType);
        String pageResourceMapperPath = ResourcesLs.getInstance().getPageResourceMapperPath();
        JSONObject signalTplMapperPath = ResourcesLs.getInstance().getSignalTplMapper();
        String[] supportHandlers;
        // A study room handles only graffiti signals; other course types use every handler type
        // the simulator reports.
        if (CourseStatusType.STUDY_ROOM.equals(courseStatusType)) {
            supportHandlers = new String[]{
                    "graffiti"
            };
        } else {
            supportHandlers = simulator.getSupportedHandlersType();
        }
        simulator.init(mResultDownloadUnzipPath, pageResourceMapperPath, signalTplMapperPath, graffitiSEIEnable, supportHandlers);

        // One looper thread runs all dispatch work, so posted offsets are applied in the order
        // they were dispatched.
        mHandlerThread = new HandlerThread("SignalSimulatorWorker");
        mHandlerThread.start();
        mWorkHandler = new Handler(mHandlerThread.getLooper());
    }

    @Override
    public void dispatchSEI(boolean isSeek, long offset) {
        if (simulator == null || !simulator.isInitialized()) {
            log("dispatchSEI - return -> 信令模拟器未准备就绪");
            return;
        }
        if (mWorkHandler == null) {
            log("dispatchSEI - return -> mWorkHandler is null");
            return;
        }
        mWorkHandler.post(() -> {
            // The graffiti service is looked up lazily on the worker; if it is not found it stays
            // null and the lookup is retried on the next dispatch.
            if (graffitiService == null) {
                graffitiService = findService(GraffitiService.class);
            }
            if (isSeek) {
                //为了清除 当前时间在未来的已绘录入
                if (graffitiService != null && offset < mTime) {
                    graffitiService.handleSeekAction();
                }
            }
            // Reads the field once into a local, since release can null it from another thread
            // while this task runs.
            SignalSimulator simulator = this.simulator;
            if (simulator != null) {
                simulator.dispatchSEI(isSeek, offset);
            }
            // mTime is updated even when the simulator is gone, so seekToCurrent replays the last
            // offset that was requested.
            mTime = offset;
        });
    }

    @Override
    public boolean isInitialized() {
        return simulator != null && simulator.isInitialized();
    }

    @Override
    public void seekToCurrent() {
        // Re-dispatches the last offset as a seek, but only after at least one dispatch has run.
        if(mTime != -404){
            dispatchSEI(true, mTime);
        }
    }

    @Override
    public void handleRecoveryMessages(ClassStateFunctionInfo msg) {
        // A null whiteBoardInfo or a negative offset is skipped; an offset of 0 is still replayed.
        if (msg.whiteBoardInfo != null && msg.whiteBoardInfo.offset >= 0) {
            log("涂鸦恢复offset " + msg.whiteBoardInfo.offset);
            dispatchSEI(true, msg.whiteBoardInfo.offset);
        }
    }

    @Override
    public void release() {
        super.release();
        if (mWorkHandler != null) {
            // Drops queued dispatch tasks first, so none of them runs against a simulator that is
            // about to be released.
            mWorkHandler.removeCallbacksAndMessages(null);
            mWorkHandler = null;
        }
        if (mHandlerThread != null) {
            try {
                mHandlerThread.quitSafely();
            } catch (Exception e) {
                log("HandlerThread quitSafely failed: " + e.getMessage());
            }
        }
        if (simulator != null) {
            simulator.release();
            simulator = null;
        }
        if (graffitiSyncSignalConsumer != null) {
            graffitiSyncSignalConsumer.unregister();
            graffitiSyncSignalConsumer = null;
        }
        if (pointSignalConsumer != null) {
            pointSignalConsumer.unregister();
            pointSignalConsumer = null;
        }
        // The logger is cleared last so the logging above still works; afterwards log becomes a
        // no-op.
        log = null;
    }

    private void log(String message) {
        if (log != null) {
            log.serverLog(TAG, message);
        }
    }
}

/*
 * Receives signal-simulator callbacks and routes each replayed result by category. Whiteboard
 * results go to the graffiti service with their original data as a string. Courseware and normal
 * classroom results are converted to SignalModel and dispatched through SignalSender. Forced-end
 * classroom results close the matching interaction or seat function. Initialisation is reported to
 * the timeline service, services are looked up per call, and any other category is ignored.
 */
package com.tormetra.lele.playback.signal.service;

import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.tormetra.lele.signal_simulator.SignalCallback;
import com.tormetra.lele.signal_simulator.model.ResultModel;
import com.synenix.channel.api.pomelo.SignalSender;
import com.synenix.services.api.abs.InteractService;
import com.synenix.services.api.courseware.GraffitiService;
import com.synenix.services.api.playback.ITimeLineService;
import com.synenix.services.api.seats.SeatPlaybackService;
import com.synenix.signal.dispatcher.SignalModel;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

class SignalSimulatorCallbackImpl implements SignalCallback {

    private static final String TAG = "SimulatorService";

    /**
     * 座位席功能类型
     */
    private static final List<String> seatFunList = new ArrayList<>();

    static {
        // These are the biz types the seat playback service can force-close, checked only when no
        // interaction service claimed the type.
        seatFunList.add("camera");
        seatFunList.add("stage");
        seatFunList.add("privateChat");
    }

    /**
     * This logger handles the debug, error and server log lines below.
     */
    private SimulatorLog log = new SimulatorLog();

    @Override
    public void onInitialized() {
        // 初始化成功
        ITimeLineService service = ServiceProvider.getInstance().findService(ITimeLineService.class);
        if (service != null) {
            service.handleOnSignalSimulatorInitialized();
        }
    }

    @Override
    public void onSignals(String pageId, List<ResultModel> rms) {
        // Results are handled one by one in list order.
        for (ResultModel rm : rms) {
            if ("its".equals(rm.category)) {
                // 处理 :课件信令
                handleItsSignalResult(rm);
            } else if ("graffiti".equals(rm.category)) {
                // 处理 :腾讯白板信令
                handleTencentWhiteBoardSignalResult(pageId, rm);
            } else if ("classroom".equals(rm.category)) {
                // 处理 :课堂信令
                handleClassroomSignalResult(rm);
            }
        }
    }



    /**
     * 处理 :腾讯白板信令
     */
    private void handleTencentWhiteBoardSignalResult(String pageId, ResultModel rm) {
        GraffitiService service = ServiceProvider.getInstance().findService(GraffitiService.class);
        if (service != null) {
            try {
                // Exceptions from the graffiti service, or from a null signalModel or originData,
                // are caught and logged, so one bad result does not stop the rest of the loop.
                service.handleTencentWhiteBoardSignal(pageId, rm.signalModel.originData.toString());
            } catch (Exception e) {
                e.printStackTrace();
                log.e(TAG, "涂鸦信令异常: " + e.getMessage());
            }
        }
    }

    /**
     * 处理 :课件信令
     */
    private void handleItsSignalResult(ResultModel rm) {
        // transfer returns null when there is no signalModel, and results whose data is null are
        // skipped as well.
        SignalModel signalModel = transfer(rm);
        if (signalModel != null && signalModel.data != null) {
            log.d(TAG, "课件信令: " + signalModel.data.toString());
            SignalSender.dispatchMessage(signalModel);
        }
    }

    /**
     * 处理 :课堂信令
     */
    private void handleClassroomSignalResult(ResultModel rm) {
        // A forced end has no signalModel and shouldForceConsume set. A null signalModel without
        // that flag falls to the else branch, where transfer yields null and nothing is
        // dispatched.
        if (rm.signalModel == null && rm.shouldForceConsume) {
            // 处理 :模拟器 强制结束的信令

            boolean hasSuccess = false;

            // > > > 处理 ： 互动服务
            if (InteractEventType.NO_SUPPORT != InteractEventType.getInteractType(rm.bizType)) {
                // Interaction services are scanned only when bizType maps to a supported
                // InteractEventType. The first service whose configInteractType equals bizType is
                // force-finished, and the scan stops.
                for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
                    if (service instanceof InteractService) {
                        InteractService interactService = (InteractService) service;
                        if (rm.bizType.equals(interactService.configInteractType())) {//说明该互动为强制中断类型

                            hasSuccess = true;

                            log.serverLog(TAG, "执行互动服务强制结束操作> type=" + rm.bizType + " , id=" + rm.bizId);
                            interactService.handleForceFinishInteraction(rm.bizType);

                            break;
                        }
                    }
                }

            }

            // > > > 处理 ： 座位席 , 如果上面的互动服务没有执行的话
            if (!hasSuccess && seatFunList.contains(rm.bizType)) {
                // This runs only if no interaction service matched and bizType is camera, stage or
                // privateChat. Only stage passes the bizId on.
                SeatPlaybackService seatPlaybackService = ServiceProvider.getInstance().findService(SeatPlaybackService.class);
                if (seatPlaybackService != null) {
                    log.serverLog(TAG, "执行座位席服务强制关闭操作> type=" + rm.bizType + " , id=" + rm.bizId);
                    if ("stage".equals(rm.bizType)) {
                        seatPlaybackService.handleForceStageOff(rm.bizId);
                    } else if ("camera".equals(rm.bizType)) {
                        seatPlaybackService.handleForceClosedTeacherCamera();
                    } else if ("privateChat".equals(rm.bizType)) {
                        seatPlaybackService.handleForceClosedPrivateChat();
                    }
                } else {
                    log.serverLogE(TAG, "座位席服务未找到> type=" + rm.bizType + " , id=" + rm.bizId);
                }
            }
        } else {// 如果signalModel不为空则说明是正常的课堂信令
            SignalModel signalModel = transfer(rm);
            if (signalModel != null && signalModel.data != null) {
                log.d(TAG, "课堂信令: " + signalModel.data.toString());
                SignalSender.dispatchMessage(signalModel);
            }
        }
    }

    /**
     * Copies data and takes type from its "type" field, an empty string when absent. Channel is
     * originData's "channelType" as a string, "1" when absent, and stays unset when originData is
     * null. For example, channelType 2 becomes "2".
     */
    private SignalModel transfer(ResultModel resultModel) {
        if (resultModel.signalModel == null) {
            return null;
        }
        SignalModel model = new SignalModel();
        model.data = resultModel.signalModel.data;
        if (resultModel.signalModel.data != null) {
            model.type = resultModel.signalModel.data.optString("type");
        }
        if (resultModel.signalModel.originData != null) {
            final Object _channel = resultModel.signalModel.originData.opt("channelType");
            model.channel = _channel == null ? "1" : _channel.toString();
        }
        return model;
    }
}

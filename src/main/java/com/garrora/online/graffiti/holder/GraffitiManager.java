/*
 * Central entry point for the graffiti feature: the Builder gathers user ids, logging, timing,
 * tracking, an optional network service and an executor, and the constructor wires view models and
 * registers a listener on that service. createGraffiti, which must run on the main thread, builds
 * a holder with its view model and wraps it in a ProxyGraffitiHolder kept in a shared list.
 * Incoming network data is parsed by GraffitiManagerVm and sent to every proxy in that list.
 * Within this class the holder list and user set are only read or written inside tasks given to
 * the executor.
 */
package com.garrora.online.graffiti.holder;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online.channel.IGraffitiNetService;
import com.garrora.online.channel.IGraffitiReceiveListener;
import com.garrora.online.channel.ProxyNetService;
import com.garrora.online.channel.model.GraffitiBatchBinaryMessage;
import com.garrora.online.channel.model.GraffitiChatBinaryEntity;
import com.garrora.online.channel.model.GraffitiHistoryBinaryEntity;
import com.garrora.online.graffiti.excutor.HandlerExecutor;
import com.garrora.online.graffiti.excutor.IExecutor;
import com.garrora.online.graffiti.log.GraffitiPoxyLog;
import com.garrora.online.graffiti.log.IGraffitiAliLog;
import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.online.graffiti.mode.GraffitiDbKeyMode;
import com.garrora.online.graffiti.mode.GraffitiHistoryMode;
import com.garrora.online.graffiti.mode.GraffitiInitMode;
import com.garrora.online.graffiti.mode.GraffitiInnerInitMode;
import com.garrora.online.graffiti.mode.GraffitiList;
import com.garrora.online.graffiti.mode.GraffitiState;
import com.garrora.online.graffiti.vm.GraffitiHolderVM;
import com.garrora.online.graffiti.vm.GraffitiManagerVm;
import com.garrora.online.graffiti.vm.GraffitiToolsVm;
import com.garrora.online.graffiti.vm.GraffitiTrackWapper;
import com.garrora.online.graffiti.vm.IGraffitiTrack;
import com.garrora.online.tencentboard.core.WhiteBoardGraffitiUtil;
import com.garrora.online.tencentboard.core.WhiteBoardView;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.evrirex.lib.graffiti.WXTGraffitiEngineImpl;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GraffitiManager implements IGraffitiManager {
    private static final String TAG = "GraffitiManager";
    /**
     * Every created holder, added by an executor task in createGraffiti and emptied by destroy.
     */
    private final List<ProxyGraffitiHolder> graffitiHolders = new LinkedList<>();

    /**
     * Known sender ids; the HashSet keeps one copy when the same id is added more than once, and
     * each new holder is seeded from it.
     */
    private final HashSet<String> userSet = new HashSet<>();
    private final IGraffitiAliLog graffitiAliLog;
    private final IGraffitiLog log;
    private final IExecutor executor;
    private IGraffitiNetService graffitiNetService;
    private final ICurrentTimeProvider currentTimeProvider;
    private final IGraffitiTrack graffitiTrack;
    private GraffitiInnerInitMode baseInitMode;
    private final GraffitiManagerVm graffitiManagerVm;
    private final GraffitiToolsVm graffitiToolsVm;

    /**
     * Order matters: the executor is set before setGraffitiInnerInitMode, which posts addSendName
     * tasks to it, and graffitiManagerVm exists before the listener that uses it is registered.
     */
    private GraffitiManager(Builder builder) {
        this.graffitiAliLog = builder.graffitiAliLog;
        this.log = new GraffitiPoxyLog(builder.graffitiLog);
        this.graffitiTrack = builder.graffitiTrack;
        this.currentTimeProvider = builder.currentTimeProvider;
        // Falls back to a HandlerExecutor when none was supplied; only that type is given the
        // proxy log.
        this.executor = builder.executor == null ? new HandlerExecutor() : builder.executor;
        if (executor instanceof HandlerExecutor) {
            ((HandlerExecutor) executor).setLog(log);
        }
        graffitiManagerVm = new GraffitiManagerVm(log);
        graffitiToolsVm = new GraffitiToolsVm(executor,builder.application, builder.graffitiManagerId,log);
        setGraffitiInnerInitMode(builder);
        // Without a network service no listener is registered, and holders are later given a null
        // service.
        if (builder.graffitiNetService != null) {
            graffitiNetService = new ProxyNetService(builder.graffitiNetService, log);
            setGraffitiNetServiceListener();
        }

    }

    /**
     * Copies the builder's ids and label into the shared init mode passed to every holder view
     * model, then queues the three ids for the user set.
     */
    private void setGraffitiInnerInitMode(Builder builder) {
        baseInitMode = new GraffitiInnerInitMode();
        baseInitMode.setLectureGraffitiUid(builder.lectureGraffitiUid);
        baseInitMode.setTutorGraffitiUid(builder.tutorGraffitiUid);
        baseInitMode.setSendGraffitiUid(builder.sendGraffitiUid);
        baseInitMode.setSendLabelContent(builder.sendLabelContent);
        baseInitMode.setGraffitiManagerId(builder.graffitiManagerId);
        addSendName(builder.sendGraffitiUid);
        addSendName(builder.tutorGraffitiUid);
        addSendName(builder.lectureGraffitiUid);
        log.logI(TAG, "GraffitiInnerInitMode", baseInitMode.toString());
    }

    @Override
    public void recoverForce() {
        // Each proxy's recoverForce runs inside one executor task, in list order.
        executor.execute(() -> {
            for (ProxyGraffitiHolder graffitiHolder : graffitiHolders) {
                if (graffitiHolder != null) {
                    graffitiHolder.recoverForce();
                }
            }
        });
    }

    @Override
    public void addSendName(String sendName) {
        // Adds the id to the set for holders created later and pushes it to each existing holder,
        // all in one task.
        executor.execute(() -> {
            userSet.add(sendName);
            for (ProxyGraffitiHolder graffitiHolder : graffitiHolders) {
                if (graffitiHolder != null) {
                    graffitiHolder.addUser(sendName);
                }

            }
        });

    }

    @Override
    public void authorGraffiti(GraffitiAuthorizeMode graffitiAuthorizeMode) {
        // Logs the authorization request.
        LogUtil.e("BSLog",  ()->"授权涂鸦.....");

        boolean isAuthorize = graffitiAuthorizeMode.isGraffiti();
        // The process-wide flag and the whiteboard callback are updated on the caller's thread;
        // only the tools view model update is queued on the executor.
        AppGlobal.getInstance().graffitiAuthorize = isAuthorize;

        if( WhiteBoardGraffitiUtil.getInstance().getCallBack()!=null  && graffitiAuthorizeMode != null) {

            WhiteBoardGraffitiUtil.getInstance().getCallBack().setDrawEnable(graffitiAuthorizeMode);
        }


        executor.execute(() -> {
            graffitiToolsVm.dealAuthorAction(graffitiAuthorizeMode);
        });
    }



    @Override
    public IGraffitiHolder createGraffiti(FragmentActivity context, ConfigMode configMode, GraffitiInitMode graffitiInitMode) {
        // Throws a RuntimeException when called off the main thread; invalid input instead returns
        // null.
        checkIsInMain();
        if (!checkInput(configMode, graffitiInitMode, context)) {
            log.logI(TAG, "createHolder input params==null");
            return null;
        }
        GraffitiTrackWapper graffitiTrackWapper = null;
        // Tracking is optional: with no graffitiTrack the holder view model gets a null wrapper.
        if (graffitiTrack != null) {
            graffitiTrackWapper = new GraffitiTrackWapper(graffitiTrack, currentTimeProvider, graffitiInitMode.getGraffitiId());
        }

        // The engine takes the application context.
        WXTGraffitiEngineImpl engine = new WXTGraffitiEngineImpl(context.getApplicationContext());


        // In whiteboard mode a single WhiteBoardView is stored in WhiteBoardGraffitiUtil and
        // reused by later holders; outside that mode the stored value, which may be null, is
        // passed on.
        if (AppGlobal.getInstance().getIsWhiteBoardType()) {

            if (WhiteBoardGraffitiUtil.getInstance().getWebGraffitiWebview() == null) {

                WhiteBoardView whiteboardView = new WhiteBoardView(context);


                WhiteBoardGraffitiUtil.getInstance().setWebGraffitiWebview(whiteboardView);

            }
        }




            GraffitiHolderVM holderVM = new GraffitiHolderVM(executor,
                WhiteBoardGraffitiUtil.getInstance().getWebGraffitiWebview(),
                engine, currentTimeProvider,
                graffitiNetService, log, graffitiAliLog,
                graffitiTrackWapper, baseInitMode, graffitiInitMode,
                configMode.getName());
        GraffitiHolder graffitiHolder = new GraffitiHolder(graffitiToolsVm,configMode,log);
        graffitiHolder.bindVm(holderVM,context);
        // The proxy receives the shared holder list and the executor.
        ProxyGraffitiHolder proxyGraffitiHolder = new ProxyGraffitiHolder(graffitiHolder, holderVM, configMode.getName(), executor, graffitiHolders, log);
        // In one task the new proxy gets the current user set before it joins the list, so later
        // addSendName tasks reach it; the proxy is returned before this task runs.
        executor.execute(() -> {
            proxyGraffitiHolder.addUsers(userSet);
            graffitiHolders.add(proxyGraffitiHolder);
        });
        log.logI(TAG, "createGraffiti:" + graffitiInitMode);
        return proxyGraffitiHolder;
    }

    private void setGraffitiNetServiceListener() {
        this.graffitiNetService.addReceiveGraffitiData(new IGraffitiReceiveListener() {
            @Override
            public void onReceiveData(GraffitiChatBinaryEntity graffitiChatBinaryEntity) {
                // Each network callback hands its parsing and fan-out to the executor.
                executor.execute(() -> {
                    // GraffitiDbKeyMode comes from obtain and goes back through recycle once every
                    // holder has used it, so holders should not keep a reference.
                    GraffitiDbKeyMode graffitiDbKeyMode = GraffitiDbKeyMode.obtain();
                    graffitiDbKeyMode.parseDbKey(graffitiChatBinaryEntity.key, false);
                    // The page id parsed from the key is used to decode the binary content; a null
                    // result skips the fan-out, but the key mode is still recycled.
                    WXWBAction wxwbAction = graffitiManagerVm.parseGraffitiFromBinaryData(graffitiChatBinaryEntity.content, graffitiDbKeyMode.getPageId());
                    if (wxwbAction != null) {
                        for (ProxyGraffitiHolder graffitiHolder : graffitiHolders) {
                            if (graffitiHolder != null)
                                graffitiHolder.dealGraffitiData(graffitiDbKeyMode, wxwbAction);
                        }
                    }
                    graffitiDbKeyMode.recycle();
                });
            }

            @Override
            public void onReceiveMultiHistory(GraffitiBatchBinaryMessage listHistoryBinaryEntities) {
                executor.execute(() -> {
                    // The outer map is keyed by user id and the inner one by page, as
                    // IGraffitiInner's parameter names show; every holder gets every user's entry.
                    Map<String, Map<String, GraffitiHistoryMode>> listGraffitiHistoryMode = graffitiManagerVm.parsePageGraffitiListData(listHistoryBinaryEntities);
                    // A null or empty result sends nothing.
                    if (listGraffitiHistoryMode != null && listGraffitiHistoryMode.size() > 0) {
                        for (ProxyGraffitiHolder graffitiHolder : graffitiHolders) {
                            for (Map.Entry<String, Map<String, GraffitiHistoryMode>> item : listGraffitiHistoryMode.entrySet()) {
                                if (graffitiHolder != null) {
                                    graffitiHolder.dealGraffitiRemoteMultiUserPageHistoryData(item.getKey(), item.getValue());
                                }
                            }
                        }
                    }

                });

            }

            @Override
            public void onReceiveHistoryData(GraffitiHistoryBinaryEntity historyBinaryEntity) {
                executor.execute(() -> {
                    // A parsed list is sent to each holder with its graffiti id; holders decide
                    // whether it matches.
                    GraffitiList graffitiList = graffitiManagerVm.parseGraffitiListData(historyBinaryEntity);
                    if (graffitiList != null) {
                        List<WXWBAction> wxwbActionList = graffitiList.wxwbActionList;
                        for (ProxyGraffitiHolder graffitiHolder : graffitiHolders) {
                            if (graffitiHolder != null) {
                                graffitiHolder.dealGraffitiRemoteHistoryData(graffitiList.graffitiId, wxwbActionList);
                            }
                        }
                    }
                });
            }

            @Override
            public void onJoinRoom(String roomId) {
                executor.execute(() -> {
                    for (ProxyGraffitiHolder graffitiHolder : graffitiHolders) {
                        if (graffitiHolder != null) {
                            // Each holder is told which room was joined so it can restore its
                            // drawing.
                            graffitiHolder.recoverByJoinRoom(roomId);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void destroy() {
        // Releases each proxy with false, empties the list and then releases the executor, all
        // inside one task.
        executor.execute(() -> {
            releaseProxyGraffitiHolders();
            executor.release();
            log.logI(TAG, "release");
        });
    }

    private void releaseProxyGraffitiHolders() {
        for (ProxyGraffitiHolder graffitiHolder : graffitiHolders) {
            if (graffitiHolder != null) {
                graffitiHolder.release(false);
            }
        }
        graffitiHolders.clear();
    }

    private void checkIsInMain() {
        // Compares loopers to detect the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("please run in main thread");
        }
    }

    /**
     * Requires non-null inputs and both modes' isLegal checks; each failure is logged with its own
     * message.
     */
    private boolean checkInput(ConfigMode configMode, GraffitiInitMode graffitiInitMode, FragmentActivity context) {
        if (context == null || configMode == null || graffitiInitMode == null) {
            log.logI(TAG, "check", "input params context or configMode or graffitiInitMode  == null");
            return false;
        }
        if (!configMode.isLegal()) {
            log.logI(TAG, "check", "configMode name or rootView == null");
            return false;
        }
        if (!graffitiInitMode.isLegal()) {
            log.logI(TAG, "check", "graffitiInitMode graffitiId or roomId or liveId == null");
            return false;
        }
        return true;
    }

    @Override
    public void getGraffitiState(IGraffitiStateListener stateListener) {
        // Runs on the executor, so the listener is called from that executor's thread.
        executor.execute(() -> {
            int size = graffitiHolders.size();
            if (size > 0) {
                List<GraffitiState> graffitiStateList = new ArrayList<>(size);
                GraffitiState graffitiState;
                for (ProxyGraffitiHolder proxyGraffitiHolder : graffitiHolders) {
                    graffitiState = proxyGraffitiHolder.getGraffitiState();
                    // Each state's auth flag is overwritten with the tools view model's current
                    // value.
                    if (null != graffitiToolsVm) {
                        graffitiState.setAuth(graffitiToolsVm.isAuth());
                    }
                    graffitiStateList.add(graffitiState);

                }
                stateListener.onGraffitiState(graffitiStateList);
            } else {
                // With no holders the listener receives null, not an empty list.
                stateListener.onGraffitiState(null);

            }
        });
    }


    /**
     * The string fields default to empty and graffitiManagerId defaults to graffiti_Id; every
     * other field is null until set.
     */
    public static class Builder {
        private String sendLabelContent = "";
        private String sendGraffitiUid = "";
        private String lectureGraffitiUid = "";
        private String tutorGraffitiUid = "";
        private IExecutor executor;
        private IGraffitiNetService graffitiNetService;
        private IGraffitiLog graffitiLog;
        private IGraffitiAliLog graffitiAliLog;
        private ICurrentTimeProvider currentTimeProvider;
        private String graffitiManagerId="graffiti_Id";
        /**
         * Passed to GraffitiToolsVm.
         */
        private  Application application;

        private IGraffitiTrack graffitiTrack;

        public Builder setExecutor(IExecutor executor) {
            this.executor = executor;
            return this;
        }

        /**
         * Optional; when set, the manager wraps it in ProxyNetService and listens for incoming
         * graffiti data.
         */
        public Builder setGraffitiNetService(IGraffitiNetService graffitiNetService) {
            this.graffitiNetService = graffitiNetService;
            return this;
        }

        public Builder setCurrentTimeProvider(ICurrentTimeProvider currentTimeProvider) {
            this.currentTimeProvider = currentTimeProvider;
            return this;
        }

        public Builder setAliLog(IGraffitiAliLog graffitiAliLog) {
            this.graffitiAliLog = graffitiAliLog;
            return this;
        }

        public Builder setGraffitiLog(IGraffitiLog graffitiLog) {
            this.graffitiLog = graffitiLog;
            return this;
        }

        /**
         * Passed to GraffitiToolsVm and stored in the shared init mode.
         */
        public Builder setGraffitiManagerId(String graffitiManagerId) {
            this.graffitiManagerId = graffitiManagerId;
            return this;
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setGraffitiTrack(IGraffitiTrack graffitiTrack) {
            this.graffitiTrack = graffitiTrack;
            return this;
        }

        /**
         * @param sendLabelContent 涂鸦发送者标签
         */
        public Builder setSendLabelContent(String sendLabelContent) {
            this.sendLabelContent = sendLabelContent;
            return this;
        }

        /**
         * @param sendGraffitiUid 涂鸦发送者的uid
         */
        public Builder setSendGraffitiUid(String sendGraffitiUid) {
            this.sendGraffitiUid = sendGraffitiUid;
            return this;
        }

        /**
         * @param lectureGraffitiUid 直播人的uid
         */
        public Builder setLectureGraffitiUid(String lectureGraffitiUid) {
            this.lectureGraffitiUid = lectureGraffitiUid;
            return this;
        }

        /**
         * @param tutorGraffitiUid 辅导老师的uid
         */
        public Builder sendTutorGraffitiUid(String tutorGraffitiUid) {
            this.tutorGraffitiUid = tutorGraffitiUid;
            return this;
        }

        /**
         * Each call creates a separate manager with its own holder list and view models.
         */
        public IGraffitiManager build() {
            return new GraffitiManager(this);
        }
    }

}

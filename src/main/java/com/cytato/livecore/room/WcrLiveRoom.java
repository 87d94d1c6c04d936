/*
 * Runs one live classroom session. The constructor stores the join info, sets up reporting and
 * builds the view models. enter() takes the room config from the caller's JSON or fetches the
 * channel host over the network. It then asks MediaManager for a stream engine and joins the
 * message channel, both running side by side. onEntered() finishes the join only once both
 * streamInit and channelInit are set and the state is still joining. Channel events drive stream
 * SDK switches and forced exits, and leave() stops the streams and the channel before destroy()
 * and release() tear down singletons and clear the shared fields.
 */
package com.cytato.livecore.room;

import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.cytato.commonutils.ApplicationUtils;
import com.cytato.commonutils.MainThreadExecutor;
import com.cytato.commonutils.Utils;
import com.cytato.commonutils.json.JSONUtils;
import com.cytato.commonutils.json.Json;
import com.cytato.commonutils.network.ApiErrorRetry;
import com.cytato.commonutils.network.ApiException;
import com.cytato.commonutils.network.BaseSubscriber;
import com.cytato.livecore.URL;
import com.cytato.livecore.WcrContext;
import com.cytato.livecore.listener.CompleteListener;
import com.cytato.livecore.listener.ILogReporterInterceptor;
import com.cytato.livecore.listener.IPermissionsRequester;
import com.cytato.livecore.listener.WCRCommonListener;
import com.cytato.livecore.media.MediaManager;
import com.cytato.livecore.model.JoinAck;
import com.cytato.livecore.model.RoomLevelConfigInfo;
import com.cytato.livecore.model.StreamJoin;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.model.notify.CompleteResult;
import com.cytato.livecore.network.ApiManger;
import com.cytato.livecore.network.QualityStateManager;
import com.cytato.livecore.network.reporter.IGroupLogReporter;
import com.cytato.livecore.network.reporter.ReportDataManager;
import com.cytato.livecore.receiver.WifiStateReceiver;
import com.cytato.livecore.utils.CoreLog;
import com.cytato.livecore.viewmodel.MessageViewModel;
import com.cytato.livecore.viewmodel.OnlineUserViewModel;
import com.cytato.livecore.viewmodel.PlayingViewModel;
import com.cytato.livecore.viewmodel.RecordingViewModel;
import com.cytato.livecore.viewmodel.ReporterViewModel;
import com.cytato.livecore.viewmodel.RoomViewModel;
import com.cytato.livecore.viewmodel.ViewModel;
import com.cytato.livecore.viewmodel.impl.MessageViewModelImpl;
import com.cytato.livecore.viewmodel.impl.OnlineUserViewModelImpl;
import com.cytato.livecore.viewmodel.impl.PlayingViewModelImpl;
import com.cytato.livecore.viewmodel.impl.RecordingViewModelImpl;
import com.cytato.livecore.viewmodel.impl.RoomViewModelImpl;
import com.cytato.livereporter.ReportManager;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.livestream.manager.LiveStreamManager;
import com.cytato.livestream.utils.LogUtils;
import com.cytato.logger.log.LogManager;
import com.cytato.msgchannel.ChannelManager;
import com.cytato.msgchannel.IChannelService;
import com.cytato.msgchannel.model.MessageResult;
import com.cytato.msgchannel.model.UserInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is held in mutable fields that channel, stream and network callbacks read and write;
 * onEntered is the only synchronized method.
 */
public class WcrLiveRoom implements Room {
    /**
     * 是否是 51 计划用户
     */
    private boolean is51plan;

    /**
     * Set by a "forceexit" channel command so that leave() skips its own beforeLeave(0) loop;
     * release() resets it to false.
     */
    private boolean isKickOut;
    /**
     * Replaced on every enter(). Failure paths in beginJoin, initRoom and onAuthenticate send it
     * code 1 directly, while onEntered sends 0 or 1 depending on its argument.
     */
    private CompleteListener enterListener;
    /**
     * 信道管理
     */
    private IChannelService channelService;

    /**
     * One of the two flags onEntered waits for. It is set when the engine joins, when the engine
     * fails to load, or inside onEntered when there is no MediaManager.
     */
    private boolean streamInit;
    /**
     * Created in init() and set to null in release(). Callbacks that arrive after release find it
     * null, so onEntered and changeStreamSdk return early instead of continuing.
     */
    private volatile WcrContext wcrContext;
    private RecordingViewModel recordingViewModel;
    /**
     * The other flag onEntered waits for. It is set on a channel join with code 0 and cleared on
     * disconnect and in release().
     */
    private boolean channelInit;
    private PlayingViewModel playingViewModel;
    private WcrClassJoinInfo classJoinInfo;
    /**
     * Created lazily by registerListener, so null means no listener; every notification loop
     * checks for null first.
     */
    private List<Listener> listeners;
    /**
     * Holds the channel-host request from beginJoin. leave() disposes it, which cancels a pending
     * request before its callbacks can call initRoom.
     */
    private CompositeDisposable compositeDisposable;
    private MessageViewModel messageViewModel;
    private OnlineUserViewModel userViewModel;
    private RoomViewModel roomViewModel;
    /**
     * Moves through room_state_joining, then room_state_in_room, and on leaving through
     * room_state_Leaved_room and room_state_destoryed.
     */
    private RoomState mRoomState;
    //默认权限检查，均视为未授权
    private IPermissionsRequester mPermissionsRequester = new IPermissionsRequester() {
        @Override
        public boolean isGrantedCameraPermission() {
            return false;
        }

        @Override
        public boolean isGrantedExternalStoragePermission() {
            return false;
        }

        @Override
        public boolean isGrantedRecordAudioPermission() {
            return false;
        }

    };
    private MediaManager mediaManager;
    /**
     * Defaults to true, is overwritten by the builder, and init() forces it to false when
     * noneModule is set. It decides whether the recording, playing and MediaManager objects exist.
     */
    private boolean streamModule = true;
    private ReporterViewModel reporterViewModel;
    private IGroupLogReporter mReporter;
    /**
     * When true it overrides streamModule in init(), so no stream objects are created even if the
     * builder asked for them.
     */
    private boolean noneModule;
    /**
     * Registered on the first successful channel join and unregistered and cleared in release().
     */
    private WifiStateReceiver receiver;

    /**
     * Permission requester and log interceptor fall back to the defaults here when the builder
     * gives none. Join info is required; the clock offset is stored before init() builds the
     * context.
     */
    public WcrLiveRoom(RoomBuilder builder) {
        mRoomState = new RoomState();
        if (builder.mPermissionsRequester != null) {
            mPermissionsRequester = builder.mPermissionsRequester;
        }

        // Used only when the builder has no interceptor; it just writes each report's parameters
        // to the local log.
        ILogReporterInterceptor defaultInterceptor = new ILogReporterInterceptor() {
            @Override
            public void report(ReportParams params) {
                log("默认上报 =》 " + params);
            }
        };

        ILogReporterInterceptor reporterInterceptor;
        if (builder.mlogReporterInterceptor != null) {
            reporterInterceptor = builder.mlogReporterInterceptor;
        } else {
            reporterInterceptor = defaultInterceptor;
        }

        // The builder must carry join info; the check message names the builder method to call.
        Utils.checkNotNull(builder.joinInfo, "please call builder's setJoinInfo()");
        is51plan = builder.is51plan;
        streamModule = builder.streamModule;
        noneModule = builder.noneModule;
        // wcrContext is still null at this point, so only the field and ReportDataManager get the
        // info; init() then copies it into the new context.
        updateClassInfo(builder.joinInfo);
        // The reporter comes from the ReportDataManager singleton, and the interceptor chosen
        // above is installed on it.
        this.mReporter = ReportDataManager.getInstance().getReporter();
        mReporter.setReporterInterceptor(reporterInterceptor);

        // Example: a local clock of 10000 ms and a builder time of 9200 store a diff of 800. A
        // time of zero or below leaves the diff unchanged.
        long unixTime = builder.curUnixTime;
        if (unixTime > 0) {
            long unixTimeDiff = System.currentTimeMillis() - unixTime;
            ReportDataManager.getInstance().setUnixTimeDiff(unixTimeDiff);
        }
        init();
    }


    /**
     * Builds one WcrContext and shares it with every view model that takes one. The user, message,
     * room and reporter models are always created; the stream models only when streamModule is
     * still true after the noneModule check.
     */
    private void init() {
        wcrContext = new WcrContext();
        wcrContext.setClassJoinInfo(classJoinInfo);
        compositeDisposable = new CompositeDisposable();
        userViewModel = new OnlineUserViewModelImpl();
        messageViewModel = new MessageViewModelImpl();
        roomViewModel = new RoomViewModelImpl();
        roomViewModel.setWcrContext(wcrContext);
        roomViewModel.setPermissionsGetor(mPermissionsRequester);

        reporterViewModel = new ReporterViewModel();
        reporterViewModel.setmReporter(mReporter);

        // noneModule wins: a builder with both flags true ends up with no recording, playing or
        // media objects.
        if (noneModule){
            streamModule = false;
        }
        if (streamModule) {
            //初始化
            recordingViewModel = new RecordingViewModelImpl();
            recordingViewModel.setWcrContext(wcrContext);
            recordingViewModel.setPermissionsRequester(mPermissionsRequester);
            playingViewModel = new PlayingViewModelImpl();
            playingViewModel.setWcrContext(wcrContext);
            mediaManager = new MediaManager();
            mediaManager.setWcrContext(wcrContext);
        }
    }

    /**
     * Stores the join info, passes it to ReportDataManager, and also updates the context once
     * init() has created it. The room config JSON inside it is parsed only by the next enter().
     */
    public void updateClassInfo(WcrClassJoinInfo wcrClassJoinInfo) {
        this.classJoinInfo = wcrClassJoinInfo;
        ReportDataManager.getInstance().updateInfo(wcrClassJoinInfo);
        if (wcrContext != null) {
            wcrContext.setClassJoinInfo(classJoinInfo);
        }
    }

    @Override
    public void enter() {
        enter(null);
    }

    @Override
    public void leave() {
        leave(null);
    }

    /**
     * Parses the caller's room config first. A valid config goes into the context and the reports
     * and makes hasParam true, so beginJoin skips the network fetch. The method then marks the
     * state joining, resets quality tracking, sets the publish stream id, notifies beforeEnter,
     * reports permissions and starts the join.
     */
    @Override
    public void enter(CompleteListener listener) {
        boolean hasParam = false;
        if (classJoinInfo != null) {
            String config = classJoinInfo.getRoomConfigJson();
            log("-------------------------------上层设置云控字符串--------------------------------------\n\n%s", config);
            log("-------------------------------上层设置云控字符串--------------------------------------");

            // An empty, unparseable or invalid config leaves hasParam false, so the channel host
            // is fetched from the network.
            RoomLevelConfigInfo info = JSONUtils.toObject(config, RoomLevelConfigInfo.class);
            if (info != null && info.isValid()) {
                wcrContext.setRoomConfigInfo(info);

                ReportDataManager.getInstance().updateRoomConfigInfo(info);
                ReportDataManager.getInstance().setCloudUrl(URL.APIHOSTURL);
                ReportDataManager.getInstance().setCloudResponse(config);

                hasParam = true;
            }
        }

        // This must come before any join callback can fire, because onEntered completes only while
        // the state is joining.
        mRoomState.setState("room_state_joining");

        log("=======================================================上层开始进房=============================================================");
        log("******************************************************************************************************************************");
        log("=======================================================上层开始进房=============================================================");
        log("上层开始进房操作 -> %s", classJoinInfo);

        QualityStateManager.getInstance().reset();
        // An empty type takes the non-"AGORA" branch of generateStreamId, giving the
        // institution_class_user_1 form.
        String streamId = generateStreamId(wcrContext, "");
        ReportDataManager.getInstance().setPublishStreamId(streamId);
        if (mReporter != null) {
            mReporter.reportJoinRoomEvent();
        }

        // Stored before beginJoin so that failure callbacks fired during the join can reach it.
        this.enterListener = listener;
        if (listeners != null) {
            for (Listener l : listeners) {
                l.beforeEnter(classJoinInfo);
            }
        }

        testDevice();
        beginJoin(classJoinInfo, hasParam);
    }

    @Override
    public void leave(WCRCommonListener.LeaveRoomListener leaveRoomListener) {
        mRoomState.setState("room_state_Leaved_room");
        if (null != mReporter) {
            mReporter.reportLeaveRoomEvent();
            mReporter.stopHeartBeatTimer();
        }

        QualityStateManager.getInstance().reset();

        log("离开房间");

        // After a forced exit the listeners have already received beforeLeave(1), so the user-exit
        // code 0 is not sent as well.
        if (listeners != null && !isKickOut) {
            for (Listener l : listeners) {
                //0 用户退出  1 用户被踢出
                l.beforeLeave(0);
            }
        }

        // 根据业务可能存在调用leave的时候没有初始化流媒体SDK
        if (streamModule) {
            if (recordingViewModel != null) {
                recordingViewModel.stopPreview();
                recordingViewModel.reset();
                if (recordingViewModel.isPublishing()) {
                    recordingViewModel.stopPublish();
                }
            }
            if (playingViewModel != null) {
                playingViewModel.reset();
            }
            if (mediaManager != null) {
                mediaManager.streamLeave();
            }
        }
        if (channelService != null) {
            channelService.leaveRoom();
        }

        // Disposing cancels a channel-host request still in flight, so its success callback cannot
        // start initRoom after the room is left.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        // 资源释放
        destroy(leaveRoomListener);
    }

    /**
     * Tears down the channel and stream singletons, then calls release(). With a MediaManager,
     * release and the callbacks wait for its asynchronous destroy, and only that path calls
     * listeners' leaved(0, "user left"). Without one, release runs at once and only
     * leaveRoomListener is told.
     */
    private void destroy(WCRCommonListener.LeaveRoomListener leaveRoomListener) {
        mRoomState.setState("room_state_destoryed");
        log("销毁房间");

        ChannelManager.destroy();

        LiveStreamManager.instance.destroy();

        if (mediaManager != null) {
            mediaManager.destroy(ret -> {
                release();
                if (leaveRoomListener != null) {
                    leaveRoomListener.onCompleted();
                }
                //流媒体SDK关闭成功了才可以回调退出成功
                if (listeners != null) {
                    for (Listener listener : listeners) {
                        listener.leaved(0, "user left");
                    }
                }
            });
        } else {
            release();
            if (leaveRoomListener != null) {
                leaveRoomListener.onCompleted();
            }
        }
        log("=======================================================上层离开房间=============================================================");
        log("******************************************************************************************************************************");
        log("=======================================================上层离开房间=============================================================");
    }


    /**
     * Null listeners are ignored. Duplicates are kept, so a listener added twice is notified
     * twice.
     */
    @Override
    public void registerListener(Listener listener) {
        if (listener != null) {
            if (this.listeners == null) {
                listeners = new ArrayList<>();
            }
            this.listeners.add(listener);
        }
    }

    /**
     * ArrayList.remove drops only the first matching entry, so one duplicate stays registered.
     */
    @Override
    public void removeListener(Listener listener) {
        if (listeners != null && !listeners.isEmpty() && listener != null) {
            listeners.remove(listener);
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T getViewModel(Class<T> type) {
        if (type == RecordingViewModel.class) {
            Utils.checkNotNull(recordingViewModel);
            return (T) recordingViewModel;
        }
        if (type == PlayingViewModel.class) {
            Utils.checkNotNull(playingViewModel);
            return (T) playingViewModel;
        }
        if (type == MessageViewModel.class) {
            Utils.checkNotNull(messageViewModel);
            return (T) messageViewModel;
        }
        if (type == OnlineUserViewModel.class) {
            Utils.checkNotNull(userViewModel);
            return (T) userViewModel;
        }
        if (type == RoomViewModel.class) {
            Utils.checkNotNull(roomViewModel);
            return (T) roomViewModel;
        }

        if (type == ReporterViewModel.class) {
            return (T) reporterViewModel;
        }

        return null;
    }

    @Override
    public boolean inRoom() {
        return mRoomState.inRoom();
    }

    @Override
    public RoomState getRoomState() {
        return mRoomState;
    }

    /**
     * Only logs when the context is null and still returns null. This happens before init() or
     * after release().
     */
    @Override
    public WcrContext getWcrContext() {
        if (wcrContext == null) {
            loge("Please call getWcrContext after created Room");
            Log.e("WcrLiveRoom ", "getWcrContext: ", new IllegalArgumentException("Please call getWcrContext() after created Room"));
        }
        return wcrContext;
    }

    /**
     * Returns an empty string when there is no MediaManager, either because the stream module is
     * off or because the room was released.
     */
    @Override
    public String getCurrentStreamType() {
        if (mediaManager == null) {
            return "";
        }
        return mediaManager.getCurrentStreamType();
    }

    /**
     * Works only while in the room with a MediaManager. Both view models are told a change is
     * starting before the reload, and on success the new engine is handed to them.
     */
    @Override
    public void reloadEngine() {
        if (mediaManager == null || !inRoom()) {
            log("reloadEngine: no stream engine in the room [ %s ]", mRoomState.getState());
            return;
        }
        log("重载音视频引擎 【 %s 】", getCurrentStreamType());
        // As for a change of SDK: the streams are stopped and taken down first, and set up again once the new
        // engine has joined.
        if (playingViewModel != null) {
            playingViewModel.beginChangeStream();
        }
        if (recordingViewModel != null) {
            recordingViewModel.beginChangeStream();
        }
        mediaManager.reloadStreamEngine(new MediaManager.SimpleCallback() {
            @Override
            public void onStreamEngine(ILiveStreamEngine engine, boolean success) {
                if (success) {
                    setupStreamEngine(engine);
                } else {
                    loge("重载音视频引擎失败");
                }
            }
        });
    }

    /**
     * The order matters: requests are cleared and the log is uploaded while wcrContext still holds
     * the join info, then fields are nulled and flags reset. After that the reporter, network
     * receiver, ApiManger and ReportDataManager are released.
     */
    private void release() {
        log("释放资源");

        if (compositeDisposable != null) {
            // clear() leaves the container usable, unlike the dispose() that leave() has already
            // done.
            compositeDisposable.clear();
        }

        // Reads the join info from wcrContext, so it must run before wcrContext is set to null
        // below.
        reportLogFile();

        LogManager.destroy();

        wcrContext = null;
        recordingViewModel = null;
        playingViewModel = null;
        mediaManager = null;
        messageViewModel = null;
        userViewModel = null;
        roomViewModel = null;
        isKickOut = false;
        channelInit = false;
        streamInit = false;

        if (mReporter != null) {
            mReporter.destory();
        }
        if (null != receiver) {
            ApplicationUtils.getApplication().unregisterReceiver(receiver);
            receiver = null;
        }

        ApiManger.destroy();

        ReportDataManager.getInstance().release();

        log("资源释放完成");
    }

    /**
     * 传输日志信息到服务器
     */
    private void reportLogFile() {
        log("开始上传日志");
        if (wcrContext == null || wcrContext.getClassJoinInfo() == null) {

            loge("wcrLIveRoom reportLogFile classjoninfinfo is null ");
        } else {

            WcrClassJoinInfo classJoinInfo = wcrContext.getClassJoinInfo();
            LogManager.reportLog(classJoinInfo.getUser().getUserId(), classJoinInfo.getClassInfo().getRealClassID(), classJoinInfo.getClassInfo().getInstitutionID(),
                    URL.APIHOSTURL);
        }
    }

    /**
     * With hasParam the chat URL from the caller's config is used as the channel host directly.
     * Otherwise the host is fetched with retries: success goes to initRoom, the final retry error
     * reports 1, and a subscriber error reports 2. Both error paths post code 1 to enterListener
     * on the main thread.
     */
    private void beginJoin(WcrClassJoinInfo classJoinInfo, boolean hasParam) {
        log("开始进房");
        if (hasParam) {
            RoomLevelConfigInfo roomConfig = wcrContext.getRoomConfigInfo();
            log("上层已经设置房间设置参数 %s", wcrContext.getRoomConfigInfo());
            initRoom(roomConfig.getChatUrl());
        } else {
            log("上层未设置房间参数或者房间参数无效 重新获取");
            Disposable disposable = ApiManger.getInstance().getChannel(classJoinInfo, wcrContext).retryWhen(new ApiErrorRetry() {
                @Override
                public void printThrowable(Throwable throwable, Integer integer) {
                    LogUtils.loge("网络请求失败 ----> %s ", throwable);
                }

                @Override
                public void onFinalError(Throwable finalError) {
                    super.onFinalError(finalError);

                    LogUtils.loge("获取云控错误 onFinalError 【 %s 】", finalError);
                    if (mReporter != null) {
                        mReporter.reportJoinRoomResult(1);
                    }

                    runOnUiThread(() -> {
                        if (enterListener != null) {
                            CompleteResult completeResult = new CompleteResult();
                            completeResult.setCode(1);
                            enterListener.onComplete(completeResult);
                        }
                    });
                }
            }).subscribeWith(new BaseSubscriber<String>(ApplicationUtils.getApplication()) {
                @Override
                public void onSuccess(String host) {

                    initRoom(host);
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);

                    LogUtils.loge("获取信道地址错误【 %s 】", e);
                    runOnUiThread(() -> {
                        if (enterListener != null) {
                            CompleteResult completeResult = new CompleteResult();
                            completeResult.setCode(1);
                            enterListener.onComplete(completeResult);

                            if (mReporter != null) {
                                mReporter.reportJoinRoomResult(2);
                            }
                        }
                    });

                }

            });
            // Tracking the request here is what lets leave() cancel it.
            compositeDisposable.add(disposable);
        }
    }

    /**
     * 初始化房间
     *
     * @param host 信道地址
     */
    private void initRoom(String host) {
        RoomLevelConfigInfo roomConfig = wcrContext.getRoomConfigInfo();
        log("获取到信道地址 host -> %s", host);
        wcrContext.setChannelHost(host);
        ReportDataManager.getInstance().setChannelHost(host);

        if (mediaManager != null) {
            String currentStreamService = roomConfig.getSdkName();
            log("当前流媒体 SDK 【 %s 】streamService 【 %s 】", currentStreamService, currentStreamService);

            final String finalStreamService = currentStreamService;
            mediaManager.getStreamEngine(finalStreamService,new MediaManager.SimpleCallback() {
                @Override
                public void onStreamEngine(ILiveStreamEngine engine, boolean success) {
                    if (success) {
                        setupStreamEngine(engine);
                    } else {
                        loge("音视频获取失败 %s", finalStreamService);
                        // Setting the flag even on failure lets onEntered finish, as a failed
                        // join, once the channel side is ready.
                        streamInit = true;

                        if (mReporter != null) {
                            mReporter.reportJoinRoomResult(6);
                        }
                        onEntered(false);
                    }
                }

                @Override
                public void onJoinChannel(ILiveStreamEngine engine, boolean success) {
                    // On success the engine gets mirror mode 1 before the join is completed.
                    if (success) {
                        streamInit = true;
                        loge("音视频初始化成功 %s", finalStreamService);
                        if (engine != null) {
                            //默认打开镜像
                            engine.setMirrorMode(1);
                        }
                        onEntered(true);
                    } else {
                        // This path does not set streamInit, so this onEntered(false) completes
                        // only if streamInit was already true; enterListener gets code 1 here
                        // directly either way.
                        onEntered(false);
                        loge("音视频初始化失败 %s", finalStreamService);
                        if (mReporter != null) {
                            mReporter.reportJoinRoomResult(6);
                        }

                        if (enterListener != null) {
                            CompleteResult entity = new CompleteResult();
                            entity.setCode(1);
                            enterListener.onComplete(entity);
                        }
                    }

                }
            });
        }
        // Called in the same pass as the engine request, so the channel join does not depend on
        // the engine result.
        joinChannel(host, classJoinInfo);
    }

    /**
     * Both view models receive the same engine instance, and its SDK version is recorded for
     * reports.
     */
    private void setupStreamEngine(ILiveStreamEngine streamEngine) {
        if (recordingViewModel != null && streamEngine != null) {
            recordingViewModel.setStreamEngine(streamEngine);
        }
        if (playingViewModel != null && streamEngine != null) {
            playingViewModel.setStreamEngine(streamEngine);
        }

        ReportDataManager.getInstance().setCurrentMediaSdkVersion(streamEngine.getSdkVersion());
    }

    /**
     * 连接信道并监听信道通知
     */
    private void joinChannel(String host, WcrClassJoinInfo classJoinInfo) {
        log("开始链接信道 classJoinInfo [ %s ]", classJoinInfo);

        if (channelService == null) {
            channelService = ChannelManager.getChannelService(host, getWcrContext().getRoomConfigInfo().getChatType());
            channelService.registerChannelListener(channleListener);
            channelService.registerEventListener("channel_notify", new IChannelService.EventListener() {
                @Override
                public void onEvent(String msg) {
                    loge("---------------- joinChannel onEvent start -------------");
                    loge("msg 【 %s 】", msg);
                    loge("---------------- joinChannel onEvent end   -------------");
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CoreLog.e(LogManager.getErrorInfo(e));
                        CoreLog.e("parse command error: %s", msg);
                        return;
                    }

                    // optString gives an empty string when "api" is missing, which falls through
                    // to the default branch, so the switch never sees null.
                    String api = jsonObject.optString("api");

                    switch (api) {
                        case "join":

                            handleJoinMsg(msg);

                            break;
                        case "forceexit":

                            if (mediaManager != null) {
                                mediaManager.streamLeave();
                            }
                            // Set before leave() so that leave skips its beforeLeave(0) loop and
                            // listeners see only code 1.
                            isKickOut = true;
                            if (listeners != null) {
                                for (Listener listener : listeners) {
                                    //0 用户退出  1 用户被踢出
                                    listener.beforeLeave(1);
                                }
                            }
                            leave();
                            break;
                        default:

                            break;
                    }
                }
            });
        }
        // setupChannelService guards the stream view models itself, which exist only when
        // streamModule is true.
        setupChannelService();
        UserInfo userInfo = joinInfo2ChannelInfo(classJoinInfo);
        channelService.joinRoom(userInfo);
    }

    /**
     * Handles another user's "join" announcement. An ack is always sent first, even without a
     * MediaManager. The message's stream service is then compared with the current one ignoring
     * case: a mismatch calls changeStreamSdk, while the same type in different case does not
     * switch.
     */
    private void handleJoinMsg(String msg) {
        log("有用户加入 【 %s 】", msg);

        StreamJoin streamJoin = Json.get().toObject(msg, StreamJoin.class);
        sendJoinAck(streamJoin);
        if (mediaManager == null) {
            loge("handleJoinMsg mediaManager == null");
            return;
        }
        // A message with no stream service, or a room with no current stream type, only gets the
        // ack.
        if (TextUtils.isEmpty(streamJoin.getStreamService()) || TextUtils.isEmpty(mediaManager.getCurrentStreamType())) {
            loge("receive join msg without stream type or mediaManager.getCurrentStreamType() is null");
            return;
        }

        log("user join actorId:%s,streamType:%s msg [ %s ]", streamJoin.getActorId(), streamJoin.getStreamService(), msg);
        if (mediaManager != null) {
            log("changeStreamSdk -- > [ %s ] [ %s ]", mediaManager.getCurrentStreamType(), streamJoin.getStreamService());
            if (!mediaManager.getCurrentStreamType().equalsIgnoreCase(streamJoin.getStreamService())) {
                log("有用户加入，发现流媒体 SDK 类型不一致，开始切换 SDK");
                changeStreamSdk();
            } else {
                log("有用户加入，SDK 类型一致，不需要切换");
            }
        }
    }

    /**
     * Sends a "joinAck" straight to the joiner's actor id. It carries this user's id and name, the
     * institution id as appId, the class UUID as room id, actor type "student" and version 1, all
     * read from the classJoinInfo field.
     */
    private void sendJoinAck(StreamJoin streamJoin) {
        JoinAck joinAck = new JoinAck();
        joinAck.setApi("joinAck");
        joinAck.setActorId(classJoinInfo.getUser().getUserId());
        joinAck.setActorName(classJoinInfo.getUser().getUserName());
        joinAck.setActorType("student");
        joinAck.setAppId(classJoinInfo.getClassInfo().getInstitutionID());
        joinAck.setRoomId(classJoinInfo.getClassInfo().getClassUUID());
        joinAck.setVersion(1);
        log("sendJoinAck ----\n [ %s ]", streamJoin);
        channelService.sendDirectMessage(JSONUtils.getString(joinAck), streamJoin.getActorId(), result -> {
            log("join ack to %s send success", streamJoin.getActorId());
        });
    }


    /**
     * 切换流媒体 SDK，班型 1、2、5、6 不切换
     */
    private void changeStreamSdk() {
        if (wcrContext == null) {
            return;
        }
        int classType = wcrContext.getClassJoinInfo().getClassInfo().getClasstype();
        if (classType == 1
                || classType == 2
                || classType == 5
                || classType == 6) {
            return;
        }

        if (mediaManager != null) {
            // Captured before the switch so that onChangeStreamCompleted can give listeners both
            // the old type and the new engine's type.
            final String from = mediaManager.getCurrentStreamType();
            mediaManager.changeStreamSdk(new MediaManager.SimpleCallback() {

                @Override
                public void beginChangeStream(String changingFrom, String changingTo) {
                    super.beginChangeStream(changingFrom, changingTo);

                    log("音视频 开始  切换 从 【 %s 】切换到 【 %s 】", changingFrom, changingTo);
                    if (mReporter != null) {
                        mReporter.reportChangeStreamSDK(changingFrom, changingTo);
                    }
                    if (listeners != null) {
                        for (Listener l : listeners) {
                            l.onBeginChangeStream(changingFrom, changingTo);
                        }
                    }
                    if (playingViewModel != null) {
                        playingViewModel.beginChangeStream();
                    }
                    if (recordingViewModel != null) {
                        recordingViewModel.beginChangeStream();
                    }
                }

                @Override
                public void changeStreamFail(int code) {
                    if (listeners != null) {
                        for (Listener l : listeners) {
                            l.onChangeStreamFail(code);
                        }
                    }
                }

                @Override
                public void onStreamEngine(ILiveStreamEngine engine, boolean success) {

                    if (success) {
                        setupStreamEngine(engine);
                        QualityStateManager.getInstance().reset();
                        // A successful switch resets quality tracking and stops the heartbeat
                        // timer along with installing the new engine.
                        mReporter.stopHeartBeatTimer();
                        if (listeners != null) {
                            for (Listener l : listeners) {
                                l.onChangeStreamCompleted(from, engine.getStreamService());
                            }
                        }
                    } else {
                        loge("切换音视频 SDK 失败");
                        if (listeners != null) {
                            for (Listener l : listeners) {
                                l.onChangeStreamFail(1);
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Every view model gets the same channel service, and the stream ones only when streamModule
     * is true. It must run after init() and before release() nulls the models.
     */
    private void setupChannelService() {

        if (streamModule) {
            recordingViewModel.setChannelService(channelService);
            mediaManager.setChannelService(channelService);
            playingViewModel.setChannelService(channelService);
        }
        userViewModel.setChannelService(channelService);
        messageViewModel.setChannelService(channelService);
        roomViewModel.setChannelService(channelService);
    }

    /**
     * Reads all three permissions once per enter() and reports them. With the default requester
     * all three are false.
     */
    private void testDevice() {
        boolean grantedCameraPermission = mPermissionsRequester.isGrantedCameraPermission();
        boolean grantedRecordAudioPermission = mPermissionsRequester.isGrantedRecordAudioPermission();
        boolean grantedExternalStoragePermission = mPermissionsRequester.isGrantedExternalStoragePermission();

        log("权限检查 cameraP 【 %s 】audioP 【 %s 】sd 【 %s 】", grantedCameraPermission, grantedRecordAudioPermission,
                grantedExternalStoragePermission);
        if (mReporter != null) {
            mReporter.reportDeviceTestEvent(grantedCameraPermission, grantedRecordAudioPermission, grantedExternalStoragePermission);
        }

    }

    /**
     * 信道与流媒体都初始化完成后完成进房.
     */
    private synchronized void onEntered(boolean entered) {

        if (wcrContext == null || wcrContext.getClassJoinInfo() == null) {
            return;
        }
        // With no MediaManager the stream side counts as ready, so the channel alone decides the
        // join.
        if (mediaManager == null) {
            streamInit = true;
        }
        if (streamInit && channelInit) {
            if (mRoomState.isJoinIngRoom()) {
                log("小组进房成功", entered);
                mRoomState.setState("room_state_in_room");

                if (entered) {
                    // 设置真实的上报地址
                    String reportServerUrl = getWcrContext().getRoomConfigInfo().getReportServerUrl();
                    if (!TextUtils.isEmpty(reportServerUrl)) {
                        ReportManager.getsInstance().setReportUrl(reportServerUrl);
                    }

                    if (mReporter != null) {
                        mReporter.reportJoinRoomResult(0);
                    }
                }

                if (enterListener != null) {
                    CompleteResult entity = new CompleteResult();
                    entity.setCode(entered ? 0 : 1);
                    enterListener.onComplete(entity);
                }

                if (listeners != null) {
                    for (Listener l : listeners) {
                        l.entered();
                    }
                }
                // The join broadcast is sent only after the room is entered, so other users are
                // told only about a completed join.
                sendJoinMsg(wcrContext.getClassJoinInfo());
            } else {
                log("当前已经不是正在进入房间的状态 【%s】", mRoomState.getState());
            }
        }
    }

    /**
     * Broadcasts this user with api "join", the value that joinChannel's handler routes to
     * handleJoinMsg, using the same fields as the ack.
     */
    private void sendJoinMsg(WcrClassJoinInfo classJoinInfo) {
        StreamJoin streamJoin = new StreamJoin();
        streamJoin.setApi("join");
        streamJoin.setActorId(classJoinInfo.getUser().getUserId());
        streamJoin.setActorName(classJoinInfo.getUser().getUserName());
        streamJoin.setActorType("student");
        streamJoin.setAppId(classJoinInfo.getClassInfo().getInstitutionID());
        streamJoin.setRoomId(classJoinInfo.getClassInfo().getClassUUID());
        streamJoin.setVersion(1);
        channelService.sendBroadcast(JSONUtils.getString(streamJoin), result -> {
            log("broadcast join result %s", result);
        });
    }

    /**
     * 监听网络状态变化.
     */
    private void registerNetworkState() {
        receiver = new WifiStateReceiver(wcrContext);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        if (ApplicationUtils.getApplication() != null) {
            ApplicationUtils.getApplication().registerReceiver(receiver, filter);
        }
    }


    /**
     * @return 用于信道的 userinfo
     */
    private UserInfo joinInfo2ChannelInfo(WcrClassJoinInfo joinInfo) {
        UserInfo userInfo = new UserInfo();
        UserInfo.ClassInfo classInfo = new UserInfo.ClassInfo();

        userInfo.setUserToken(joinInfo.getUser().getUserToken());
        userInfo.setUserRole(joinInfo.getUser().getOriginalRole());
        userInfo.setUserId(joinInfo.getUser().getUserId());
        userInfo.setUserCode(joinInfo.getUser().getUserCode());
        userInfo.setUserName(joinInfo.getUser().getUserName());
        userInfo.setAvatar(joinInfo.getUser().getAvatar());
        userInfo.setPhoneNumber(joinInfo.getUser().getPhoneNumber());
        userInfo.setUserEmail(joinInfo.getUser().getUserEmail());
        userInfo.setIs51plan(is51plan);

        classInfo.setTeacherID(joinInfo.getClassInfo().getTeacherID());
        classInfo.setIsZhiboyun(joinInfo.getClassInfo().getIsZhiboyun());
        classInfo.setClassType(joinInfo.getClassInfo().getClasstype());
        classInfo.setClassID(joinInfo.getClassInfo().getRealClassID());
        classInfo.setClassTitle(joinInfo.getClassInfo().getClassTitle());
        classInfo.setCourseId(joinInfo.getClassInfo().getCourseId());
        classInfo.setTeacherName(joinInfo.getClassInfo().getTeacherName());
        classInfo.setInstitutionID(joinInfo.getClassInfo().getInstitutionID());

        userInfo.setClassInfo(classInfo);

        return userInfo;
    }


    /**
     * 信道事件回调
     */
    private final IChannelService.Callback channleListener = new IChannelService.SimpleChannleListener() {

        // Code 0 sets channelInit and registers the network receiver once. Any other code calls
        // onEntered(false) without touching channelInit, so it completes only if an earlier join
        // had set the flag. Channel code 3 reports 3 and code 4 reports 5.
        @Override
        public void onJoinRoom(MessageResult resultStatus) {
            super.onJoinRoom(resultStatus);

            log("信道进房成功 %s", resultStatus);
            if (resultStatus.getCode() == 0) {

                channelInit = true;
                // The receiver is registered on the first successful channel join only, and is
                // kept until release().
                if (receiver == null) {
                    registerNetworkState();
                }
                onEntered(true);
            } else {
                onEntered(false);
                if (resultStatus.getCode() == 3 && mReporter != null) {
                    mReporter.reportJoinRoomResult(3);
                }

                if (resultStatus.getCode() == 4 && mReporter != null) {
                    mReporter.reportJoinRoomResult(5);
                }
            }

        }

        @Override
        public void onLeaveRoom(MessageResult statusResult) {
            super.onLeaveRoom(statusResult);

            log("leave room result -> %s", statusResult);
        }

        @Override
        public void onConnectError(MessageResult resultStatus) {
            super.onConnectError(resultStatus);

            loge("channel connect error -> %s", resultStatus);
        }

        // After a disconnect the next successful channel join sets the flag again, and onEntered
        // then only logs because the state is no longer joining.
        @Override
        public void onDisconnected() {
            super.onDisconnected();

            channelInit = false;

            log("channel disconnect");
        }

        // Only code 1 counts as failure: it reports 4 and sends code 1 to enterListener. Other
        // codes are just logged.
        @Override
        public void onAuthenticate(MessageResult resultStatus) {
            super.onAuthenticate(resultStatus);

            log("进房认证 结果 authenticate result -> %s", resultStatus);
            if (resultStatus.getCode() == 1) {
                if (mReporter != null) {
                    mReporter.reportJoinRoomResult(4);
                }

                if (enterListener != null) {
                    CompleteResult entity = new CompleteResult();
                    entity.setCode(1);
                    enterListener.onComplete(entity);
                }
            }
        }

        // Every reconnect asks for an SDK switch, subject to the class-type exclusion in
        // changeStreamSdk.
        @Override
        public void onReconnect(int count) {
            super.onReconnect(count);
            log("信道重连 count -> %s", count);
            log("检查是否需要切换流媒体 SDK");
            changeStreamSdk();
        }

        @Override
        public void onDestroyed() {
            super.onDestroyed();

            ChannelManager.destroy();
            log("channel reconnect onDestroyed");
        }

        // Reads the target either from message.data or from a top-level data field. An empty
        // target, or one equal to the current type ignoring case, returns early. Example:
        // {"data":"x"} with current type "X" does not switch. JSON with neither key, or JSON that
        // fails to parse, still goes on to changeStreamSdk.
        @Override
        public void onChangeStreamServiceType(String msg) {
            log("收到流媒体SDK切换信道消息 --> \n %s ", msg);

            try {
                JSONObject jsonObject = new JSONObject(msg);
                //兼容老版本的信道发送的 streamService字段数据
                if (jsonObject.has("message")) {
                    JSONObject messageObj = jsonObject.optJSONObject("message");
                    String streamService = messageObj.optString("data");
                    if (TextUtils.isEmpty(streamService) ||
                            TextUtils.equals(streamService.toLowerCase(), getCurrentStreamType().toLowerCase())) {
                        //未指定流媒体SDK或与当前一致,不需要切换
                        return;
                    }
                } else if (jsonObject.has("data")) {
                    String streamService = jsonObject.optString("data");
                    if (TextUtils.isEmpty(streamService) ||
                            TextUtils.equals(streamService.toLowerCase(), getCurrentStreamType().toLowerCase())) {
                        //未指定流媒体SDK或与当前一致,不需要切换
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            changeStreamSdk();
        }
    };

    private void log(String format, Object... args) {
        CoreLog.logInfo(format, args);
    }

    private void loge(String format, Object... args) {
        CoreLog.e(format, args);
    }


    /**
     * Static, so callers need only a context. An "AGORA" type, in any case, gives userId_1; any
     * other type gives institution_class_user_1.
     */
    public static String generateStreamId(WcrContext context, String type) {
        if (context != null) {
            WcrClassJoinInfo info = context.getClassJoinInfo();
            RoomLevelConfigInfo roomConfig = context.getRoomConfigInfo();

            String uuid = info.getUser().getUserId();
            String streamid;
            if ("AGORA".equalsIgnoreCase(type)) {
                streamid = uuid + "_1";
            } else {
                String institutionID = info.getClassInfo().getInstitutionID();
                String classId = info.getClassInfo().getRealClassID();
                //机构id为空或为0时留空
                if (TextUtils.isEmpty(institutionID) || Integer.parseInt(institutionID) == 0) {
                    institutionID = "";
                }
                // Example: institution "0", class "c9" and user "u1" give "_c9_u1_1", while
                // institution "12" gives "12_c9_u1_1".
                streamid = String.format(Locale.ENGLISH, "%s_%s_%s_1", institutionID, classId, uuid);
            }
            return streamid;
        } else {
            // A null context only logs and returns an empty string.
            Log.e("WcrLiveRoom", "generateStreamId: ", new NullPointerException("WcrContext is null , Please check if you have entered the room "));
            CoreLog.loge("generateStreamId context [ %s ] streamService [ %s ]", context, type);
            return "";
        }
    }

    /**
     * The live service's backup hosts as the classroom's host config hands them over (JSON), kept for the rooms of
     * this process.
     */
    private static volatile String sBackupHostConfig;

    /**
     * Static, so the last call sets the value for every room in the process; the raw JSON is also
     * logged.
     */
    public static void setBackupHost(String hostConfigJson) {
        sBackupHostConfig = hostConfigJson;
        CoreLog.logInfo("backup host config [ %s ]", hostConfigJson);
    }

    /**
     * Posts the task to the main thread through MainThreadExecutor; the network error callbacks
     * use it to reach enterListener.
     */
    private void runOnUiThread(Runnable runnable) {
        MainThreadExecutor.getInstance().execute(runnable);
    }
}

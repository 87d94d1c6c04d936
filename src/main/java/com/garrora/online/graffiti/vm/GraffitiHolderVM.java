/*
 * Runs one graffiti whiteboard session. It configures the drawing engine and connects engine
 * callbacks to a draw view model that is created on demand. It routes incoming remote actions to
 * the draw, label and mouse-pointer models. Startup first calls startInit, which registers
 * listeners and configures the engine unless the app is in whiteboard mode. It then calls endInit,
 * which requests the current page; GraffitiInitHelp holds that first request back briefly and then
 * calls initSuccess to start the periodic timer task. Page, source-data and release work runs on
 * the supplied executor, while LiveData values are set on the main thread through a handler.
 */
package com.garrora.online.graffiti.vm;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.garrora.online.channel.IGraffitiNetService;
import com.garrora.online.graffiti.excutor.IExecutor;
import com.garrora.online.graffiti.holder.ICurrentTimeProvider;
import com.garrora.online.graffiti.log.GraffitiAliLogHelp;
import com.garrora.online.graffiti.log.IGraffitiAliLog;
import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.garrora.online.graffiti.mode.GraffitiDbKeyMode;
import com.garrora.online.graffiti.mode.GraffitiHistoryMode;
import com.garrora.online.graffiti.mode.GraffitiInitMode;
import com.garrora.online.graffiti.mode.GraffitiInnerInitMode;
import com.garrora.online.graffiti.mode.GraffitiState;
import com.garrora.online.tencentboard.core.WhiteBoardView;
import com.garrora.xol.base.business.global.AppGlobal;
import com.evrirex.lib.graffiti.WXTGraffitiEngine;
import com.evrirex.lib.graffiti.WXTGraffitiEngineImpl;
import com.evrirex.lib.graffiti.WXWBAction;
import com.evrirex.lib.graffiti.draw.shape.basic.CustomCircular;
import com.evrirex.tborad.extensions.rule.CompassesExtension;
import com.evrirex.tborad.extensions.rule.ProtractorRulerExtension;
import com.evrirex.tborad.extensions.rule.RulerExtension;
import com.evrirex.tborad.extensions.rule.TriangularRulerExtension;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class GraffitiHolderVM {
    /**
     * The constructor appends the instance name, so holders with different names log under
     * distinct tags.
     */
    private String logTag = "GraffitiHolderVM";
    /**
     * Holds whether an undo is currently possible, as reported by the engine's stack-update
     * callback; it is always set on the main thread.
     */
    public final MutableLiveData<Boolean> canCancelLiveData = new MutableLiveData<>();
    /**
     * Set from outside; while null, lecturer and tutor actions skip cursor handling and go
     * straight to the drawing path.
     */
    private MouseViewMode mouseViewMode;
    /**
     * Created lazily by createGraffitiDrawVm; until then every forwarding call in this class does
     * nothing for drawing.
     */
    private GraffitiDrawVm graffitiDrawVm;
    private GraffitiLabelVm graffitiLabelVm;
    private WhiteBoardView whiteBoardView;
    private final GraffitiInnerInitMode baseInitMode;
    private final GraffitiInitMode initMode;
    private final WXTGraffitiEngine engine;
    private final ICurrentTimeProvider currentTimeProvider;
    private final GraffitiInitHelp graffitiInitHelp;
    private final IExecutor executor;
    /**
     * Bound to the main looper because MutableLiveData.setValue must be called on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final GraffitiTrackWapper trackPackage;
    private final IGraffitiNetService netService;
    private final IGraffitiLog log;
    private final GraffitiAliLogHelp aliLogHelp;
    private GraffitiState graffitiState = new GraffitiState();
    /**
     * The most recent action from a local fetch or from another user's remote data. It is cleared
     * on every page switch and copied into the state snapshot.
     */
    private WXWBAction lastAction;

    /**
     * Only stores collaborators. The init helper receives this instance, so its delayed first-page
     * run calls back into this holder.
     */
    public GraffitiHolderVM(IExecutor executor, WhiteBoardView whiteBoardView, WXTGraffitiEngine engine, ICurrentTimeProvider currentTimeProvider,
                            IGraffitiNetService netService,
                            IGraffitiLog log, IGraffitiAliLog iGraffitiAliLog, GraffitiTrackWapper trackPackage, GraffitiInnerInitMode baseInitMode, GraffitiInitMode initMode, String name) {
        this.aliLogHelp = new GraffitiAliLogHelp(iGraffitiAliLog);
        this.baseInitMode = baseInitMode;
        this.initMode = initMode;
        this.executor = executor;
        this.engine = engine;
        this.whiteBoardView = whiteBoardView;
        this.currentTimeProvider = currentTimeProvider;
        this.netService = netService;
        this.log = log;
        this.graffitiInitHelp = new GraffitiInitHelp(this, executor);
        this.trackPackage = trackPackage;
        this.name = name;
        logTag = logTag + name;
        log.logI(logTag, "create", "init:" + baseInitMode + ":" + initMode);
    }

    public WXTGraffitiEngine getEngine() {
        return engine;
    }

    public WhiteBoardView getWhiteBoardView() {
        return whiteBoardView;
    }

    public GraffitiTrackWapper getTrackPackage() {
        return trackPackage;
    }

    public void setMouseViewMode(MouseViewMode mouseViewMode) {
        this.mouseViewMode = mouseViewMode;
    }

    /**
     * Creates the label model once and returns the same instance afterwards. The lecturer uid is
     * registered as filtered, so the lecturer's strokes never get a name label.
     */
    public GraffitiLabelVm createGraffitiLabelVm() {
        if (this.graffitiLabelVm == null) {
            this.graffitiLabelVm = new GraffitiLabelVm();
            this.graffitiLabelVm.addFilterUid(this.baseInitMode.getLectureGraffitiUid());
        }
        return graffitiLabelVm;
    }

    public MutableLiveData<Boolean> getCancelLiveData() {
        return canCancelLiveData;
    }

    /**
     * Creates the draw model once and returns the same instance afterwards; actions that arrive
     * before this call are dropped by the null checks elsewhere.
     */
    public GraffitiDrawVm createGraffitiDrawVm() {
        if (this.graffitiDrawVm == null) {
            this.graffitiDrawVm =
                    new GraffitiDrawVm(this.initMode, baseInitMode, this.whiteBoardView, this.engine, this.executor, this.netService, aliLogHelp, this.log, name);
        }
        return graffitiDrawVm;
    }

    public IGraffitiLog getLog() {
        return log;
    }

    /**
     * In whiteboard mode neither listeners nor engine settings are applied; release uses the same
     * mode check to choose what to destroy.
     */
    public void startInit() {
        if (!AppGlobal.getInstance().getIsWhiteBoardType()) {
            log.logI(logTag, "start------------------------>");
            initEngineListener();
            initGraffitiEngine();
        }
    }

    /**
     * Requests the initial page; GraffitiInitHelp caches this first request and replays it after
     * its delay.
     */
    public void endInit() {
        dealPageGraffiti(this.initMode.getPageId(), false);
    }

    /**
     * Reached from GraffitiInitHelp.run after the delayed first page; startTimerTask guards
     * against adding the timer twice.
     */
    public void initSuccess() {
        log.logI(logTag, "end-------------------------->");
        startTimerTask();
        if (this.graffitiDrawVm != null) {
            this.graffitiDrawVm.logInit();
        }
    }

    /**
     * Becomes true once a lecturer or tutor action carries a cursor point with nonzero x and y,
     * and is never reset. After that, every such action with any cursor point goes to the mouse
     * model.
     */
    private boolean isNewVersion = false;

    private void initGraffitiEngine() {
        // Plain concatenation with no separator, e.g. manager id "m1" and graffiti id "g2" give
        // room "m1g2".
        String roomId = this.baseInitMode.getGraffitiManagerId() + this.initMode.getGraffitiId();
        this.engine.initWithUid(2, this.baseInitMode.getSendGraffitiUid(), roomId);
        this.engine.setUserInfo(new WXWBAction.UserInfo(baseInitMode.getSendLabelContent()));
        //无需画笔绘制峰值点
        this.engine.getCustomUI().setPenPointDrawable(null);
        //形状中心点是否隐藏
        this.engine.getCustomUI().setHideShapeCenterDot(true);
        this.engine.getSetting().setPenWidth(0.004f);
        this.engine.setCourseId(initMode.getGraffitiId());
        this.engine.useTimeStampAlign(false);
        this.engine.debugMode(true);
        this.engine.getSetting().setSendDuration(60);
        initExtent();
    }

    /**
     * Registers the ruler, triangle, protractor and compass extensions and sets their style
     * fields. These fields are static, so the values apply to every engine in the process. Colors
     * are ARGB hex strings whose first byte is alpha, e.g. "#E6ffffff" is white at alpha 0xE6.
     */
    private void initExtent() {
        this.engine.registerExtensionFactory(RulerExtension.FACTORY);
        RulerExtension.BG_HEIGHT = 0.14f;
        RulerExtension.BG_FILL_COLOR = Color.parseColor("#E6ffffff");
        RulerExtension.RULER_COLOR = Color.parseColor("#7f000000");
        RulerExtension.BG_RULER_MARK_COLOR = Color.parseColor("#10000000");
        RulerExtension.RULER_MARK_COLOR_OVERLAY = true;
        RulerExtension.RULER_STORE_WIDTH = 0.0025f;
        RulerExtension.RULER_PADDING_LEFT = 0.02f;
        RulerExtension.RULER_BASE_HEIGHT = 0.15f;
        RulerExtension.RULER_INTERVAL = 0.0025f;
        RulerExtension.RULER_LINE_WIDTH = 0.0015f;
        RulerExtension.RULER_TEXT_SIZE = 0.01f;
        RulerExtension.FILL_TEXT_SIZE = 0.02f;
        RulerExtension.FILL_TEXT_PADDING_BOTTOM = 0.02f;
        RulerExtension.RULER_HEIGHT_LIST = new float[]{0.0255f, 0.0085f, 0.0085f, 0.0085f, 0.0085f, 0.017f, 0.0085f, 0.0085f, 0.0085f, 0.0085f,};


        this.engine.registerExtensionFactory(TriangularRulerExtension.FACTORY12);
        this.engine.registerExtensionFactory(TriangularRulerExtension.FACTORY14);
        TriangularRulerExtension.RULER_BASE_HEIGHT = 0.2f;
        TriangularRulerExtension.CENTER_COLOR_OVERLAY = false;

        TriangularRulerExtension.BG_FILL_COLOR = Color.parseColor("#E6F2F2F2");
        TriangularRulerExtension.CENTER_COLOR = Color.parseColor("#E6ffffff");
        TriangularRulerExtension.SIDES_WIDTH = 0.02f;
        TriangularRulerExtension.RULER_INTERVAL = 0.0039f;
        TriangularRulerExtension.RULER_BASE_HEIGHT = 0.05f;
        TriangularRulerExtension.RULER_PADDING_LEFT = 0.01f;
        TriangularRulerExtension.TEXT_SIZE = 0.02f;
        TriangularRulerExtension.TEXT_MARGIN_LEFT = 0.01f;
        TriangularRulerExtension.TEXT_MARGIN_BOTTOM = 0.01f;
        TriangularRulerExtension.RULER_TEXT_COLOR = Color.parseColor("#7f000000");

        this.engine.registerExtensionFactory(ProtractorRulerExtension.FACTORY15);
        this.engine.registerExtensionFactory(CompassesExtension.FACTORY13);

        TriangularRulerExtension.RULER_HEIGHT_LIST = new float[]{0.012f, 0.004f, 0.004f, 0.004f, 0.004f, 0.008f, 0.004f, 0.004f, 0.004f, 0.004f,};
        // The CustomCircular factory is added only when the engine is the concrete implementation;
        // any other engine type does not get it.
        if (engine instanceof WXTGraffitiEngineImpl) {
            ((WXTGraffitiEngineImpl) engine).getDrawableOBJFactory().addFactory(96, CustomCircular.FACTORY);
        }
    }

    protected void initEngineListener() {
        this.engine.setListener(new WXTGraffitiEngine.Listener.Adapter() {
            @Override
            public void onFetchedDBActionList(List<WXWBAction> list) {
                if (graffitiDrawVm != null) {
                    // Groups the fetched actions by uid and keeps their order, e.g. [A1(u1),
                    // B1(u2), A2(u1)] becomes {u1:[A1,A2], u2:[B1]}. A null or empty list passes
                    // an empty map, and lastAction is then left unchanged.
                    Map<String, List<WXWBAction>> wxwbActionListMap = new ArrayMap<>();
                    if (list != null && list.size() > 0) {
                        // The last element of the fetched list becomes lastAction.
                        lastAction = list.get(list.size() - 1);
                        for (WXWBAction action : list) {
                            List<WXWBAction> actionList = wxwbActionListMap.get(action.getUid());
                            if (actionList == null) {
                                actionList = new ArrayList<>();
                                wxwbActionListMap.put(action.getUid(), actionList);
                            }
                            actionList.add(action);
                        }
                    }
                    graffitiDrawVm.dealLocalHistoryGraffitiData(wxwbActionListMap);
                }
            }

            @Override
            public void onGraffitiStackUpdate(boolean canCancel, boolean canRecover) {
                super.onGraffitiStackUpdate(canCancel, canRecover);
                // Posting to the main handler lets setValue be used whatever thread delivers the
                // callback.
                handler.post(() -> {
                    canCancelLiveData.setValue(canCancel);
                });
            }
        });
        this.engine.setSenderListener(new WXTGraffitiEngine.SenderListener.Adapter() {
            @Override
            public void onSendActionData(WXWBAction action) {
                super.onSendActionData(action);
                if (graffitiDrawVm != null) {
                    graffitiDrawVm.sendAction(action);
                }
            }

            @Override
            public long getCurrentTimeStampMillis() {
                // Without a provider the engine falls back to the device clock; otherwise it uses
                // the provider's server-synced time.
                if (currentTimeProvider == null) {
                    return System.currentTimeMillis();
                }
                //同步服务器当前时间
                return currentTimeProvider.getCurrentMillTimer();
            }

            @Override
            public long generateUniqueId(WXTGraffitiEngine.UniqueIdType type) {
                // Only message ids are produced here, delegated to the draw model; other id types,
                // or a missing draw model, yield -1.
                if (type == WXTGraffitiEngine.UniqueIdType.MSG_ID) {
                    if (graffitiDrawVm != null) {
                        return graffitiDrawVm.getSendMsgId();
                    }
                }
                return -1;
            }
        });

    }

    /**
     * Acts only after the delayed first page has loaded and only for the room this holder was
     * built for; a different room is ignored without a log line.
     */
    public void recoverGraffiti(String roomId) {
        if (this.graffitiInitHelp.isFirstTurnPaged()) {
            if (TextUtils.equals(this.initMode.getRoomId(), roomId)) {
                log.logI(logTag, "recover", "recover->by join roomId:" + roomId);
                if (this.graffitiDrawVm != null) {
                    this.graffitiDrawVm.recoverGraffiti();
                }
            }
        } else {
            log.logI(logTag, "recover", "firstPage shake roomId" + roomId);
        }
    }

    /**
     * Same as recoverGraffiti but without the room check, and it logs when it waits for init.
     */
    public void recoverForce() {
        if (this.graffitiInitHelp.isFirstTurnPaged()) {
            log.logI(logTag, "recover", "refresh ->recoverForce");
            if (this.graffitiDrawVm != null) {
                this.graffitiDrawVm.recoverGraffiti();
            }
        } else {
            log.logI(logTag, "recover", "refresh -> wait not init");
        }
    }

    /**
     * Runs on the executor. An empty page id is ignored. Before the first delayed load, the helper
     * caches the id and returns true, so only the latest id requested in that window gets loaded.
     */
    public void dealPageGraffiti(final String pageId, boolean forcePage) {
        this.executor.execute(() -> {
            if (TextUtils.isEmpty(pageId)) {
                log.logI(logTag, "dealPageGraffiti", "page->pageId is empty");
                return;
            }
            if (graffitiInitHelp.firstShakePage(pageId)) {
                log.logI(logTag, "dealPageGraffiti", "first page shake pageId:" + pageId);
                return;
            }
            // A page switch invalidates the last action, so a later state snapshot does not report
            // an action from the previous page.
            lastAction = null;
            if (trackPackage != null) {
                trackPackage.trackPage(pageId);
            }
            if (this.graffitiDrawVm != null) {
                this.graffitiDrawVm.dealPageGraffiti(pageId, forcePage);
            }
        });

    }

    /**
     * Runs on the executor. Actions from another course are dropped, and cursor data from the
     * lecturer or tutor goes to the mouse model. Everything else reaches dealGraffitiData, except
     * messages of type 10.
     */
    public void dealSourceGraffitiData(GraffitiDbKeyMode dbKeyMode, WXWBAction wbAction) {
        this.executor.execute(() -> {
            //查看是否为同一场流
            if (!TextUtils.equals(this.initMode.getGraffitiId(), dbKeyMode.getCourseId())) {
                return;
            }
            if (wbAction == null) {
                return;
            }
            log.logI(logTag, wbAction.getPageKey() + "id:" + wbAction.getMsgId());
            //讲师或辅导的鼠标位置
            if (this.mouseViewMode != null) {
                // Cursor handling applies only to lecturer or tutor actions; all other users go
                // straight to the type check and drawing below.
                if (TextUtils.equals(wbAction.getUid(), this.baseInitMode.getLectureGraffitiUid())
                        || TextUtils.equals(wbAction.getUid(), this.baseInitMode.getTutorGraffitiUid())) {

                    WXWBAction.PointData pointData = wbAction.getCursorPosition();
                    if (isNewVersion) {
                        if (pointData != null) {
                            mouseViewMode.dealWxMessage(wbAction.getMessageType(), wbAction.getPointType(), wbAction.getSelectAreaConfig(), pointData, wbAction.getStrokeColor());
                        }
                    } else {
                        // Until a real cursor point is seen, a point with x or y equal to zero
                        // counts as having no cursor.
                        if (pointData != null && pointData.getX() != 0 && pointData.getY() != 0) {
                            isNewVersion = true;
                            mouseViewMode.dealWxMessage(wbAction.getMessageType(), wbAction.getPointType(), wbAction.getSelectAreaConfig(), pointData, wbAction.getStrokeColor());
                        } else {
                            // In this branch, a type 10 message shows its last point through the
                            // mouse model, while any other type is drawn. The return then prevents
                            // the drawing below from running a second time.
                            if (wbAction.getMessageType() == 10) {
                                WXWBAction.PointData pointData1 = GraffitiLogic.getLastPointData(wbAction);
                                if (pointData1 != null) {
                                    mouseViewMode.dealWxMessage(wbAction.getMessageType(), wbAction.getPointType(), wbAction.getSelectAreaConfig(), pointData1, wbAction.getStrokeColor());
                                }
                            } else {
                                dealGraffitiData(wbAction);
                            }
                            return;
                        }
                    }
                }
            }
            // Type 10 messages never reach the drawing path, whether or not a mouse model exists.
            if (wbAction.getMessageType() == 10) {
                return;
            }
            dealGraffitiData(wbAction);
        });
    }

    /**
     * Actions whose uid matches this user's sending uid are skipped entirely. For other actions,
     * the draw model decides which actions to consume, and that same list goes to tracking and to
     * the label model.
     */
    private void dealGraffitiData(WXWBAction wbAction) {
        if (wbAction == null) {
            return;
        }
        if (TextUtils.equals(wbAction.getUid(), this.baseInitMode.getSendGraffitiUid())) {
            return;
        }
        lastAction = wbAction;
        if (this.graffitiDrawVm != null) {
            List<WXWBAction> list = this.graffitiDrawVm.getConsumerActions(wbAction);
            this.graffitiDrawVm.consumer(list);
            if (this.trackPackage != null) {
                this.trackPackage.trackPackage(wbAction.getPageKey(), list, wbAction.getMsgId(), wbAction.getTimestamp());
            }
            if (this.graffitiLabelVm != null) {
                this.graffitiLabelVm.dealGraffitiActions(list);
            }
        }
    }

    //获取到远程的历史
    public void dealGraffitiRemoteHistoryData(String graffitiId, List<WXWBAction> actionList) {
        if (this.graffitiDrawVm != null) {
            if (TextUtils.equals(this.initMode.getGraffitiId(), graffitiId)) {
                this.graffitiDrawVm.dealGraffitiRemoteHistoryData(actionList);
            } else {
                log.logI(logTag, "dealGraffitiRemoteHistoryData->different graffitiId->discard");
            }
        }
    }

    /**
     * Like the remote-history method, this runs on the caller's thread and forwards only when the
     * graffiti id matches this holder.
     */
    public void dealMultiUserPageHistory(String graffitiId, Map<String, GraffitiHistoryMode> map) {
        if (TextUtils.equals(this.initMode.getGraffitiId(), graffitiId)) {
            log.logI(logTag, "dealMultiUserPageHistory->graffitiId:" + graffitiId);
            if (this.graffitiDrawVm != null) {
                this.graffitiDrawVm.dealMultiUserPageHistory(map);
            }
        } else {
            log.logI(logTag, "dealMultiPageHistory->different graffitiId->discard");
        }
    }

    public void addUser(String userId) {
        if (this.graffitiDrawVm != null) {
            this.graffitiDrawVm.addUser(userId);
        }
    }

    public void addUsers(HashSet<String> set) {
        if (this.graffitiDrawVm != null) {
            this.graffitiDrawVm.addUsers(set);
        }
    }

    /**
     * Runs on the executor. It cancels the pending first-page run and the periodic timer, then
     * releases the draw model. It destroys the whiteboard view or the engine depending on the same
     * mode flag startInit checks.
     */
    public void release() {
        this.executor.execute(() -> {
            this.graffitiInitHelp.release();
            if (timerTask != null) {
                this.executor.removeTimerTask(timerTask);
                timerTask = null;
            }
            if (this.graffitiDrawVm != null) {
                this.graffitiDrawVm.release();
            }
            if (AppGlobal.getInstance().getIsWhiteBoardType()) {
                whiteBoardView.destroy();
            } else {
                this.engine.destroy();
            }
            log.logI(logTag, "release");
        });

    }

    private Runnable timerTask;

    /**
     * Adds the periodic task at most once; release removes it and nulls the field.
     */
    private void startTimerTask() {
        if (this.timerTask == null) {
            log.logI(logTag, "执行->涂鸦定时任务");
            this.timerTask = () -> {
                if (this.graffitiDrawVm != null) {
                    this.graffitiDrawVm.dealTimeTask();
                }
            };
            this.executor.addFixedTimeTask(this.timerTask);
        }
    }

    /**
     * Fills the given state with this holder's name and the text form of lastAction, then hands it
     * to the draw model. Without a draw model the state is left untouched, and with no lastAction
     * the previous last-data value stays.
     */
    public void setGraffitiState(GraffitiState graffitiState) {
        if (graffitiDrawVm != null) {
            graffitiState.setName(name);
            if (lastAction != null) {
                graffitiState.setLastGraData(String.valueOf(lastAction));
            }
            graffitiDrawVm.setGraffitiState(graffitiState);
        }
    }
}

/*
 * Coordinates a classroom mode in which course content is shown either by a video player frame (X)
 * or a courseware player frame (Y), switched by an XyzPlayDispatchConfig, and attaches a graffiti
 * layer that follows page turns. init must run first: it creates the dispatch config, hands it
 * both frames, requests the play source and registers observers on the activity, while
 * initGriffFrame supplies the graffiti manager and mode. Mode changes, navigation refreshes and
 * graffiti messages all reach processPlayMode and dealCourseFlip, which turn the graffiti holder
 * to the X page id or to the newId parsed from the courseware page JSON. releaseXyzDispatchConfig
 * drops the config and the graffiti holder and clears the teaching flag.
 */
package com.garrora.xol.newclass.newclassroom.layer.xyzconfig;

import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online.graffiti.holder.IGraffitiHolder;
import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.mode.GraffitiInitMode;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.XyzPlayFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.garrora.xol.newclass.newclassroom.peiqi.PeiQiSourceModel;
import com.garrora.xol.newclass.newclassroom.peiqi.XyzPlayerState;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.garrora.xol.peiqi.api.dispatch.XyzPlayDispatchConfig;
import com.garrora.xol.peiqi.api.network.PeiQiSourceLogic;
import com.garrora.xol.peiqi.api.xplayer.AbXVideoPlayerFrame;
import com.garrora.xol.peiqi.api.ypalyer.AbYItsPlayerFrame;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class XyzConfigManager {

    private static final String TAG = "XyzConfigManager";

    /**
     * 本次授课模式
     */
    private XyzPlayDispatchConfig mXyzPlayDispatchConfig;

    /**
     * Both frames are handed to the dispatch config and are also repositioned whenever the
     * courseware rectangle changes.
     */
    protected AbXVideoPlayerFrame abXVideoPlayerFrame;
    protected AbYItsPlayerFrame abYItsPlayerFrame;

    /**
     * 是否是配齐授课
     */
    private boolean isXyzTeaching;

    private BaseLayerCourseVM baseLayerCourseVm;

    private BaseCourseWareViewModel baseClassVM;

    private IXyzEventCallBack iXyzEventCallBack;

    private FragmentActivity activity;

    private ConfigMode configMode;

    private IGraffitiManager iGraffitiManager;

    private Observer<Object> hideCourseGraffitiOb;

    private Observer<Object> showCourseGraffitiOb;

    private Observer<String> courseFlipOb;

    /**
     * True only after createGraffiti returned a holder; reset by a failed initGriff or by
     * destroyGraffiti, and observers check it to retry loading.
     */
    private boolean isLoadXyzGraffti;

    private IGraffitiHolder iGraffitiHolder = null;

    /**
     * Page id used for graffiti in X mode, taken from the latest "ai" graffiti message and
     * refreshed on each such message while teaching.
     */
    private String xPlayerGraffitifPageId;

    /**
     * Activity whose lifecycle the observers were registered against; compared in initVmListener
     * to avoid registering them twice.
     */
    private FragmentActivity vmListenerActivity;

    /**
     * 初始化配齐授课相关参数
     */
    public void init(FragmentActivity activity, BaseCourseWareViewModel baseClassVM, BaseLayerCourseVM baseLayerCourseVm, AbYItsPlayerFrame abYItsPlayerFrame, AbXVideoPlayerFrame abXVideoPlayerFrame) {
        // Fields are stored first because initXPlayer, getPeiQiSource and initVmListener all read
        // them.
        this.baseClassVM = baseClassVM;
        this.activity = activity;
        this.baseLayerCourseVm = baseLayerCourseVm;
        this.abXVideoPlayerFrame = abXVideoPlayerFrame;
        this.abYItsPlayerFrame = abYItsPlayerFrame;
        // The config is created only when null, so a repeated init reuses it, while an init after
        // release builds a fresh one.
        if (mXyzPlayDispatchConfig == null) {
            mXyzPlayDispatchConfig = new XyzPlayDispatchConfig();
            mXyzPlayDispatchConfig.init();
        }

        // Applies the courseware position if it is already known; later positions arrive through
        // the observer in initVmListener.
        if (baseClassVM.getCourseWarePosLiveData().getValue() != null) {
            abYItsPlayerFrame.updateRectF(baseClassVM.getCourseWarePosLiveData().getValue());
        }
        // Set before the observers are registered, since the navigation and graffiti observers act
        // only while this is true.
        isXyzTeaching = true;
        mXyzPlayDispatchConfig.setYItsPlayerFrame(abYItsPlayerFrame);
        mXyzPlayDispatchConfig.setServiceDegradation(false);

        // Registered before the source request, so any mode change the config reports later goes
        // through processPlayMode.
        initDispatchCallBack();

        initXPlayer(abXVideoPlayerFrame);

        // True marks first entry: only then is a failed request reported as GetPeiQiSource(false).
        getPeiQiSource(true);

        initVmListener();
    }

    /**
     * 初始化XYZ涂鸦组件
     */
    public void initGriffFrame(ConfigMode configMode, IGraffitiManager iGraffitiManager){
        // Kept so the navigation and graffiti-message observers can retry initGriff with the same
        // arguments.
        this.configMode = configMode;
        this.iGraffitiManager = iGraffitiManager;

        // Returns quietly if the room id or graffiti id is not yet available; a later graffiti
        // message retries it.
        initGriff(configMode,iGraffitiManager);

        xPlayerGraffitifPageId = getGraffitiPageId();
    }

    /**
     * 初始化ViewModel观察者
     */
    private void initVmListener(){
        // Observers stay registered for the activity's lifetime, so they are added once per activity.
        if (vmListenerActivity == activity) {
            return;
        }
        vmListenerActivity = activity;
        // A retry after a video error passes false, so a second failure is not reported to the
        // event callback.
        LiveDataBus.get().with("x_video_error_click", String.class).observe(activity, s -> getPeiQiSource(false));
        // Both frames follow the courseware rectangle; in X mode a position change also
        // re-requests the play source.
        baseClassVM.getCourseWarePosLiveData().observe(activity, rectF -> {
            if (abYItsPlayerFrame != null) {
                abYItsPlayerFrame.updateRectF(rectF);
            }
            if (abXVideoPlayerFrame != null) {
                abXVideoPlayerFrame.updateRectF(rectF);
                if (getCurrentPlayerMode() == XyzPlayerState.X_PLAYER) {
                    getPeiQiSource(false);
                }
            }
        });

        // Channel messages go to the dispatch config; the null check matters because these
        // observers outlive a release.
        baseClassVM.getChannelMsgLiveData().observe(activity, message -> {
            if (mXyzPlayDispatchConfig != null) {
                mXyzPlayDispatchConfig.onMessage(message);
            }
        });

        baseClassVM.getNavigationRefreshLiveData().observe(activity, new Observer<Void>() {
            @Override
            public void onChanged(Void integer) {
                LogUtil.d(TAG,() -> "导航刷新事件 isXyzTeaching " + isXyzTeaching);
                // After release the flag is false, so a refresh does nothing. While teaching it
                // re-requests the source and resets the page info to null, which dealCourseFlip
                // ignores as empty.
                if (isXyzTeaching) {
                    getPeiQiSource(false);
                    LiveDataBus.get().with("courseware_page_info_string", String.class).setValue(null);
                    if (!isLoadXyzGraffti){
                        initGriff(configMode,iGraffitiManager);
                    }
                }
            }
        });

        baseLayerCourseVm.getGraffitiMessageInfoMutableLiveData().observe(activity, new Observer<GraffitiMessageInfo>() {
            @Override
            public void onChanged(GraffitiMessageInfo graffitiMessageInfo) {
                LogUtil.d(TAG,() -> "xyz涂鸦消息 graffitiMessageInfo " + graffitiMessageInfo);
                if (isXyzTeaching){
                    xPlayerGraffitifPageId = getGraffitiPageId();
                }
                // When graffiti was not loaded yet, this loads it and immediately applies the
                // current mode so the new holder opens on the current page.
                if (isXyzTeaching && !isLoadXyzGraffti) {
                    LogUtil.d(TAG,() -> "加载涂鸦组件 iGraffitiManager " + iGraffitiManager);
                    initGriff(configMode,iGraffitiManager);
                    processPlayMode(getCurrentPlayerMode());
                }
            }
        });
    }

    /**
     * 配齐授课监听
     */
    private void initDispatchCallBack() {
        if (mXyzPlayDispatchConfig != null) {
            mXyzPlayDispatchConfig.setIDispatchCallBack(currentMode -> {
                LogUtil.d(TAG, () -> "当前模式变更 " + currentMode);
                processPlayMode(currentMode);
            });
        }
    }

    /**
     * 初始化播放器
     */
    private void initXPlayer(AbXVideoPlayerFrame abXVideoPlayerFrame) {
        //设置调度的位置信息
        if (baseClassVM.getCourseWarePosLiveData().getValue() != null) {
            abXVideoPlayerFrame.updateRectF(baseClassVM.getCourseWarePosLiveData().getValue());
        }
        mXyzPlayDispatchConfig.setXVideoPlayerFrame(abXVideoPlayerFrame);
    }

    /**
     * 获取配齐播放源
     *
     * @param isFirstEntry 是否是首次进入教室场景
     */
    public void getPeiQiSource(boolean isFirstEntry) {
        PeiQiSourceLogic.getPeiQiCourseWareResource(new PeiQiSourceLogic.IPeiQiSourceCallBack() {

            @Override
            public void onSuccess(Response<ResponseBody> call, PeiQiSourceModel peiQiSourceModel) {
                // 请求返回时配置可能已释放
                if (mXyzPlayDispatchConfig != null) {
                    LogUtil.d(TAG, () -> "获取配齐课件 getPeiQiCourseWareResource  " + peiQiSourceModel);
                    // Success is reported only while the config is present, because a late
                    // response after release is dropped.
                    if (iXyzEventCallBack != null) {
                        iXyzEventCallBack.GetPeiQiSource(true);
                    }
                    mXyzPlayDispatchConfig.setSource(peiQiSourceModel);
                }
            }

            @Override
            public void onError(Response<ResponseBody> call, Throwable t) {
                //接口请求失败
                if (isFirstEntry) {
                    if (iXyzEventCallBack != null) {
                        iXyzEventCallBack.GetPeiQiSource(false);
                    }
                }
            }
        });
    }

    /**
     * 根据当前授课模式处理翻页
     */
    private void processPlayMode(XyzPlayerState currentMode) {
        // X mode passes the "xPlayer_mode" marker, Y mode passes the last courseware page JSON
        // held on the bus, and UNKNOWN does nothing.
        if (currentMode == XyzPlayerState.X_PLAYER) {
            dealCourseFlip("xPlayer_mode");
        } else if (currentMode == XyzPlayerState.Y_PLAYER) {
            dealCourseFlip(LiveDataBus.get().with("courseware_page_info_string", String.class).getValue());
        }
    }

    /**
     * 监听课件加载完成与翻页消息
     */
    private void setGraffitiCourseEvent() {

        // Observer instances are created once and reused, so each later initGriff passes the same
        // objects when it registers them again.
        if (hideCourseGraffitiOb == null) {
            hideCourseGraffitiOb = o -> showGraffiti(false);
        }

        if (showCourseGraffitiOb == null) {
            showCourseGraffitiOb = o -> showGraffiti(true);
        }

        //课件加载完成后展示涂鸦
        LiveDataBus.get().with("courseware_loading_finish").observe(activity, showCourseGraffitiOb);

        if (courseFlipOb == null) {
            courseFlipOb = this::dealCourseFlip;
        }

        // Every page-info value posted on the bus is routed to dealCourseFlip.
        LiveDataBus.get().with("courseware_page_info_string", String.class).observe(activity, courseFlipOb);
    }

    /**
     * 是否展示涂鸦，点播模式下始终展示
     */
    protected void showGraffiti(boolean isShow) {
        // In X mode the graffiti is always shown whatever isShow says; otherwise isShow is applied
        // as given.
        if (iGraffitiHolder == null) return;
        if (getCurrentPlayerMode() == XyzPlayerState.X_PLAYER) {
            iGraffitiHolder.show(true);
            LogUtil.d(TAG,() -> "展示涂鸦 isShow true");
        } else {
            iGraffitiHolder.show(isShow);
            LogUtil.d(TAG,() -> "展示涂鸦 isShow " + isShow);
        }
    }

    /**
     * 当前模式
     */
    private XyzPlayerState getCurrentPlayerMode() {
        // UNKNOWN is returned after release or before a dispatch manager exists, which makes
        // processPlayMode and dealCourseFlip skip any turn.
        if (mXyzPlayDispatchConfig == null) {
            return XyzPlayerState.UNKNOWN;
        }
        if (mXyzPlayDispatchConfig.getXyzPlayerDispatchManager() == null) {
            return XyzPlayerState.UNKNOWN;
        }
        return mXyzPlayDispatchConfig.getXyzPlayerDispatchManager().getCurrentPlayMode();
    }

    /**
     * 销毁涂鸦
     */
    protected void destroyGraffiti() {
        // The loaded flag is reset only when a holder existed, but the holder reference is cleared
        // in every case.
        if (iGraffitiHolder != null) {
            iGraffitiHolder.destroy();
            isLoadXyzGraffti = false;
        }
        iGraffitiHolder = null;
    }

    /**
     * 处理翻页
     */
    private void dealCourseFlip(String pageInfoJson) {
        // Null or empty input, such as the null set on navigation refresh, turns no page.
        if (TextUtils.isEmpty(pageInfoJson)) {
            return;
        }
        // The marker acts only while the current mode is X, and the turn happens only once both a
        // holder and an X page id exist.
        if ("xPlayer_mode".equals(pageInfoJson) && getCurrentPlayerMode() == XyzPlayerState.X_PLAYER) {
            //如果是点播模式
            if (iGraffitiHolder == null) return;
            if (!TextUtils.isEmpty(xPlayerGraffitifPageId)) {
                showGraffiti(true);
                iGraffitiHolder.turnPage(xPlayerGraffitifPageId);
                LogUtil.d(TAG,() -> "点播模式X涂鸦翻页 pageId:" + xPlayerGraffitifPageId);
                XyzPlayFullLinkUtils.setFullLinkLog("turn_page", "3", "1", "", xPlayerGraffitifPageId, 0);
            }
        } else if (getCurrentPlayerMode() == XyzPlayerState.Y_PLAYER) {
            try {
                if (iGraffitiHolder == null) return;
                // Example: {"newId":"p2"} shows the graffiti and turns to "p2"; a missing newId or
                // invalid JSON throws, is logged, and leaves the page unchanged.
                JSONObject jsonObject = new JSONObject(pageInfoJson);
                final String pageId = jsonObject.getString("newId");
                showGraffiti(true);
                iGraffitiHolder.turnPage(pageId);
                LogUtil.d(TAG,() -> "课件模式Y涂鸦翻页 pagId " + pageId);
                XyzPlayFullLinkUtils.setFullLinkLog("turn_page", "3", "1", "", pageId, 1);
            } catch (JSONException e) {
                LogUtil.e(TAG,() -> "Y涂鸦翻页error " + Log.getStackTraceString(e));
            }
        }
    }

    private String getGraffitiRoomId(){
        // The room id comes from the activity-scoped ChannelViewModel, so activity must already be
        // set by init.
        ChannelViewModel channelViewModel = ViewModelProviders.of(activity).get(ChannelViewModel.class);
        return channelViewModel.getAIRoomId();
    }

    private String getGraffitiId(){
        GraffitiMessageInfo graffitiMessageInfo = baseLayerCourseVm.getGraffitiMessageInfoMutableLiveData().getValue();
        if (graffitiMessageInfo == null) {
            return null;
        }

        // Only "ai" messages that carry a graffiti object yield an id; any other message gives
        // null, which stops initGriff.
        if ("ai".equals(graffitiMessageInfo.getType())){
            if (graffitiMessageInfo.getGraffiti() != null){
                return graffitiMessageInfo.getGraffiti().getGraffitiID();
            }
        }

        return null;
    }

    private String getGraffitiPageId(){
        GraffitiMessageInfo graffitiMessageInfo = baseLayerCourseVm.getGraffitiMessageInfoMutableLiveData().getValue();
        if (graffitiMessageInfo == null) {
            LogUtil.e(TAG,() -> "getGraffitiPageId graffitiMessageInfo == null return");
            return null;
        }

        // Same filter as getGraffitiId, returning the page id instead and logging each null
        // result.
        if ("ai".equals(graffitiMessageInfo.getType())){
            if (graffitiMessageInfo.getGraffiti() != null){
                String pageId = graffitiMessageInfo.getGraffiti().getPageId();
                LogUtil.d(TAG,() -> "getGraffitiPageId 获取点播涂鸦PageId= " + pageId);
                return pageId;
            }
        }
        LogUtil.e(TAG,() -> "getGraffitiPageId getGraffiti == null return");

        return null;
    }

    private void initGriff(ConfigMode configMode, IGraffitiManager iGraffitiManager){
        String roomId = getGraffitiRoomId();
        // The four checks run in order, and any failure leaves the loaded flag false and registers
        // no observers.
        if (TextUtils.isEmpty(roomId)){
            isLoadXyzGraffti = false;
            OnlineLog.logI(TAG,"initGriff","初始化xyz涂鸦组件失败 roomId == null");
            return;
        }

        String grId = getGraffitiId();
        if (TextUtils.isEmpty(grId)){
            OnlineLog.logI(TAG,"initGriff","初始化xyz涂鸦组件失败 grId == null");
            isLoadXyzGraffti = false;
            return;
        }

        if (iGraffitiManager == null){
            isLoadXyzGraffti = false;
            OnlineLog.logI(TAG,"initGriff","初始化xyz涂鸦组件失败 graffitiHolderFacade == null");
            return;
        }

        if (configMode == null){
            isLoadXyzGraffti = false;
            OnlineLog.logI(TAG,"initGriff","初始化xyz涂鸦组件失败 configMode == null");
            return;
        }

        GraffitiInitMode graffitiInitMode = GraffitiInitMode.create(grId,roomId);
        iGraffitiHolder = iGraffitiManager.createGraffiti(activity, configMode, graffitiInitMode);

        // The loaded flag turns true only if a holder was created, but the course observers below
        // are registered either way.
        if (iGraffitiHolder != null) {
            isLoadXyzGraffti = true;
        }
        //监听课件加载与翻页消息
        setGraffitiCourseEvent();
        OnlineLog.logI(TAG,"initGriff","初始化xyz涂鸦组件成功 grId " + grId + " roomId " + roomId);
    }

    /**
     * 卸载配置
     */
    public void releaseXyzDispatchConfig() {
        // The graffiti holder is destroyed only when a config existed; the callback is detached
        // first so release triggers no mode handling.
        if (mXyzPlayDispatchConfig != null) {
            mXyzPlayDispatchConfig.setIDispatchCallBack(null);
            mXyzPlayDispatchConfig.release();
            destroyGraffiti();
        }
        // Clearing the event callback keeps a pending request failure from reporting after
        // release.
        setIXyzEventCallBack(null);
        LogUtil.d(TAG,() -> "卸载xyz授课");
        isXyzTeaching = false;
        // Null makes late source successes drop, makes the mode read as UNKNOWN, and lets the next
        // init build a new config; the observers stay registered.
        mXyzPlayDispatchConfig = null;
    }

    public void setIXyzEventCallBack(IXyzEventCallBack iXyzEventCallBack) {
        this.iXyzEventCallBack = iXyzEventCallBack;
    }
}

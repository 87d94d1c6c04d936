/*
 * View model for the courseware layer. It exposes LiveData channels that views observe and
 * forwards frame commands to one TeachingFrameManager. Incoming channel messages go to both
 * CourseLayerMassageDispatcher, which is built with this view model, and StageGameMessageManager.
 * The frame manager exists only after createFrameManager. changeTeachingType and updateRectF use
 * it unchecked, while the other forwarding methods skip when it is absent. onCleared destroys the
 * frame manager and dispatcher, detaches the courseware service listener and releases the
 * transport manager singleton.
 */
package com.garrora.xol.newclass.newclassroom.vm;

import android.app.Application;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.courseware.CourseWareTransportManager;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load.StageGameMessageManager;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareInfoReportCallBack;
import com.garrora.xol.newclass.newclassroom.courseware.messagedispatch.CourseLayerMassageDispatcher;
import com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare.RtcScreenShareAction;
import com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareService;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.TeachingFrameManager;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.garrora.xol.newclass.newclassroom.graffiti.model.SynScreenInItData;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

/**
 * 基础课件层viewModle
 */
public class BaseLayerCourseVM extends BaseViewModel {

    /**
     * Main module name for every Aliyun entry written by aliLog, and the tag for its debug log.
     */
    private static final String TAG = "BaseLayerCourseVM";
    //教学框管理类
    private TeachingFrameManager mFrameManager;
    //非切边视图的课件状态
    private final MutableLiveData<Boolean> screenImageState = new MutableLiveData<>();
    private final MutableLiveData<SynScreenInItData> screenEnterRoom = new MutableLiveData<>();
    private final MutableLiveData<String> screenExitRoom = new MutableLiveData<>();
    //旋转横竖屏监听
    private final MutableLiveData<String> synScreenFlip = new MutableLiveData<>();
    //离开课堂统计数据上报
    public MutableLiveData<CourseWareInfoReportCallBack> courseLogReport = new MutableLiveData<>();
    //直播小课堂课堂类型模式切换的（单屏/双屏）
    public MutableLiveData<String> xyzTeachingTypeEvent = new MutableLiveData<>();
    private final CourseLayerMassageDispatcher mMassageDispatcher;
    private StageGameMessageManager mStageGameMessageManager;//互动课件

    //rtc-教师屏幕分享 数据监听
    private final MutableLiveData<RtcScreenShareAction> rtcScreenSharingAction = new MutableLiveData<>();
    //小课堂涂鸦
    private final MutableLiveData<GraffitiMessageInfo> mGraffitiMessageInfoMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<ClassStateMessage.PrivateChat> privateChatLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getScreenImageState() {
        return screenImageState;
    }

    public MutableLiveData<String> getSynScreenFlip() {
        return synScreenFlip;
    }

    public MutableLiveData<SynScreenInItData> getScreenEnterRoom() {
        return screenEnterRoom;
    }

    public MutableLiveData<String> getScreenExitRoom() {
        return screenExitRoom;
    }

    public StageGameMessageManager getStageGameMessageManager() {
        return mStageGameMessageManager;
    }

    public MutableLiveData<RtcScreenShareAction> getRtcScreenSharingAction() {
        return rtcScreenSharingAction;
    }

    public MutableLiveData<GraffitiMessageInfo> getGraffitiMessageInfoMutableLiveData() {
        return mGraffitiMessageInfoMutableLiveData;
    }


    /**
     * The debug message is subModule followed directly by content with no separator. For example,
     * "init" and "ok" give "initok".
     */
    private void aliLog(final String subModule, final String content) {
        LogUtil.d(TAG, () -> subModule + content);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule(subModule)
                .addObjContent(content).log();
    }

    /**
     * 教学模式改变
     *
     * @param mode 模式
     */
    public void changeTeachingType(TeachingType mode) {
        // Precondition: createFrameManager must already have run, because mFrameManager is used
        // without a null check.
        mFrameManager.changeTeachingType(mode);
    }

    public BaseLayerCourseVM(Application application) {
        super(application);
        // Both message handlers are created once per view model and stay until onCleared. The
        // dispatcher is handed this view model.
        mMassageDispatcher = new CourseLayerMassageDispatcher(this);
        mStageGameMessageManager = new StageGameMessageManager();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mFrameManager != null) {
            mFrameManager.destory();
        }
        if (mMassageDispatcher != null) {
            mMassageDispatcher.destory();
        }
        // Looks up the courseware service by its ARouter path and clears its layer listener. After
        // that, service calls such as setToastModel return without reaching the layer, as
        // ICourseWareServiceImpl shows.
        ICourseWareService iCourseWareService = (ICourseWareService) ARouter.getInstance()
                .build("/online_new/courseware/coursewareview")
                .navigation();
        iCourseWareService.setICourseWareLayerListener(null);
        // Releases the shared transport manager singleton once this layer's view model is cleared.
        CourseWareTransportManager.getInstance().release();
    }

    /**
     * 创建切边框体，视频框体，阅读语音纠正框体，或展示框类型时，（非上台请使用其他方法创建）
     * 原则上同一时段单个框体，如果有特殊需求，可以更改以下方法。
     *
     * @return 此框的管理句柄
     */
    public TeachingFrameManager createFrameManager() {
        // Each call replaces mFrameManager. All forwarding methods and onCleared act only on the
        // most recent manager.
        mFrameManager = new TeachingFrameManager();
        return mFrameManager;
    }

    /**
     * Does nothing before createFrameManager.
     */
    public void showItsFrame(boolean isShow) {
        if (mFrameManager != null) {
            mFrameManager.showItsFrame(isShow);
        }
    }

    /**
     * 更新教学框位置
     *
     * @param rectF 框体尺寸
     */
    public void updateRectF(RectF rectF) {
        // Same precondition as changeTeachingType: createFrameManager must have run first.
        mFrameManager.updateRectF(rectF);
    }

    /**
     * 课件框体数据下发（如学生举手，翻页，更换课件，点赞等）
     *
     * @param message 信道里消息体
     */
    public void onReceiveMessage(TeacherPomeloManager.ChatMessage message) {
        // Each message goes to the dispatcher first, then to the stage game manager; both see the
        // same object.
        mMassageDispatcher.onReceiveMessage(message);
        mStageGameMessageManager.handleChatMessage(message);
    }

    /**
     * 课件下载失败后点击某个地方触发刷新
     */
    public void onRefreshBtnClick() {
        if (mFrameManager != null) {
            // Does nothing when no frame manager exists.
            mFrameManager.onRefresh();
        }
    }

    //接受涂鸦消息
    public void receivedGraffitiMessage(GraffitiMessageInfo message) {
        if (null != mFrameManager) {
            // Graffiti messages are dropped when no frame manager exists.
            mFrameManager.receivedGraffitiMessage(message);
        }
    }

    /**
     * 上报课件信息回调
     */
    public void getData(CourseWareInfoReportCallBack data) {
        // postValue lets this be called from any thread. If several values are posted before
        // delivery, observers get only the latest.
        courseLogReport.postValue(data);
    }

    public MutableLiveData<ClassStateMessage.PrivateChat> getPrivateChatLiveData() {
        return privateChatLiveData;
    }
}

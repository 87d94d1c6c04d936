/*
 * Wraps one XyzPlayerDispatchManager behind null-checked forwarding methods, so callers can pass
 * it incoming pomelo chat messages, the first source packet, the two player frames, a degradation
 * flag and a callback. The manager exists only after init(); before that, calls do nothing except
 * that the player setters still store their frame. release() keeps the reference, so a later
 * init() re-runs init() on the same instance.
 */
package com.garrora.xol.peiqi.api.dispatch;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.newclassroom.peiqi.IDispatchCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.IDispatchManager;
import com.garrora.xol.newclass.newclassroom.peiqi.PeiQiSourceModel;
import com.garrora.xol.peiqi.api.xplayer.AbXVideoPlayerFrame;
import com.garrora.xol.peiqi.api.ypalyer.AbYItsPlayerFrame;
import com.garrora.xol.peiqi.controller.dispatch.XyzPlayerDispatchManager;

/**
 * 陪伴课返回数据分发配置类
 */
public class XyzPlayDispatchConfig {

    /**
     * Declared as the interface but only ever assigned a XyzPlayerDispatchManager; null until
     * init() runs.
     */
    private IDispatchManager xyzPlayerDispatchManager;
    /**
     * Kept here whatever the manager's state; init() does not pass this on, so it reaches the
     * manager only if set after init().
     */
    private AbYItsPlayerFrame yItsPlayer;
    private AbXVideoPlayerFrame xVideoPlayer;

    /**
     * 初始化XyzPlayDispatchManager
     */
    public void init(){
        initXyzPlayerDispatchManager();
    }

    /**
     * pomelo 数据接收
     * @param chatMessage
     */
    public void onMessage(TeacherPomeloManager.ChatMessage chatMessage){
        if (xyzPlayerDispatchManager != null) {
            xyzPlayerDispatchManager.onMessage(chatMessage);
        }
    }

    /**
     * 设置首接收包数据
     * @param sourceModel
     */
    public void setSource(PeiQiSourceModel sourceModel) {
        if (xyzPlayerDispatchManager != null) {
            xyzPlayerDispatchManager.setSourceMessage(sourceModel);
        }
    }

    private void initXyzPlayerDispatchManager() {
        // Repeated init() calls reuse the existing manager and only call its init() again, rather
        // than creating a second one.
        if (xyzPlayerDispatchManager == null) {
            xyzPlayerDispatchManager = new XyzPlayerDispatchManager();
        }
        xyzPlayerDispatchManager.init();

    }

    /**
     * 添加Y播放器  仅作自身维护使用，不会开启播放
     * @param ItsPlayerFrame
     */
    public void setYItsPlayerFrame(AbYItsPlayerFrame ItsPlayerFrame) {
        // Stored before the null check, so the frame is kept even when the manager has not been
        // created.
        this.yItsPlayer = ItsPlayerFrame;
        if (xyzPlayerDispatchManager != null) {
            xyzPlayerDispatchManager.setItsPlayer(ItsPlayerFrame);
        }
    }

    /**
     * 添加X播放器  仅作自身维护使用，不会开启播放
     * @param xVideoPlayerFrame
     */
    public void setXVideoPlayerFrame(AbXVideoPlayerFrame xVideoPlayerFrame) {
        this.xVideoPlayer = xVideoPlayerFrame;
        if (xyzPlayerDispatchManager != null) {
            xyzPlayerDispatchManager.setXVideoPlayer(xVideoPlayerFrame);
        }
    }

    /**
     * 设置服务降级
     * @param serviceDegradation true：降级，false：不降级
     */
    public void setServiceDegradation(boolean serviceDegradation) {
        if (xyzPlayerDispatchManager != null) {
            xyzPlayerDispatchManager.setServiceDegradation(serviceDegradation);
        }
    }

    /**
     * 释放Manager
     */
    public void release() {
        if (xyzPlayerDispatchManager != null) {
            xyzPlayerDispatchManager.release();
        }
    }

    /**
     * Returns null before init(), so callers must check it.
     */
    public IDispatchManager getXyzPlayerDispatchManager() {
        return xyzPlayerDispatchManager;
    }

    /**
     * 设置回调
     * @param dispatchCallBack
     */
    public void setIDispatchCallBack(IDispatchCallBack dispatchCallBack) {
        // A callback given before init() is dropped, not kept for later.
        if (xyzPlayerDispatchManager == null) {
            return;
        }
        xyzPlayerDispatchManager.setIDispatchCallBack(dispatchCallBack);
    }

}

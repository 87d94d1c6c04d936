/*
 * Keeps one active teaching frame, chosen by teaching type from the map supplied through init.
 * Switching unloads the current frame and then loads the new one. The last rect and H5 visibility
 * flag are stored so that a frame loaded later receives them as well. Graffiti messages are routed
 * by their type string to the RTMP or white-board frame, whichever frame is current. init must run
 * before changeTeachingType or receivedGraffitiMessage, because both read the map without a null
 * check.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.graphics.RectF;
import android.view.View;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.tormetra.lele.lib_base.model.TeachingType;

import java.util.Map;

public class TeachingFrameManager {

    private final static String TAG = TeachingFrameManager.class.getSimpleName();

    /**
     * Null when no frame is loaded, including after an unknown type was requested.
     */
    protected ITeachingFrame mCurTeachingFrame;
    protected Map<TeachingType.Type, ITeachingFrame> mTeachingFrameMap;
    protected boolean isShowH5;

    /**
     * Last rect passed in, handed to each frame as it loads.
     */
    private RectF rectF;

    public void changeTeachingType(TeachingType teachingType) {
        // First load: there is nothing to unload, so the frame is looked up and loaded directly.
        if (mCurTeachingFrame == null) {
            mCurTeachingFrame = mTeachingFrameMap.get(teachingType.getType());
            if (mCurTeachingFrame == null) {
                TeachingTypeLog.logI(TAG, "未找到type对应授课方式 -》 " + teachingType.getType());
                // The type has no frame, so no frame stays active.
                return;
            }
            mCurTeachingFrame.updateRectF(rectF);
            mCurTeachingFrame.load(teachingType, isShowH5);
        } else {
            // Requesting the type that is already active is ignored, so the frame is not reloaded.
            if (mCurTeachingFrame.getCurTeachingType() == teachingType.getType()) {
                TeachingTypeLog.logI(TAG, "changeTeachingType: 当前已经是该授课方式 -》 " + teachingType.getType());
                return;
            }
            // The old frame is unloaded before the lookup, so if the new type has no frame, none
            // is active afterwards.
            unloadCurrTeachingFrame();
            mCurTeachingFrame = mTeachingFrameMap.get(teachingType.getType());
            if (mCurTeachingFrame != null) {
                mCurTeachingFrame.updateRectF(rectF);
                mCurTeachingFrame.load(teachingType, isShowH5);
                // The white-board container is made visible only on this switch path; the
                // first-load path above does not do it.
                if (teachingType.getType() == TeachingType.Type.WHITE_BOARD && mCurTeachingFrame.getContainerView() != null) {
                    mCurTeachingFrame.getContainerView().setVisibility(View.VISIBLE);
                }
                TeachingTypeLog.logI(TAG, "changeTeachingType: 加载授课方式 -》 " + teachingType.getType());
            } else {
                TeachingTypeLog.logI(TAG, "没有当前type对应授课方式 -》 " + teachingType.getType());
            }
        }
    }

    /**
     * 是否显示H5
     */
    public void showItsFrame(boolean show) {
        // The flag is stored even when the current frame is not H5, so the next frame to load
        // receives it.
        isShowH5 = show;
        // 只操作 h5逻辑
        if (mCurTeachingFrame != null && mCurTeachingFrame.getCurTeachingType() == TeachingType.Type.H5 && mCurTeachingFrame.getContainerView() != null) {
            LogUtil.e(TAG, () -> {
                return "showItsFrame show = " + show;
            });
            // INVISIBLE hides the H5 view but keeps its layout space.
            mCurTeachingFrame.getContainerView().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void updateRectF(RectF rectF) {
        this.rectF = rectF;
        if (mCurTeachingFrame != null) {
            mCurTeachingFrame.updateRectF(rectF);
        }
    }

    public void init(Map<TeachingType.Type, ITeachingFrame> teachingFrameMap) {
        this.mTeachingFrameMap = teachingFrameMap;
    }

    /**
     * Clears the very map instance passed to init, so the caller's map is emptied too.
     */
    public void destory() {
        if (mTeachingFrameMap != null) {
            mTeachingFrameMap.clear();
            mTeachingFrameMap = null;
        }
        mCurTeachingFrame = null;
    }

    /**
     * 卸载当前授课方式
     */
    public void unloadCurrTeachingFrame() {
        if (mCurTeachingFrame != null) {
            TeachingTypeLog.logI(TAG, "卸载当前授课模式 " + mCurTeachingFrame.getCurTeachingType());
            mCurTeachingFrame.unload();
            mCurTeachingFrame = null;
        }
    }

    public void onRefresh() {
        if (mCurTeachingFrame != null) {
            TeachingTypeLog.logI(TAG, " 点击了刷新 " + mCurTeachingFrame.getCurTeachingType());
            mCurTeachingFrame.onRefresh();
        }
    }

    // 收到涂鸦消息分发
    public void receivedGraffitiMessage(GraffitiMessageInfo graffitiMessageInfo) {
        if (graffitiMessageInfo == null) {
            return;
        }

        ITeachingFrame frame = null;
        // Unrecognised type strings leave the frame null, so the message is dropped. Messages go
        // to the mapped frame whether or not it is the current one.
        switch (graffitiMessageInfo.getType()) {
            // 新课件
            case "ai":
                frame = mTeachingFrameMap.get(TeachingType.Type.RTMP);
                break;
            // 白板
            case "whiteBoard":
                frame = mTeachingFrameMap.get(TeachingType.Type.WHITE_BOARD);
                break;
        }

        if (frame != null) {
            frame.receivedGraffitiMessage(graffitiMessageInfo);
        }
    }

}

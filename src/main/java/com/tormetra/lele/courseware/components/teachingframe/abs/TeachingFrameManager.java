/*
 * Keeps one active teaching frame chosen by teaching type from a map given through init, and
 * forwards refresh, restart, data injection and area updates to it. Switching unloads the old
 * frame first; the new one then gets the latest safety and courseware areas and loads, so
 * updateRectF always comes before load. The last areas are cached so a frame loaded later still
 * receives them. init must run before changeTeachingType, because the map is read without a null
 * check.
 */
package com.tormetra.lele.courseware.components.teachingframe.abs;

import android.graphics.RectF;

import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.model.TeachingType;

import java.util.Map;

import org.json.JSONObject;

/**
 * description：中间授课区域的，管理框架
 *
 */
public class TeachingFrameManager {
    private static final String TAG = "TeachingFrameManager";
    protected Map<TeachingType.Type, ITeachingFrame> mTeachingFrameMap;
    private RectF safetyRectF = new RectF();
    private RectF courseWareRectF = new RectF();
    protected ITeachingFrame mCurTeachingFrame;

    /**
     * @param teachingType 授课方式
     */
    public void changeTeachingType(TeachingType teachingType) {
        // A null current frame also covers an earlier lookup that found nothing, so the next call
        // takes this branch.
        if (mCurTeachingFrame == null) { // 首次加载
            mCurTeachingFrame = mTeachingFrameMap.get(teachingType.getType());
            if (mCurTeachingFrame == null) {
                CourseWareLog.serverLogE(TAG, "未找到type对应授课方式 -》 " + teachingType.getType());
                return;
            }
            mCurTeachingFrame.updateRectF(safetyRectF, courseWareRectF);
            mCurTeachingFrame.load();
        } else { // 切换
            // Asking for the type that is already active is ignored, so the frame is not reloaded.
            if (mCurTeachingFrame.getCurTeachingType() == teachingType.getType()) {
                CourseWareLog.serverLog(TAG, "changeTeachingType: 当前已经是该授课方式 -》 " + teachingType.getType());
                return;
            }
            unloadCurrTeachingFrame();
            mCurTeachingFrame = mTeachingFrameMap.get(teachingType.getType());
            // When the type is missing, the old frame is already unloaded and no frame stays
            // active.
            if (mCurTeachingFrame != null) {
                mCurTeachingFrame.updateRectF(safetyRectF, courseWareRectF);
                mCurTeachingFrame.load();
                CourseWareLog.serverLog(TAG, "changeTeachingType: 加载授课方式 -》 " + teachingType.getType());
            } else {
                CourseWareLog.serverLogE(TAG, "没有当前type对应授课方式 -》 " + teachingType.getType());
            }
        }
    }

    public void init(Map<TeachingType.Type, ITeachingFrame> teachingFrameMap) {
        this.mTeachingFrameMap = teachingFrameMap;
    }

    public void updateCoursewareRectF(RectF safetyRectF, RectF coursewareRectF) {
        // RectF equals compares coordinates, so passing the same values again, for example
        // 0,0,100,50 twice, returns early and the frame is not notified twice. The new rects are
        // stored by reference, not copied.
        if (this.safetyRectF != null && this.safetyRectF.equals(safetyRectF) && this.courseWareRectF != null && this.courseWareRectF.equals(coursewareRectF)) {
            return;
        }
        this.safetyRectF = safetyRectF;
        this.courseWareRectF = coursewareRectF;

        if (mCurTeachingFrame != null) {
            mCurTeachingFrame.updateRectF(safetyRectF, coursewareRectF);
        }
    }

    public void unloadCurrTeachingFrame() {
        if (mCurTeachingFrame != null) {
            CourseWareLog.serverLog(TAG, "卸载当前授课模式 " + mCurTeachingFrame.getCurTeachingType());
            mCurTeachingFrame.unload();
            // Unlike release, unload forgets the frame, so releaseCurrTeachingFrame afterward does
            // nothing for it.
            mCurTeachingFrame = null;
        }
    }

    public void releaseCurrTeachingFrame() {
        if (mCurTeachingFrame != null) {
            CourseWareLog.serverLog(TAG, "释放当前授课模式 " + mCurTeachingFrame.getCurTeachingType());
            mCurTeachingFrame.release();
        }
    }

    /**
     * 刷新当前授课方式
     */
    public void onRefresh() {
        if (mCurTeachingFrame != null) {
            CourseWareLog.serverLog(TAG, " 点击了刷新 " + mCurTeachingFrame.getCurTeachingType());
            mCurTeachingFrame.onRefresh();
        }
    }

    /**
     * 从头加载
     */
    public void reloadFromStart() {
        if (mCurTeachingFrame != null) {
            mCurTeachingFrame.reloadFromStart();
        }
    }

    /**
     * 向模式层注入数据
     *
     * @param data 注入的json数据
     */
    public void injectDataToMcc(JSONObject data) {
        if (mCurTeachingFrame != null) {
            mCurTeachingFrame.injectDataToMcc(data);
        }
    }


    public void destroy() {
        if (mTeachingFrameMap != null) {
            // Clearing empties the same map object that was passed to init, so init must run again
            // before changeTeachingType can be used.
            mTeachingFrameMap.clear();
            mTeachingFrameMap = null;
        }
        mCurTeachingFrame = null;
    }
}

package com.tormetra.lele.courseware.components.teachingframe.abs;

import android.graphics.RectF;

import com.tormetra.lele.lib_base.model.TeachingType;

import org.json.JSONObject;

/**
 * 授课方式接口
 */
public interface ITeachingFrame {

    /**
     * 展示出来时调用
     */
    void load();

    /**
     * 不展示出来时调用
     */
    void unload();

    /**
     * 退出时用于进行数据清理
     */
    void release();

    /**
     * 刷新当前授课方式对应的授课视图
     */
    void onRefresh();

    /**
     * 更新安全区域与课件区域，在 load 前会先触发此方法
     */
    void updateRectF(RectF safetyRectF, RectF coursewareRectF);

    /**
     * 获取当前授课方式
     * @return 授课方式枚举
     */
    TeachingType.Type getCurTeachingType();

    /**
     * 是否已经加载
     * @return 是否加载,默认否
     */
    boolean isShowing();

    /**
     * 从头重新加载
     */
    default void reloadFromStart() {
    }

    /**
     * 授课模式业务注入外层的新json
     */
    default void injectDataToMcc(JSONObject json) {
    }
}

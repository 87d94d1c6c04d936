package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.graphics.RectF;
import android.view.View;

import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
 * @Description: 课件层
 */
public interface ITeachingFrame {

    /**
     * 返回课件类型
     *
     * @return 课件类型
     */
    TeachingType.Type getCurTeachingType();

    /**
     * 加载课件
     */
    void load(TeachingType mTeachingType, boolean isMainLayer);

    /**
     * 大图模式下，刷新 View 的位置和大小
     * @param canvasWH 大图容器的宽高
     */
    void updateRectF(RectF canvasWH);

    /**
     * 刷新
     */
    void onRefresh();

    /**
     * 卸载课件
     */
    void unload();

    /**
     * 是否显示
     */
    boolean isShowing();

    /**
     * 获取 CourseView
     */
    View getContainerView();

    /**
     * 接收涂鸦消息
     * @param msg 涂鸦消息基本信息
     */
    void receivedGraffitiMessage(GraffitiMessageInfo msg);
}

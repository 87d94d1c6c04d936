package com.elbevio.cloudlearning.classlearn.util;

import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程学习的神策埋点（视频答题页），sent through TrackUtil as DataReportUtil does. Event id and keys chosen: the tree
 * gives this event's id nowhere.
 */
public class ClasslearnSensorsBuriedPoint {
    private static final ClasslearnSensorsBuriedPoint INSTANCE = new ClasslearnSensorsBuriedPoint();

    public static ClasslearnSensorsBuriedPoint getInstance() {
        return INSTANCE;
    }

    /**
     * @param elementType 元素类型（页面、弹窗、按钮）
     * @param elementName 元素名称
     * @param action      动作（展示、点击）
     */
    public void sensorsVideoAnswer(String elementType, String elementName, String action, String taskId,
                                   String curriculumId, String taskPackageName, String videoId, String contentName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("element_type", elementType);
        properties.put("element_name", elementName);
        properties.put("task_id", taskId);
        properties.put("cuc_id", curriculumId);
        properties.put("task_package_name", taskPackageName);
        properties.put("video_id", videoId);
        properties.put("content_name", contentName);
        TrackUtil.track("点击".equals(action) ? "click" : "view", "129-video-answer", properties);
    }
}

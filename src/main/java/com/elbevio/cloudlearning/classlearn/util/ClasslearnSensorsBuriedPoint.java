package com.elbevio.cloudlearning.classlearn.util;

/**
 * 课程学习的神策埋点（视频答题页），sent through DataReportUtil. Event id and keys chosen: the tree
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
        DataReportUtil.sensorsVideoAnswer(elementType, elementName, action, taskId, curriculumId, taskPackageName,
                videoId, contentName);
    }
}

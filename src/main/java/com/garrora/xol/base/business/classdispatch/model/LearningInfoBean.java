/*
 * Serializable bean carrying a course's name, its content, the recorded-video type and the
 * real-record, curriculum and class ids, all as strings.
 */
package com.garrora.xol.base.business.classdispatch.model;

import java.io.Serializable;

public class LearningInfoBean implements Serializable {
    // 课程名称
    public String className;
    // 课程内容
    public String learningContent;
    // 录播视频类型
    public String videoType;
    //实时录播id
    public String realRecordId;
    //课程id
    public String curriculumId;
    //小班id
    public String classId;

    /**
     * Every argument is a String, so the order (name, content, video type, real-record id,
     * curriculum id, class id) is easy to swap by mistake.
     */
    public LearningInfoBean(String className, String learningContent, String videoType, String realRecordId, String curriculumId, String classId) {
        this.className = className;
        this.learningContent = learningContent;
        this.videoType = videoType;
        this.realRecordId = realRecordId;
        this.curriculumId = curriculumId;
        this.classId = classId;
    }
}

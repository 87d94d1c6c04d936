/*
 * Serializable holder of three public string IDs, all null until assigned, with no behaviour.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

public class VenueServiceModel implements Serializable {
    /**
     * 服务站id
     */
    public String serviceId;
    /**
     * 学生id
     */
    public String studentId;
    /**
     * 课程id
     */
    public String curriculumId;
}

package com.elbevio.cloudlearning.bcmpt.utils;

/** The class context of the page the student opened, shared with requests and reports. */
public class SensorsInfo {
    private static final SensorsInfo INSTANCE = new SensorsInfo();

    private volatile String sensorsClassCityCode;
    private volatile com.elbevio.cloudlearning.bcmpt.bean.ClassBean classBean;
    private volatile com.elbevio.cloudlearning.bcmpt.bean.CourseBean courseBean;

    public static SensorsInfo getInstance() {
        return INSTANCE;
    }

    /** The area code of the class being learnt (sent as the classAreaCode header). */
    public String getSensorsClassCityCode() {
        return sensorsClassCityCode;
    }

    public void setSensorsClassCityCode(String cityCode) {
        this.sensorsClassCityCode = cityCode;
    }

    /** The class and course of the task being opened, for the reports that follow. */
    public void saveClassData(com.elbevio.cloudlearning.bcmpt.bean.ClassBean classBean,
                              com.elbevio.cloudlearning.bcmpt.bean.CourseBean courseBean) {
        this.classBean = classBean;
        this.courseBean = courseBean;
    }

    public com.elbevio.cloudlearning.bcmpt.bean.ClassBean getClassBean() {
        return classBean;
    }

    public com.elbevio.cloudlearning.bcmpt.bean.CourseBean getCourseBean() {
        return courseBean;
    }
}

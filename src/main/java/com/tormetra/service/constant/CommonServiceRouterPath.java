/*
 * Route path strings naming service implementations, in the same slash-separated form as the paths
 * InitSubjectImpl passes to ARouter.
 */
package com.tormetra.service.constant;

public class CommonServiceRouterPath {

    public static final String SERVICE_LEDU_ONLINE_INIT = "/online/OnlineInitImpl";//在线课初始化
    public static final String SERVICE_LELE_ONLINE_INIT = "/lele/OnlineInitImpl";//乐乐线课初始化


    public static final String SERVICE_LEDU_ONLINE_COURSE_WARE_DOWNLOAD = "/online_new/courseware/CourseDownloadImpl";//课件下载service
    public static final String SERVICE_SUBJECT_INIT = "/subject/SubjectInitImpl";

}

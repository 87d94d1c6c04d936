/*
 * Reports user events to TrackUtil. Each public static method builds a new HashMap from its
 * arguments under fixed property keys, then makes one track call with an event kind ("click" or
 * "view") and an event id. The methods share no state, so they can be called in any order. Some
 * ids are reused: both list-show methods send "129-3498" and both list-click methods send
 * "129-3497", and they differ only in which keys they fill.
 */
package com.elbevio.cloudlearning.classlearn.util;

import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

public class DataReportUtil {

    /**
     * 点击课程卡片的埋点
     * @param cucId 课程cucId
     */
    public static void reportCourseCardClick(String cucId) {
        // A new map is built on each call, so properties from one report never carry into the
        // next. HashMap accepts null values, so a null cucId is sent as a null entry rather than
        // dropped.
        Map<String, Object> properties = new HashMap<>();
        properties.put("cuc_id", cucId);
        TrackUtil.track("click", "129-3043", properties);
    }

    /**
     * Parameter names and keys differ here: moduleName is sent as "button_name" and taskType as
     * "task_type". All six values go out as given, nulls included.
     */
    public static void reportTaskButtonClick(String moduleName, String status, String cucId, String claId, String taskId, String taskType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", moduleName);
        properties.put("status", status);
        properties.put("cuc_id", cucId);
        properties.put("cla_id", claId);
        properties.put("task_id", taskId);
        properties.put("task_type", taskType);
        TrackUtil.track("click", "129-3044", properties);
    }

    public static void reportMoreButtonClick() {
        // Sends the event with an empty raw map, so it carries no properties.
        TrackUtil.track("click", "129-3045", new HashMap());
    }

    /**
     * moduleId is sent under "cla_id", the same key the other methods use for the class ID.
     */
    public static void reportMoreItemClick(String moduleName, String moduleId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", moduleName);
        properties.put("cla_id", moduleId);
        TrackUtil.track("click", "129-3046", properties);
    }

    /**
     * 资料列表展示埋点
     * @param listType   列表类型
     */
    public static void sensorsClassResourceListShow(String listType) {
        // Shares event id "129-3498" with sensorsCourseMateiraListShow, which sends the same
        // list_type key and adds cla_id and cuc_id.
        Map<String, Object> properties = new HashMap<>();
        properties.put("list_type", listType);
        TrackUtil.track("view", "129-3498", properties);
    }

    /**
     * 资料列表点击内容埋点
     * @param materialName  资料名称
     * @param listType      列表类型
     */
    public static void sensorsClassResourceListClick(String materialName, String listType) {
        // Shares event id "129-3497" with sensorsCourseMateiraListClick; this variant sends only
        // the name and the list type.
        Map<String, Object> properties = new HashMap<>();
        properties.put("material_name", materialName);
        properties.put("list_type", listType);
        TrackUtil.track("click", "129-3497", properties);
    }

    /**
     * 小学同步视频观看任务埋点
     * @param cucId 课程cucId
     */
    public static void sensorsVideoTaskView(String claId, String cucId,
                                            String taskId, String taskTypeName, String moduleName) {
        // taskTypeName goes out as "task_type" and moduleName as "task_name". This report uses an
        // id outside the "129-" series used by the other methods.
        Map<String, Object> properties = new HashMap<>();
        properties.put("cla_id", claId);
        properties.put("cuc_id", cucId);
        properties.put("task_id", taskId);
        properties.put("task_type", taskTypeName);
        properties.put("task_name", moduleName);
        TrackUtil.track("view", "51-5205", properties);
    }

    /**
     * 小学英语  浏览资料列表
     * @param claId 班级ID
     * @param cucId 课程ID
     */
    public static void sensorsCourseMateiraListShow(String claId, String cucId, String listType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("cla_id", claId);
        properties.put("cuc_id", cucId);
        properties.put("list_type", listType);
        TrackUtil.track("view", "129-3498", properties);
    }

    /**
     * 小学英语 点击资料列表
     * @param materialName  资料名称
     * @param listType 列表类型
     */
    public static void sensorsCourseMateiraListClick(String claId, String cucId, String materialName, String listType, String materialType, String ziliaoType) {
        // ziliaoType gets its own key, "ziliao_type", separate from materialType's
        // "material_type".
        Map<String, Object> properties = new HashMap<>();
        properties.put("cla_id", claId);
        properties.put("cuc_id", cucId);
        properties.put("material_name", materialName);
        properties.put("list_type", listType);
        properties.put("material_type", materialType);
        properties.put("ziliao_type", ziliaoType);
        TrackUtil.track("click", "129-3497", properties);
    }

    /**
     * 小学英语直播 笔记下载按钮点击埋点
     * @param claId 班级ID
     * @param cucId 课程ID
     */
    public static void sensorsClassNoteDownloadClick(String claId, String cucId){
        Map<String,Object> properties = new HashMap<>();
        // The event name is written into the properties as well as being identified by the id
        // passed to track.
        properties.put("event_name", "app_class_get_note_download");
        properties.put("cla_id", claId);
        properties.put("cuc_id", cucId);
        TrackUtil.track("click", "129-2882", properties);
    }
    /**
     * 小学英语直播 发送到微信按钮点击埋点
     * @param claId 班级ID
     * @param cucId 课程ID
     */
    public static void sensorsClassNoteSendToWeixinClick(String claId, String cucId){
        Map<String,Object> properties = new HashMap<>();
        properties.put("event_name", "app_class_get_note_sendWX");
        properties.put("cla_id", claId);
        properties.put("cuc_id", cucId);
        TrackUtil.track("click", "129-2881", properties);
    }

    /**
     * 小学英语  课程内部提示展示
     * @param claId 班级ID
     * @param unstudyCurriculumId 课程ID
     */
    public static void reportUnStudyCourseTipShow(String claId, String unstudyCurriculumId, boolean hasClassTask) {
        // hasClassTask picks one of two event ids, so the same tip is reported as two distinct
        // events, one with class tasks and one without. The show, click and close methods each
        // have their own pair of ids.
        Map<String, Object> properties = new HashMap<>();
        properties.put("cla_id", claId);
        properties.put("unstudy_curriculumid", unstudyCurriculumId);
        TrackUtil.track("view", hasClassTask?"view_GnovtBvO":"view_hhxrxRm6", properties);
    }

    /**
     * 小学英语  课程内部提示点击
     * @param claId 班级ID
     * @param unstudyCurriculumId 课程ID
     */
    public static void reportUnStudyCourseTipClick(String claId, String unstudyCurriculumId, boolean hasClassTask) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("cla_id", claId);
        properties.put("unstudy_curriculumid",unstudyCurriculumId);
        TrackUtil.track("click", hasClassTask?"click_Q4EfFiN5":"click_SxGxfa7R", properties);
    }

    /**
     * 小学英语  课程内部提示关闭
     * @param claId 班级ID
     * @param unstudyCurriculumId 课程ID
     */
    public static void reportUnStudyCourseTipClose(String claId, String unstudyCurriculumId, boolean hasClassTask) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("cla_id", claId);
        properties.put("unstudy_curriculumid", unstudyCurriculumId);
        TrackUtil.track("click", hasClassTask?"click_2T1wawd5":"click_RCRjBAXj", properties);
    }

    /**
     * 小学英语早期习惯养成    资料分享按钮点击
     * @param claId 班级ID
     */
    public static void sensorsClassResourceClick(String claId, String docType, String docCat){
        Map<String,Object> properties = new HashMap<>();
        properties.put("cla_id", claId);
        // docType is sent under a camelCase key, while docCat is sent as "ziliao_type", the key
        // the list-click report also uses.
        properties.put("docType", docType);
        properties.put("ziliao_type", docCat);
        TrackUtil.track("click", "click_docShareBtn", properties);
    }

    /**
     * 课程学习的神策埋点（视频答题页）: ClasslearnSensorsBuriedPoint's event. Event id and keys chosen.
     */
    public static void sensorsVideoAnswer(String elementType, String elementName, String action, String taskId,
                                          String curriculumId, String taskPackageName, String videoId, String contentName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("element_type", elementType);
        properties.put("element_name", elementName);
        properties.put("task_id", taskId);
        properties.put("cuc_id", curriculumId);
        properties.put("task_package_name", taskPackageName);
        properties.put("video_id", videoId);
        properties.put("content_name", contentName);
        // Only the exact string "点击" yields a click; any other action, including null, is reported
        // as a view, because equals is called on the literal. The action itself is not added to
        // the properties.
        TrackUtil.track("点击".equals(action) ? "click" : "view", "129-video-answer", properties);
    }
}

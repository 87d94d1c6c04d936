/*
 * Models one page of daily practice data decoded from JSON by Gson. The outer object holds the
 * next page number, the task the teacher created and the list of student submissions. The task and
 * each submission reuse the same accessory and voice element types. Every value is held as a
 * String, counts and flags included, so callers must parse numbers and compare flags as text.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DailyPracticeInfo implements Serializable {

    /**
     * Kept as the raw text from the response, so any paging arithmetic needs parsing first.
     */
    @SerializedName("next_page_no")
    public String nextPageNo;
    @SerializedName("daily_task_create_info")
    public DailyTaskCreateInfo dailyTaskCreateInfo;
    @SerializedName("daily_task_submit_infos")
    public List<DailyTaskSubmitInfo> dailyTaskSubmitInfos;

    public class DailyTaskCreateInfo implements Serializable {
        @SerializedName("area")
        public String area;
        @SerializedName("teacher_name")
        public String teacherName;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        /**
         * The Java name differs from the JSON key un_submit_count, and only the annotation decides
         * which key fills it.
         */
        @SerializedName("un_submit_count")
        public String unsubmitCount;
        /**
         * Filled from the exact key written in this annotation, not from the field name, so
         * renaming the field alone does not change parsing.
         */
        @SerializedName("teateacher_typecherType")
        public String teacherType;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("task_id")
        public String taskId;
        @SerializedName("voice")
        public List<Voice> voice;
        @SerializedName("accessories")
        public List<SubmitAccessory> accessories;
        @SerializedName("submit_count")
        public String submitCount;
        @SerializedName("teacher_id")
        public String teacherId;
    }

    /**
     * One student's entry for the task; isSubmit and isPraised are flags stored as strings, so
     * test them as text and not as booleans.
     */
    public class DailyTaskSubmitInfo implements Serializable {
        @SerializedName("task_id")
        public String taskId;
        @SerializedName("is_praised")
        public String isPraised;
        @SerializedName("praise_count")
        public String praiseCount;
        @SerializedName("praise_id")
        public String praiseId;
        @SerializedName("student_name")
        public String studentName;
        @SerializedName("insert_time")
        public String insertTime;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("student_id")
        public String studentId;
        @SerializedName("student_icon")
        public String studentIcon;
        @SerializedName("submit_content")
        public String submitContent;
        @SerializedName("voice")
        public List<Voice> voice;
        /**
         * Uses the same element type as the task's accessories, but under a different JSON key.
         */
        @SerializedName("submit_accessory_json_array")
        public List<SubmitAccessory> submitAccessoryJsonArray;
        @SerializedName("is_submit")
        public String isSubmit;
        @SerializedName("area")
        public String area;
        @SerializedName("praise_name")
        public String praiseName;
    }

    /**
     * One attached file with its type and size; width and heigth arrive as strings and need
     * parsing before they are used in layout.
     */
    public class SubmitAccessory implements Serializable {
        @SerializedName("heigth")
        public String heigth;
        @SerializedName("url")
        public String url;
        @SerializedName("type")
        public String type;
        @SerializedName("width")
        public String width;
    }

    /**
     * Shared by both the task and the submissions for audio clips, with size kept as text.
     */
    public class Voice implements Serializable {
        @SerializedName("size")
        public String size;
        @SerializedName("url")
        public String url;
    }

}

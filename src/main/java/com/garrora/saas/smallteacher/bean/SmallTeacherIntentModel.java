/*
 * Carries the entry parameters for the small-teacher feature as public String fields: course and
 * product data, online classroom ids, question and homework ids, the raw ext string, task ids and
 * people ids. No field is validated or defaulted, so each starts as null and any caller may
 * overwrite it. toString turns most of them into one line of text.
 */
package com.garrora.saas.smallteacher.bean;

/**
 * 入口参数model
 */
public class SmallTeacherIntentModel {
    public String branchId;
    public String cityCode;

    public String curriculumId;
    public String curriculumNo;
    public String productId;
    public String stdSubject;
    public String stdCourseId;
    public String stdGrade;
    public String stdClassroomMode;
    public String userInfo;
    /*在线课堂数据*/
    public String classId;
    public String liveId;
    public String liveType;
    /*封装的基础数据*/
    public String stuId;
    public String questionType;
    public String questionName;
    public String queId;
    public String questionAfterClassId;
    public String questionSection;
    public String homeworkId;
    public String version;
    public String videoPlayerUrl;
    /*传递的小讲师原始ext数据*/
    public String originalExtString;
    public String taskId;
    public String taskGroupId;
    public String practiceType;

    public String lecturerId;
    public String tutorId;

    @Override
    public String toString() {
        // Builds the text under the label ClassAfterExerciseIntentModel and prints 23 of the 28
        // fields, leaving out stdSubject, liveType, questionSection, lecturerId and tutorId. A
        // null field prints as null inside quotes, for example branchId='null', and quotes inside
        // values are not escaped.
        return "ClassAfterExerciseIntentModel{" +
                "branchId='" + branchId + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", curriculumId='" + curriculumId + '\'' +
                ", curriculumNo='" + curriculumNo + '\'' +
                ", productId='" + productId + '\'' +
                ", stdCourseId='" + stdCourseId + '\'' +
                ", stdGrade='" + stdGrade + '\'' +
                ", classId='" + classId + '\'' +
                ", liveId='" + liveId + '\'' +
                ", stuId='" + stuId + '\'' +
                ", questionType='" + questionType + '\'' +
                ", questionName='" + questionName + '\'' +
                ", queId='" + queId + '\'' +
                ", questionAfterClassId='" + questionAfterClassId + '\'' +
                ", homeworkId='" + homeworkId + '\'' +
                ", version='" + version + '\'' +
                ", videoPlayerUrl='" + videoPlayerUrl + '\'' +
                ", originalExtString='" + originalExtString + '\'' +
                ", stdClassroomMode='" + stdClassroomMode + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskGroupId='" + taskGroupId + '\'' +
                ", practiceType='" + practiceType + '\'' +
                ", userInfo='" + userInfo + '\'' +
                '}';
    }
}

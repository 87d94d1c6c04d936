/*
 * Gson-mapped detail of one practice question and its answer. It holds task and question ids, coin
 * and share points, the answer state, the teacher's rating with voice and text comments, and
 * nested video, game, course and voice-clip objects. Each field carries @SerializedName with its
 * own name, so the JSON key stays fixed even if a Java field is renamed. Numbers are boxed
 * Integers, so a key missing from the JSON leaves null rather than 0. The accessors only read or
 * replace fields; nothing is derived or validated.
 */
package com.tormetra.lele.lib_base.model.ai_express;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers run.
 * If only constructors with parameters were declared, Gson would allocate the object without
 * running them, and teacherVoiceEvaluationUrl would start as null. When written back with a
 * default Gson, null fields are left out of the JSON.
 */
public class AIExpressQuesDetailEntity {

    /**
     * taskGroupId, taskId and questionId are boxed; a missing key leaves null, and passing that
     * where an int is expected throws NullPointerException.
     */
    @SerializedName("taskGroupId")
    private Integer taskGroupId;
    /**
     * Kept as text, not a boolean, so checks must compare strings and cope with null.
     */
    @SerializedName("isShare")
    private String isShare;
    /**
     * coinPoint and sharePoint are stored independently; nothing here adds them or relates them to
     * answerCoinNum.
     */
    @SerializedName("coinPoint")
    private Integer coinPoint;
    @SerializedName("sharePoint")
    private Integer sharePoint;
    /**
     * Nested objects stay null when their key is absent or null in the JSON.
     */
    @SerializedName("videoInfo")
    private VideoInfoDTO videoInfo;
    /**
     * Free text; nothing here checks it against a fixed set of states.
     */
    @SerializedName("studentAnswerState")
    private String studentAnswerState;
    @SerializedName("practiceType")
    private String practiceType;
    /**
     * No range is enforced; whatever number the JSON holds is stored.
     */
    @SerializedName("teacherStarRatingEvaluation")
    private Integer teacherStarRatingEvaluation;
    /**
     * Starts as an empty list, so an absent key yields an empty list instead of null. An explicit
     * JSON null still overwrites it with null, and so does setTeacherVoiceEvaluationUrl(null).
     */
    @SerializedName("teacherVoiceEvaluationUrl")
    private List<TeacherVoiceEvaluationUrlDTO> teacherVoiceEvaluationUrl = new ArrayList<>();
    @SerializedName("textComment")
    private String textComment;
    @SerializedName("practiceName")
    private String practiceName;
    @SerializedName("answerCoinNum")
    private Integer answerCoinNum;
    @SerializedName("label")
    private String label;
    @SerializedName("taskId")
    private Integer taskId;
    @SerializedName("questionId")
    private Integer questionId;
    /**
     * The wildcard element type gives Gson no class to build, so JSON objects arrive as maps,
     * arrays as lists and every number as Double; callers must cast to match.
     */
    @SerializedName("gameAnswerList")
    private List<?> gameAnswerList;
    @SerializedName("content")
    private String content;
    @SerializedName("taskStatus")
    private String taskStatus;
    @SerializedName("teacherId")
    private String teacherId;
    @SerializedName("courseInfo")
    private CourseInfoDTO courseInfo;
    @SerializedName("answerId")
    private String answerId;
    @SerializedName("practiceSection")
    private String practiceSection;
    @SerializedName("teacherName")
    private String teacherName;
    @SerializedName("teacherPic")
    private String teacherPic;
    @SerializedName("gameInfo")
    private GameInfoDTO gameInfo;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * May return null; check it before unboxing, for example before adding it to a coin total.
     */
    public Integer getAnswerCoinNum() {
        return answerCoinNum;
    }

    public void setAnswerCoinNum(Integer answerCoinNum) {
        this.answerCoinNum = answerCoinNum;
    }

    public CourseInfoDTO getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoDTO courseInfo) {
        this.courseInfo = courseInfo;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getPracticeSection() {
        return practiceSection;
    }

    public void setPracticeSection(String practiceSection) {
        this.practiceSection = practiceSection;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskGroupId() {
        return taskGroupId;
    }

    public void setTaskGroupId(Integer taskGroupId) {
        this.taskGroupId = taskGroupId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getStudentAnswerState() {
        return studentAnswerState;
    }

    public void setStudentAnswerState(String studentAnswerState) {
        this.studentAnswerState = studentAnswerState;
    }

    public GameInfoDTO getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfoDTO gameInfo) {
        this.gameInfo = gameInfo;
    }

    public VideoInfoDTO getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfoDTO videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCoinPoint() {
        return coinPoint;
    }

    public void setCoinPoint(Integer coinPoint) {
        this.coinPoint = coinPoint;
    }

    public Integer getSharePoint() {
        return sharePoint;
    }

    public void setSharePoint(Integer sharePoint) {
        this.sharePoint = sharePoint;
    }

    public Integer getTeacherStarRatingEvaluation() {
        return teacherStarRatingEvaluation;
    }

    public void setTeacherStarRatingEvaluation(Integer teacherStarRatingEvaluation) {
        this.teacherStarRatingEvaluation = teacherStarRatingEvaluation;
    }

    public String getTextComment() {
        return textComment;
    }

    public void setTextComment(String textComment) {
        this.textComment = textComment;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    /**
     * Returns the stored list itself, whose elements are Gson's generic maps, lists, strings and
     * Doubles.
     */
    public List<?> getGameAnswerList() {
        return gameAnswerList;
    }

    public void setGameAnswerList(List<?> gameAnswerList) {
        this.gameAnswerList = gameAnswerList;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this entity.
     */
    public List<TeacherVoiceEvaluationUrlDTO> getTeacherVoiceEvaluationUrl() {
        return teacherVoiceEvaluationUrl;
    }

    /**
     * Accepts null, which replaces the empty default list.
     */
    public void setTeacherVoiceEvaluationUrl(List<TeacherVoiceEvaluationUrlDTO> teacherVoiceEvaluationUrl) {
        this.teacherVoiceEvaluationUrl = teacherVoiceEvaluationUrl;
    }

    /**
     * Video and game data for the answer. Here gameId is a String, while GameInfoDTO.gameId is an
     * Integer, so matching them needs a conversion, for example "12" against 12.
     */
    public static class VideoInfoDTO {

        @SerializedName("gameDataUrl")
        private String gameDataUrl;
        @SerializedName("gameId")
        private String gameId;
        @SerializedName("videoDuration")
        private Integer videoDuration;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("cloudType")
        private String cloudType;
        @SerializedName("transcodeVideoUrl")
        private String transcodeVideoUrl;
        @SerializedName("playbackUrl")
        private String playbackUrl;

        /**
         * Each URL getter returns only its own field. There is no fallback among videoUrl,
         * transcodeVideoUrl and playbackUrl, so choosing one when others are null is left to the
         * caller.
         */
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getCloudType() {
            return cloudType;
        }

        public void setCloudType(String cloudType) {
            this.cloudType = cloudType;
        }

        public String getGameDataUrl() {
            return gameDataUrl;
        }

        public void setGameDataUrl(String gameDataUrl) {
            this.gameDataUrl = gameDataUrl;
        }

        public String getTranscodeVideoUrl() {
            return transcodeVideoUrl;
        }

        public void setTranscodeVideoUrl(String transcodeVideoUrl) {
            this.transcodeVideoUrl = transcodeVideoUrl;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }

        /**
         * Boxed, so it is null when the duration key is missing.
         */
        public Integer getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(Integer videoDuration) {
            this.videoDuration = videoDuration;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }
    }

    /**
     * Game template details. isSync is a string like isShare in the outer class, and gameId and
     * gameTemplateId are boxed and may be null.
     */
    public static class GameInfoDTO {

        @SerializedName("gameId")
        private Integer gameId;
        @SerializedName("gameTemplateId")
        private Integer gameTemplateId;
        @SerializedName("templateName")
        private String templateName;
        @SerializedName("isSync")
        private String isSync;

        /**
         * Returns null when gameId was absent, so unbox only after a check.
         */
        public Integer getGameId() {
            return gameId;
        }

        public void setGameId(Integer gameId) {
            this.gameId = gameId;
        }

        public Integer getGameTemplateId() {
            return gameTemplateId;
        }

        public void setGameTemplateId(Integer gameTemplateId) {
            this.gameTemplateId = gameTemplateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getIsSync() {
            return isSync;
        }

        public void setIsSync(String isSync) {
            this.isSync = isSync;
        }
    }

    /**
     * Every course field is a string, ids included, so values compare as text: "01" and "1"
     * differ, and numeric ordering needs parsing first.
     */
    public static class CourseInfoDTO {

        @SerializedName("stdCourseId")
        private String stdCourseId;
        @SerializedName("courseName")
        private String courseName;
        @SerializedName("subjectName")
        private String subjectName;
        @SerializedName("curriculumNo")
        private String curriculumNo;
        @SerializedName("curriculumName")
        private String curriculumName;
        @SerializedName("studentName")
        private String studentName;
        @SerializedName("studentAvatar")
        private String studentAvatar;

        public String getStdCourseId() {
            return stdCourseId;
        }

        public void setStdCourseId(String stdCourseId) {
            this.stdCourseId = stdCourseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getCurriculumNo() {
            return curriculumNo;
        }

        public void setCurriculumNo(String curriculumNo) {
            this.curriculumNo = curriculumNo;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentAvatar() {
            return studentAvatar;
        }

        public void setStudentAvatar(String studentAvatar) {
            this.studentAvatar = studentAvatar;
        }
    }

    /**
     * One teacher voice clip. Gson keeps the JSON array order. If playback must follow voiceOrder,
     * sort the list by it and place null orders explicitly, since unboxing a null Integer while
     * comparing throws.
     */
    public static class TeacherVoiceEvaluationUrlDTO {
        @SerializedName("voiceUrl")
        private String voiceUrl;
        @SerializedName("voiceOrder")
        private Integer voiceOrder;
        @SerializedName("voiceTime")
        private Integer voiceTime;

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public Integer getVoiceOrder() {
            return voiceOrder;
        }

        public void setVoiceOrder(Integer voiceOrder) {
            this.voiceOrder = voiceOrder;
        }

        /**
         * Boxed, so it may be null; no unit is fixed here.
         */
        public Integer getVoiceTime() {
            return voiceTime;
        }

        public void setVoiceTime(Integer voiceTime) {
            this.voiceTime = voiceTime;
        }
    }
}

/*
 * Holds the detail record of one question in plain mutable fields, with related values grouped
 * into nested static classes for a video resource, game business data, game info, course info,
 * unlock time and expiration time. No method computes, validates or copies anything: each getter
 * returns its field as stored and each setter overwrites it. Unset object fields therefore read
 * back as null and unset int fields as 0. Nested beans and lists are held by reference, so a
 * caller that changes a returned list or bean changes this model too. Several names recur with
 * different types in different classes, so values need converting before they move between them.
 */
package com.garrora.saas.smallteacher.bean;

import java.util.List;

public class SmallTeacherQuestionDetailModel {

    /**
     * GameBusinessDataDtoBean keeps its own liveId; setting one copy does not change the other.
     */
    private String liveId;
    private String stdCourseId;
    /**
     * Stored as an int here, while CourseInfoBean stores curriculumNo as a String. An unset value
     * reads 0, which cannot be told apart from an explicit 0.
     */
    private int curriculumNo;
    /**
     * Each level detail entry also carries a queId; nothing here links or checks them against this
     * one.
     */
    private String queId;
    private String questionSection;
    /**
     * questionType and questionsType differ by one letter but are separate fields with separate
     * accessors, so setting one leaves the other untouched.
     */
    private String questionType;
    private String questionsType;
    private String questionName;
    /**
     * gameId and gameTemplateId are held as Strings here and in GameBusinessDataDtoBean, but as
     * ints in GameInfoBean; the class never keeps these copies in step.
     */
    private String gameId;
    private String gameTemplateId;
    /**
     * Separate from VideoExtResourceBean.fileMd5, which is typed Object; the two are not
     * synchronised.
     */
    private String videoFileMd5;
    private String fileName;
    /**
     * Each nested bean below is null until its setter is called, so callers must null-check before
     * reading through it.
     */
    private VideoExtResourceBean videoExtResource;
    private GameBusinessDataDtoBean gameBusinessDataDto;
    private GameInfoBean gameInfo;
    private CourseInfoBean courseInfo;
    private UnlockTimeBean unlockTime;
    private ExpirationTimeBean expirationTime;
    /**
     * Defaults to 0 when never set, like curriculumNo.
     */
    private int sortIndex;
    private String questionStatus;
    /**
     * These four are typed Object and accept any value. Callers must check the runtime type before
     * casting, or the cast throws ClassCastException.
     */
    private Object homeworkId;
    private Object version;
    private Object pointCoin;
    private Object isAllAnswer;
    /**
     * Its elements are LevelDetailListBeanX, a distinct type from
     * GameDisplayDataBean.LevelDetailListBean even though both have the same fields. Entries
     * cannot be moved between the two lists without copying them field by field.
     */
    private List<LevelDetailListBeanX> levelDetailList;
    /**
     * The wildcard type lets callers read elements only as Object and add nothing but null.
     */
    private List<?> childQuestionList;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getStdCourseId() {
        return stdCourseId;
    }

    public void setStdCourseId(String stdCourseId) {
        this.stdCourseId = stdCourseId;
    }

    public int getCurriculumNo() {
        return curriculumNo;
    }

    public void setCurriculumNo(int curriculumNo) {
        this.curriculumNo = curriculumNo;
    }

    public String getQueId() {
        return queId;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public String getQuestionSection() {
        return questionSection;
    }

    public void setQuestionSection(String questionSection) {
        this.questionSection = questionSection;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionsType() {
        return questionsType;
    }

    public void setQuestionsType(String questionsType) {
        this.questionsType = questionsType;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameTemplateId() {
        return gameTemplateId;
    }

    public void setGameTemplateId(String gameTemplateId) {
        this.gameTemplateId = gameTemplateId;
    }

    public String getVideoFileMd5() {
        return videoFileMd5;
    }

    public void setVideoFileMd5(String videoFileMd5) {
        this.videoFileMd5 = videoFileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public VideoExtResourceBean getVideoExtResource() {
        return videoExtResource;
    }

    public void setVideoExtResource(VideoExtResourceBean videoExtResource) {
        this.videoExtResource = videoExtResource;
    }

    public GameBusinessDataDtoBean getGameBusinessDataDto() {
        return gameBusinessDataDto;
    }

    public void setGameBusinessDataDto(GameBusinessDataDtoBean gameBusinessDataDto) {
        this.gameBusinessDataDto = gameBusinessDataDto;
    }

    public GameInfoBean getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfoBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
    }

    public UnlockTimeBean getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(UnlockTimeBean unlockTime) {
        this.unlockTime = unlockTime;
    }

    public ExpirationTimeBean getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(ExpirationTimeBean expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public Object getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Object homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Object getVersion() {
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public Object getPointCoin() {
        return pointCoin;
    }

    public void setPointCoin(Object pointCoin) {
        this.pointCoin = pointCoin;
    }

    public Object getIsAllAnswer() {
        return isAllAnswer;
    }

    public void setIsAllAnswer(Object isAllAnswer) {
        this.isAllAnswer = isAllAnswer;
    }

    /**
     * Returns the stored list itself, or null if it was never set; changes made through it show up
     * in this model.
     */
    public List<LevelDetailListBeanX> getLevelDetailList() {
        return levelDetailList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list are
     * visible here.
     */
    public void setLevelDetailList(List<LevelDetailListBeanX> levelDetailList) {
        this.levelDetailList = levelDetailList;
    }

    /**
     * Elements come back as Object; the list's element type is unknown to callers.
     */
    public List<?> getChildQuestionList() {
        return childQuestionList;
    }

    public void setChildQuestionList(List<?> childQuestionList) {
        this.childQuestionList = childQuestionList;
    }

    /**
     * All nine fields are Object, including fileSize, durationSecond, width and height. No numeric
     * type is enforced, so a reader must inspect each value's runtime type before doing
     * arithmetic.
     */
    public static class VideoExtResourceBean {

        private Object fileMd5;
        private Object cosFullPath;
        private Object resourceType;
        private Object fileSize;
        private Object durationSecond;
        private Object width;
        private Object height;
        private Object sourceType;
        /**
         * Declared as Object rather than as a List, so iterating it needs a type check and cast
         * first.
         */
        private Object derivativeList;

        public Object getFileMd5() {
            return fileMd5;
        }

        public void setFileMd5(Object fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public Object getCosFullPath() {
            return cosFullPath;
        }

        public void setCosFullPath(Object cosFullPath) {
            this.cosFullPath = cosFullPath;
        }

        public Object getResourceType() {
            return resourceType;
        }

        public void setResourceType(Object resourceType) {
            this.resourceType = resourceType;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public Object getDurationSecond() {
            return durationSecond;
        }

        public void setDurationSecond(Object durationSecond) {
            this.durationSecond = durationSecond;
        }

        public Object getWidth() {
            return width;
        }

        public void setWidth(Object width) {
            this.width = width;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public Object getSourceType() {
            return sourceType;
        }

        public void setSourceType(Object sourceType) {
            this.sourceType = sourceType;
        }

        public Object getDerivativeList() {
            return derivativeList;
        }

        public void setDerivativeList(Object derivativeList) {
            this.derivativeList = derivativeList;
        }
    }

    /**
     * Carries its own gameId, gameTemplateId and liveId Strings, independent of the outer model's
     * fields with the same names.
     */
    public static class GameBusinessDataDtoBean {

        private String gameId;
        private String gameTemplateId;
        private String liveId;
        private GameDisplayDataBean gameDisplayData;
        /**
         * Both lists are wildcard-typed: readable only as Object, and closed to additions other
         * than null.
         */
        private List<?> tagDtoList;
        private List<?> deviceCapabilityList;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameTemplateId() {
            return gameTemplateId;
        }

        public void setGameTemplateId(String gameTemplateId) {
            this.gameTemplateId = gameTemplateId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public GameDisplayDataBean getGameDisplayData() {
            return gameDisplayData;
        }

        public void setGameDisplayData(GameDisplayDataBean gameDisplayData) {
            this.gameDisplayData = gameDisplayData;
        }

        public List<?> getTagDtoList() {
            return tagDtoList;
        }

        public void setTagDtoList(List<?> tagDtoList) {
            this.tagDtoList = tagDtoList;
        }

        public List<?> getDeviceCapabilityList() {
            return deviceCapabilityList;
        }

        public void setDeviceCapabilityList(List<?> deviceCapabilityList) {
            this.deviceCapabilityList = deviceCapabilityList;
        }

        /**
         * Holds a level count next to a list of level entries.
         */
        public static class GameDisplayDataBean {

            /**
             * Stored independently of levelDetailList. Nothing derives one from the other, so a
             * caller that changes the list must update this count itself; an unset count reads 0
             * even when the list has entries.
             */
            private int levelCount;
            private List<LevelDetailListBean> levelDetailList;

            public int getLevelCount() {
                return levelCount;
            }

            public void setLevelCount(int levelCount) {
                this.levelCount = levelCount;
            }

            public List<LevelDetailListBean> getLevelDetailList() {
                return levelDetailList;
            }

            public void setLevelDetailList(List<LevelDetailListBean> levelDetailList) {
                this.levelDetailList = levelDetailList;
            }

            /**
             * Pairs a question id with its analysis data. Its shape matches LevelDetailListBeanX,
             * but the two types are not assignable to each other.
             */
            public static class LevelDetailListBean {

                private String queId;
                private AnalysisDataBean analysisData;

                public String getQueId() {
                    return queId;
                }

                public void setQueId(String queId) {
                    this.queId = queId;
                }

                public AnalysisDataBean getAnalysisData() {
                    return analysisData;
                }

                public void setAnalysisData(AnalysisDataBean analysisData) {
                    this.analysisData = analysisData;
                }

                /**
                 * Wraps a single path String and is null until set; it is a distinct type from
                 * AnalysisDataBeanX.
                 */
                public static class AnalysisDataBean {

                    private String analysisPicPath;

                    public String getAnalysisPicPath() {
                        return analysisPicPath;
                    }

                    public void setAnalysisPicPath(String analysisPicPath) {
                        this.analysisPicPath = analysisPicPath;
                    }
                }
            }
        }
    }

    /**
     * Holds gameId and gameTemplateId as ints, so String values from the outer model or
     * GameBusinessDataDtoBean must be parsed before they are stored here. Parsing non-numeric text
     * fails.
     */
    public static class GameInfoBean {

        private int gameId;
        private int gameTemplateId;
        private String templateName;
        /**
         * A String rather than a boolean, so any text is accepted and no value is interpreted
         * here.
         */
        private String isSync;

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public int getGameTemplateId() {
            return gameTemplateId;
        }

        public void setGameTemplateId(int gameTemplateId) {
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
     * Keeps course, subject, curriculum and student fields as Strings only, with no parsing or
     * checks.
     */
    public static class CourseInfoBean {

        private String stdCourseId;
        private String courseName;
        private String subjectName;
        /**
         * A String here, unlike the outer model's int curriculumNo, so comparing the two requires
         * a conversion.
         */
        private String curriculumNo;
        private String curriculumName;
        private String studentName;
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
     * All four values are plain Strings. No field is parsed, and nothing checks one against
     * another.
     */
    public static class UnlockTimeBean {

        private String timeType;
        private String absoluteTime;
        private String relativeType;
        private String relativeTime;

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public String getAbsoluteTime() {
            return absoluteTime;
        }

        public void setAbsoluteTime(String absoluteTime) {
            this.absoluteTime = absoluteTime;
        }

        public String getRelativeType() {
            return relativeType;
        }

        public void setRelativeType(String relativeType) {
            this.relativeType = relativeType;
        }

        public String getRelativeTime() {
            return relativeTime;
        }

        public void setRelativeTime(String relativeTime) {
            this.relativeTime = relativeTime;
        }
    }

    /**
     * Has exactly the same four fields as UnlockTimeBean but is a separate class, so an instance
     * of one cannot be passed where the other is expected.
     */
    public static class ExpirationTimeBean {

        private String timeType;
        private String absoluteTime;
        private String relativeType;
        private String relativeTime;

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public String getAbsoluteTime() {
            return absoluteTime;
        }

        public void setAbsoluteTime(String absoluteTime) {
            this.absoluteTime = absoluteTime;
        }

        public String getRelativeType() {
            return relativeType;
        }

        public void setRelativeType(String relativeType) {
            this.relativeType = relativeType;
        }

        public String getRelativeTime() {
            return relativeTime;
        }

        public void setRelativeTime(String relativeTime) {
            this.relativeTime = relativeTime;
        }
    }

    /**
     * Element type of the outer levelDetailList; it mirrors
     * GameDisplayDataBean.LevelDetailListBean but is not interchangeable with it.
     */
    public static class LevelDetailListBeanX {

        private String queId;
        private AnalysisDataBeanX analysisData;

        public String getQueId() {
            return queId;
        }

        public void setQueId(String queId) {
            this.queId = queId;
        }

        public AnalysisDataBeanX getAnalysisData() {
            return analysisData;
        }

        public void setAnalysisData(AnalysisDataBeanX analysisData) {
            this.analysisData = analysisData;
        }

        /**
         * Same single field as AnalysisDataBean, kept as its own type so the two level entry
         * classes stay unrelated.
         */
        public static class AnalysisDataBeanX {

            private String analysisPicPath;

            public String getAnalysisPicPath() {
                return analysisPicPath;
            }

            public void setAnalysisPicPath(String analysisPicPath) {
                this.analysisPicPath = analysisPicPath;
            }
        }
    }
}

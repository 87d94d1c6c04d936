/*
 * Holds one small-teacher comment on a student answer as a mutable bean: ids for the answer and
 * question, the status, rating and text of the comment, the teacher who gave it, and lists of
 * answer videos and voice comments. Nested static bean classes describe each video, each voice
 * clip and the game-level answer record. SmallTeacherModel and SmallTeacherAnswerTargetModel each
 * hold an instance next to a question detail and a target type. Every accessor reads or writes one
 * field directly with no checks, so null, empty and out-of-range values pass through unchanged.
 */
package com.garrora.saas.smallteacher.bean;

import java.util.List;

/**
 * 小讲师评语
 */

public class SmallTeacherDetailModel {

    private String answerId;
    private int questionId;
    private String testTypeTag;
    /**
     * Nested record of the answered game level, described by GameLevelDetailAnswerReqBean below;
     * it stays null until set.
     */
    private GameLevelDetailAnswerReqBean gameLevelDetailAnswerReq;
    private String content;
    /**
     * Coin and share points are kept as Strings, so any numeric use needs parsing by the caller,
     * and parsing fails on null or non-numeric text.
     */
    private String coinPoint;
    private String sharePoint;
    /**
     * Free-form status string that nothing here limits to the two constants at the end of the
     * class; compare it with equals against STATUS_COMMENTED or STATUS_AWAITING_GRADING.
     */
    private String questionStatus;
    /**
     * Primitive int, so an unset rating reads as 0 and cannot be told apart from an explicit
     * rating of 0.
     */
    private int teacherStarRatingEvaluation;
    private String textComment;
    /**
     * Share flag stored as an int rather than a boolean; it defaults to 0 and the code sets no
     * range on it.
     */
    private int isShare;
    private String teacherId;
    private String teacherName;
    private String teacherPic;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getTestTypeTag() {
        return testTypeTag;
    }

    public void setTestTypeTag(String testTypeTag) {
        this.testTypeTag = testTypeTag;
    }

    public GameLevelDetailAnswerReqBean getGameLevelDetailAnswerReq() {
        return gameLevelDetailAnswerReq;
    }

    public void setGameLevelDetailAnswerReq(GameLevelDetailAnswerReqBean gameLevelDetailAnswerReq) {
        this.gameLevelDetailAnswerReq = gameLevelDetailAnswerReq;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoinPoint() {
        return coinPoint;
    }

    public void setCoinPoint(String coinPoint) {
        this.coinPoint = coinPoint;
    }

    public String getSharePoint() {
        return sharePoint;
    }

    public void setSharePoint(String sharePoint) {
        this.sharePoint = sharePoint;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public int getTeacherStarRatingEvaluation() {
        return teacherStarRatingEvaluation;
    }

    public void setTeacherStarRatingEvaluation(int teacherStarRatingEvaluation) {
        this.teacherStarRatingEvaluation = teacherStarRatingEvaluation;
    }

    public String getTextComment() {
        return textComment;
    }

    public void setTextComment(String textComment) {
        this.textComment = textComment;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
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
     * Declared after the accessors, which Java allows; both lists start as null, not empty, so
     * callers must null-check before iterating.
     */
    private List<VideoUrlBean> videoUrl;

    private List<TeacherVoiceEvaluationUrlBean> teacherVoiceEvaluationUrl;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this model
     * as well.
     */
    public List<VideoUrlBean> getVideoUrl() {
        return videoUrl;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show up
     * here too.
     */
    public void setVideoUrl(List<VideoUrlBean> videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<TeacherVoiceEvaluationUrlBean> getTeacherVoiceEvaluationUrl() {
        return teacherVoiceEvaluationUrl;
    }

    public void setTeacherVoiceEvaluationUrl(List<TeacherVoiceEvaluationUrlBean> teacherVoiceEvaluationUrl) {
        this.teacherVoiceEvaluationUrl = teacherVoiceEvaluationUrl;
    }

    /**
     * One recorded voice comment with its position in voiceOrder, its address and a play flag;
     * voiceTime is a long whose unit the code does not fix.
     */
    public static class TeacherVoiceEvaluationUrlBean {

        private int voiceOrder;

        private long voiceTime;
        private String voiceUrl;
        private boolean isPlay = false;

        /**
         * The field is named isPlay but its accessors are isPlay() and setPlay(), so tools that
         * map by accessor see a boolean property called play, while tools that map by field name
         * see isPlay.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public int getVoiceOrder() {
            return voiceOrder;
        }

        public void setVoiceOrder(int voiceOrder) {
            this.voiceOrder = voiceOrder;
        }

        public long getVoiceTime() {
            return voiceTime;
        }

        public void setVoiceTime(long voiceTime) {
            this.voiceTime = voiceTime;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }

    /**
     * One answer video entry, placed by answerOrder, with its own childAnswerId and a nested
     * VideoInfoBean that stays null until set.
     */
    public static class VideoUrlBean {

        private String childAnswerId;
        private String answerUrl;
        /**
         * Untyped Object whose runtime type depends on whatever fills it, so readers must test it
         * with instanceof before casting.
         */
        private Object drawComment;
        private int answerOrder;
        private VideoInfoBean videoInfo;

        public String getChildAnswerId() {
            return childAnswerId;
        }

        public void setChildAnswerId(String childAnswerId) {
            this.childAnswerId = childAnswerId;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }

        public Object getDrawComment() {
            return drawComment;
        }

        public void setDrawComment(Object drawComment) {
            this.drawComment = drawComment;
        }

        public int getAnswerOrder() {
            return answerOrder;
        }

        public void setAnswerOrder(int answerOrder) {
            this.answerOrder = answerOrder;
        }

        public VideoInfoBean getVideoInfo() {
            return videoInfo;
        }

        public void setVideoInfo(VideoInfoBean videoInfo) {
            this.videoInfo = videoInfo;
        }

        /**
         * Media details for one video: several URL strings, a cloudType string and an int
         * videoDuration with no unit fixed here; strings default to null and the duration to 0.
         */
        public static class VideoInfoBean {

            private String gameId;
            private String gameDataUrl;
            private String videoUrl;
            private String cloudType;
            private String transcodeVideoUrl;
            private String playbackUrl;
            private int videoDuration;

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getGameDataUrl() {
                return gameDataUrl;
            }

            public void setGameDataUrl(String gameDataUrl) {
                this.gameDataUrl = gameDataUrl;
            }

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

            public int getVideoDuration() {
                return videoDuration;
            }

            public void setVideoDuration(int videoDuration) {
                this.videoDuration = videoDuration;
            }

        }
    }

    /**
     * Game progress for the answered level, where gameProgress is a String and gameProgressDetail
     * an untyped Object, plus three lists of question ids.
     */
    public static class GameLevelDetailAnswerReqBean {

        private String gameId;
        private String gameProgress;
        private Object gameProgressDetail;
        /**
         * Wildcard lists: elements come back only as Object, nothing but null can be added through
         * these references, and the setters accept a list of any element type.
         */
        private List<?> emptyQueIdList;
        private List<?> queIdList;
        private List<?> wrongQueIdList;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameProgress() {
            return gameProgress;
        }

        public void setGameProgress(String gameProgress) {
            this.gameProgress = gameProgress;
        }

        public Object getGameProgressDetail() {
            return gameProgressDetail;
        }

        public void setGameProgressDetail(Object gameProgressDetail) {
            this.gameProgressDetail = gameProgressDetail;
        }

        public List<?> getQueIdList() {
            return queIdList;
        }

        public void setQueIdList(List<?> queIdList) {
            this.queIdList = queIdList;
        }

        public List<?> getWrongQueIdList() {
            return wrongQueIdList;
        }

        public void setWrongQueIdList(List<?> wrongQueIdList) {
            this.wrongQueIdList = wrongQueIdList;
        }

        public List<?> getEmptyQueIdList() {
            return emptyQueIdList;
        }

        public void setEmptyQueIdList(List<?> emptyQueIdList) {
            this.emptyQueIdList = emptyQueIdList;
        }
    }

    //小讲师评论
    public static final String STATUS_COMMENTED = "Completed";//已评论
    /**
     * Both constants are plain string values, so test a status with
     * STATUS_COMMENTED.equals(status) rather than ==, which compares references and can miss an
     * equal string built at run time.
     */
    public static final String STATUS_AWAITING_GRADING = "AwaitingGrading";//待评论
}

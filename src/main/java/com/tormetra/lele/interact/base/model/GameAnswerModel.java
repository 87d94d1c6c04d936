/*
 * Getter/setter model of one answering session in a game interaction. The top-level object names
 * the session and its current question, and holds a list of per-question results plus an
 * end-of-game summary. Every value is held as a String, counts and times included, so callers must
 * convert them before doing arithmetic. No method validates or copies anything: setters keep
 * references as given. Each toString nests its children's toString output.
 */
package com.tormetra.lele.interact.base.model;

import java.util.List;

/**
 * Fields start null and stay so until a setter or a deserializer fills them; nothing here checks
 * that result, curQueId and gameOver agree with each other.
 */
public class GameAnswerModel {
    /**
     * 答题信息
     */
    private String answerType;
    /**
     * 互动Id
     */
    private String interactId;
    /**
     * 是否已经重播次数
     */
    private String hasReplayCount;
    /**
     * 当前题目Id
     */
    private String curQueId;
    /**
     * 答题结果集合
     */
    private List<QuestionResult> result;
    /**
     * 游戏结束信息
     */
    private GameOver gameOver;

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getInteractId() {
        return interactId;
    }

    public void setInteractId(String interactId) {
        this.interactId = interactId;
    }


    public String getHasReplayCount() {
        return hasReplayCount;
    }

    public void setHasReplayCount(String hasReplayCount) {
        this.hasReplayCount = hasReplayCount;
    }

    public String getCurQueId() {
        return curQueId;
    }

    public void setCurQueId(String curQueId) {
        this.curQueId = curQueId;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this model.
     */
    public List<QuestionResult> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up through getResult and
     * toString.
     */
    public void setResult(List<QuestionResult> result) {
        this.result = result;
    }

    public GameOver getGameOver() {
        return gameOver;
    }

    public void setGameOver(GameOver gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public String toString() {
        // A null result or gameOver prints as the text null; a non-null list prints each
        // QuestionResult through its own toString.
        return "GameAnswerModel{" +
                "answerType='" + answerType + '\'' +
                ", interactId='" + interactId + '\'' +
                ", hasReplayCount='" + hasReplayCount + '\'' +
                ", curQueId='" + curQueId + '\'' +
                ", result=" + result +
                ", gameOver=" + gameOver +
                '}';
    }

    /**
     * Per-question entry. answerNum and answerTime are strings, so a count of 2 arrives as "2" and
     * must be parsed before any numeric comparison.
     */
    public static class QuestionResult {
        /**
         * 题目id
         */
        private String queId;
        /**
         * 游戏答案列表
         */
        private String questionInfo;
        /**
         * 答题结果
         */
        private AnswerResult answerRes;
        /**
         * 答题次数
         */
        private String answerNum;
        /**
         * 答题时间
         */
        private String answerTime;

        public String getQueId() {
            return queId;
        }

        public void setQueId(String queId) {
            this.queId = queId;
        }

        public String getQuestionInfo() {
            return questionInfo;
        }

        public void setQuestionInfo(String questionInfo) {
            this.questionInfo = questionInfo;
        }

        public AnswerResult getAnswerRes() {
            return answerRes;
        }

        public void setAnswerRes(AnswerResult answerRes) {
            this.answerRes = answerRes;
        }

        public String getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(String answerNum) {
            this.answerNum = answerNum;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        /**
         * answerRes prints through AnswerResult.toString, so its data field never appears in this
         * text.
         */
        @Override
        public String toString() {
            return "QuestionResult{" +
                    "queId='" + queId + '\'' +
                    ", questionInfo='" + questionInfo + '\'' +
                    ", answerRes=" + answerRes +
                    ", answerNum='" + answerNum + '\'' +
                    ", answerTime='" + answerTime + '\'' +
                    '}';
        }

        /**
         * Nothing here ties the fields together, so a flush result can still carry a status value;
         * readers should test type before relying on status.
         */
        public static class AnswerResult {
            /**
             * 答题情况，只有当type为popup时返回。0：正确，1：错误，2，跳过
             */
            private String status;

            /**
             * 答题方式，更新互动地球为flush、首页弹窗为popup
             */
            private String type;

            /**
             * 正确，的个数
             */
            private String progress;
            /**
             * 客户端ignore不处理type==flush
             */
            private String data;

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            /**
             * data is left out, so a logged AnswerResult never shows its payload.
             */
            @Override
            public String toString() {
                return "AnswerResult{" +
                        "status='" + status + '\'' +
                        ", type='" + type + '\'' +
                        ", progress='" + progress + '\'' +
                        '}';
            }
        }

    }

    /**
     * End-of-game summary. completeDegree holds the correct-answer count as text, and
     * answerAllTime is also a string to be parsed by callers.
     */
    public static class GameOver {
        /**
         * 答题结束
         */
        private String answerAllState;
        /**
         * 答题总时间
         */
        private String answerAllTime;
        /**
         * 正确次数
         */
        private String completeDegree;

        public String getAnswerAllState() {
            return answerAllState;
        }

        public void setAnswerAllState(String answerAllState) {
            this.answerAllState = answerAllState;
        }

        public String getAnswerAllTime() {
            return answerAllTime;
        }

        public void setAnswerAllTime(String answerAllTime) {
            this.answerAllTime = answerAllTime;
        }

        public String getCompleteDegree() {
            return completeDegree;
        }

        public void setCompleteDegree(String completeDegree) {
            this.completeDegree = completeDegree;
        }

        @Override
        public String toString() {
            return "GameOver{" +
                    "answerAllState='" + answerAllState + '\'' +
                    ", answerAllTime='" + answerAllTime + '\'' +
                    ", completeDegree='" + completeDegree + '\'' +
                    '}';
        }
    }
}

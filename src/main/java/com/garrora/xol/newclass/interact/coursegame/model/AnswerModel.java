/*
 * Holds the course game's answer payload: an Answer with per-question AnswerItemResult entries,
 * the current index and type, and a GameOver summary. The top-level answer can sit in either of
 * two fields. getAnswerData prefers answer_data and falls back to data, and setAnswerData fills
 * both so either read path sees the same object. GameOver turns its raw overall-state text into an
 * AnswerResult, and AnswerMessageBuilder does the same for each question's answer_res to derive
 * scores.
 */
package com.garrora.xol.newclass.interact.coursegame.model;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * CourseGame数据模型
 */

public class AnswerModel {



    /**
     * One of two alternative slots for the same Answer; getAnswerData decides which one is
     * returned.
     */
    private Answer answer_data;
    private Answer data;

    public Answer getAnswerData() {
        // answer_data wins whenever it is non-null, so a value held only in data is returned just
        // when answer_data is null.
        if (answer_data != null) {
            return answer_data;
        }
        return data;
    }

    public void setAnswerData(Answer answer_data) {
        this.answer_data = answer_data;
        // Kept in step with answer_data so the fallback in getAnswerData never returns an older
        // object.
        data = answer_data;
    }

    @Override
    public String toString() {
        return "AnswerModel{" +
                "answer_data=" + answer_data +
                ", data=" + data +
                '}';
    }

    /**
     * One snapshot of the game's answers: result lists the per-question outcomes and gameOver
     * carries the end-of-game summary.
     */
    public static class Answer {

        /**
         * May be null; toString prints it through Arrays.toString, which renders a null array as
         * "null".
         */
        private AnswerItemResult[] result;
        private int index;
        private String type;
        private GameOver gameOver;
        /**
         * Public and untyped, with no accessor, and left out of toString.
         */
        public Object ext;

        public AnswerItemResult[] getResult() {
            return result;
        }

        public void setResult(AnswerItemResult[] result) {
            this.result = result;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public GameOver getGameOver() {
            return gameOver;
        }

        public void setGameOver(GameOver gameOver) {
            this.gameOver = gameOver;
        }

        @Override
        public String toString() {
            return "Answer{" +
                    "result=" + Arrays.toString(result) +
                    ", index=" + index +
                    ", type='" + type + '\'' +
                    ", gameOver=" + gameOver +
                    '}';
        }
    }

    /**
     * Summary of a finished game; every field is kept as raw text, and only answer_all_state is
     * interpreted.
     */
    public static class GameOver {

        private String percentage;
        private String answer_all_state;
        private String answer_all_time;
        private String complete_degree;

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        /**
         * A null or empty state counts as NO_ANSWER, and any text outside the four known values
         * maps to UNKNOWN_ANSWER; "answer_half" gives ANSWER_HALF, while "timeout" gives
         * UNKNOWN_ANSWER.
         */
        public AnswerResult getAnswerAllState() {
            if (TextUtils.isEmpty(answer_all_state)) {
                return AnswerResult.NO_ANSWER;
            }
            switch (answer_all_state) {
                case "no_answer":
                    return AnswerResult.NO_ANSWER;
                case "answer_right":
                    return AnswerResult.ANSWER_RIGHT;
                case "answer_error":
                    return AnswerResult.ANSWER_ERROR;
                case "answer_half":
                    return AnswerResult.ANSWER_HALF;
                default:
                    return AnswerResult.UNKNOWN_ANSWER;
            }
        }

        public void setAnswerAllState(String answer_all_state) {
            this.answer_all_state = answer_all_state;
        }

        public String getAnswerAllTime() {
            return answer_all_time;
        }

        public void setAnswerAllTime(String answer_all_time) {
            this.answer_all_time = answer_all_time;
        }

        public String getCompleteDegree() {
            return complete_degree;
        }

        public void setCompleteDegree(String complete_degree) {
            this.complete_degree = complete_degree;
        }

        @Override
        public String toString() {
            return "GameOver{" +
                    "percentage='" + percentage + '\'' +
                    ", answer_all_state='" + answer_all_state + '\'' +
                    ", answer_all_time='" + answer_all_time + '\'' +
                    ", complete_degree='" + complete_degree + '\'' +
                    '}';
        }
    }


    /**
     * Outcome of one question. AnswerMessageBuilder sends id as queId, answer_num as the answer
     * and answer_time as answerTime, and scores answer_res through AnswerResult.getAnswerByDesc.
     */
    public static class AnswerItemResult {

        private int answer_num;                  //作答答案
        private String answer_time;             //作答时间
        private String question_info;           //题目信息
        /**
         * Scored by matching against the AnswerResult desc strings; any other text scores -1 when
         * a message is built.
         */
        private String answer_res;              //作答结果
        private int id;                         //题目id


        public int getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(int answer_num) {
            this.answer_num = answer_num;
        }

        public String getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(String answer_time) {
            this.answer_time = answer_time;
        }

        public String getQuestion_info() {
            return question_info;
        }

        public void setQuestion_info(String question_info) {
            this.question_info = question_info;
        }

        public String getAnswer_res() {
            return answer_res;
        }

        public void setAnswer_res(String answer_res) {
            this.answer_res = answer_res;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "AnswerItemResult{" +
                    "answer_num=" + answer_num +
                    ", answer_time='" + answer_time + '\'' +
                    ", question_info='" + question_info + '\'' +
                    ", answer_res='" + answer_res + '\'' +
                    ", id=" + id +
                    '}';
        }
    }


}

/*
 * Question set for a teacher: virtual status, class type, teacher type, teacher name and teacher
 * id. Questions are kept in two separate lists: problem_list as a public field and questions
 * behind a getter and setter. Each entry is a DetailQuestion holding a problem type, an order
 * number, problem content, and two question/answer pairs.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;
import java.util.List;

public class NewCommonQuestionBean implements Serializable {
    /**
     * 0：非虚拟老师
     * 1：虚拟老师
     */
    public String virtual_status;

    private String lang;

    public String classType;

    public String teacher_type;

    public String teacher_name;

    public String teacher_id;

    /**
     * Independent of the private questions list below; writing one does not fill the other.
     */
    public List<DetailQuestion> problem_list;


    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    private List<DetailQuestion> questions;

    public List<DetailQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<DetailQuestion> questions) {
        this.questions = questions;
    }

    /**
     * Inner (non-static) class, so each instance keeps a reference to its enclosing
     * NewCommonQuestionBean. It can only be created through an outer instance, and Java
     * serialization writes that outer object along with it.
     */
    public class DetailQuestion implements Serializable {
        /**
         * 问题类型
         */
        public String problem_type;

        /**
         * 顺序
         */
        public int order_number;

        /**
         * 问题
         */
        public String problem_content;

        /**
         * These private pairs are reached through accessors, unlike the public problem fields
         * above.
         */
        private String questionChn;
        private String answerChn;
        private String questionCht;
        private String answerCht;

        public String getQuestionChn() {
            return questionChn;
        }

        public void setQuestionChn(String questionChn) {
            this.questionChn = questionChn;
        }

        public String getAnswerChn() {
            return answerChn;
        }

        public void setAnswerChn(String answerChn) {
            this.answerChn = answerChn;
        }

        public String getQuestionCht() {
            return questionCht;
        }

        public void setQuestionCht(String questionCht) {
            this.questionCht = questionCht;
        }

        public String getAnswerCht() {
            return answerCht;
        }

        public void setAnswerCht(String answerCht) {
            this.answerCht = answerCht;
        }
    }
}

/*
 * Holds a list of common questions together with the lang, class type, sub school, degree and
 * subject they apply to, reached only through getters and setters. Each list entry is a
 * DetailQuestion carrying two question/answer pairs. Both classes provide a toString for logging,
 * and the outer one nests the entries' text inside its own.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;
import java.util.List;

public class CommonQuestionBean implements Serializable {
    private String lang;

    private String classType;

    private String subSchool;

    private String degree;

    private String subject;

    /**
     * The setter stores and the getter returns the same List reference, so changes a caller makes
     * to that list are visible through this bean.
     */
    private List<DetailQuestion> questions;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getSubSchool() {
        return subSchool;
    }

    public void setSubSchool(String subSchool) {
        this.subSchool = subSchool;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<DetailQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<DetailQuestion> questions) {
        this.questions = questions;
    }

    /**
     * Concatenation calls List.toString, which calls each DetailQuestion.toString. One entry
     * therefore prints as questions=[DetailQuestion{questionChn='a', ...}]. A null list prints
     * questions=null, and a null string prints as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        return "CommonQuestionBean{" +
                "classType='" + classType + '\'' +
                ", subSchool='" + subSchool + '\'' +
                ", degree='" + degree + '\'' +
                ", subject='" + subject + '\'' +
                ", questions=" + questions +
                '}';
    }

    /**
     * Static nested class, so it can be created and serialized without an outer CommonQuestionBean
     * instance.
     */
    public static class DetailQuestion implements Serializable {

        /**
         * Two parallel question/answer pairs follow, one set with the Chn suffix and one with Cht.
         * Nothing in this class ties the two sets together beyond sharing an entry.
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

        /**
         * Wraps each string in single quotes, so an empty answer prints answerChn='' while a null
         * one prints answerChn='null'.
         */
        @Override
        public String toString() {
            return "DetailQuestion{" +
                    "questionChn='" + questionChn + '\'' +
                    ", answerChn='" + answerChn + '\'' +
                    ", questionCht='" + questionCht + '\'' +
                    ", answerCht='" + answerCht + '\'' +
                    '}';
        }
    }
}

/*
 * Holds a single public answer id string, which stays null until assigned.
 */
package com.garrora.saas.smallteacher.bean;

public class SmallTeacherAnswerResultModel {
    public String answerId;
}

/*
 * Pairs an answer number with its text content as two public Strings, with no parsing or checks.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;

public class NewCommonAnswerBean implements Serializable {
    /**
     * 学生号
     */
    public String answer_number;

    /**
     * 回复文本-内容
     */
    public String answer_content;
}

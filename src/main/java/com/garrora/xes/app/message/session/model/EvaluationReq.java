/*
 * Collects one evaluation submission: who is rated, who rates, a type code, free-form sub-item
 * data, the comment text, the total score and the consult ID, all printed by toString.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

public class EvaluationReq implements Serializable {
    public static final int CONSULTANT_HOME = 1;//家长顾问
    public static final int CONSULTANT_ONLINE = 2;//线上顾问
    public String evaluate_user_id;//顾问用户ID
    public String evaluator;//评论人
    public int type;//是否为空顾问,都是用该字段标识
    /**
     * Typed as Object, so any structure can be stored; toString shows it through that object's own
     * toString, and null prints as null.
     */
    public Object subitem_data;//子项数据信息 eles：[{"id"：1,"选项" : "courseOnline_option1"},{"id"：2,"选项" : "courseOnline_option1"}]
    public String evaluate_content;//评论内容
    public int score;//评论分数,总评分
    public String consult_id;

    @Override
    public String toString() {
        return "EvaluationReq{" +
                "evaluate_user_id='" + evaluate_user_id + '\'' +
                ", evaluator='" + evaluator + '\'' +
                ", type=" + type +
                ", subitem_data=" + subitem_data +
                ", evaluate_content='" + evaluate_content + '\'' +
                ", score=" + score +
                ", consult_id='" + consult_id + '\'' +
                '}';
    }
}

/*
 * Event object carrying a foreign ID and whether to show the evaluation dialog.
 */
package com.garrora.xes.app.message.session.model;

public class OnlineMsgEvent {

    /**
     * message_type 17
     */
    public String foreignId;

    /**
     * 是否显示评论
     */
    public boolean isShowEvaluationDialog;

}

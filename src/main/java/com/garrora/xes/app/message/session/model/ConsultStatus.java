/*
 * Plain holder for a consultant follow-up event whose field names match the MsgExt key strings
 * messageType, foreignId and functionType.
 */
package com.garrora.xes.app.message.session.model;

/**
 * 咨询顾问回访状态  event
 */
public class ConsultStatus {

    public int messageType;

    public String foreignId;

    public int functionType;
}

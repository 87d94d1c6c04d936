package com.garrora.xol.online.incentive.base.model;

/** How a class's voice answers went, counted by grade, for the voice question's reward (SetQuestions). */
public class VoiceIncentiveBean {
    public int excellentNum;
    public int fineNum;
    public int commonNum;
    public int noReplyNum;
    public int noResponseNum;
}

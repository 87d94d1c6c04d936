/*
 * Plain mutable holder for the identifiers of one voice interaction question.
 */
package com.tormetra.lele.interact.base.voice;

public class BaseVoiceInfo {
    public String actId;
    public String actType;
    public String queId;
    public String queType;
    public int liveId;
    public int stuId;
    public String lang;
}

package com.garrora.xol.online.playback.common.model;

/**
 * The message the student sends to the accompanying teacher when the accompany starts
 * ({@code type} "accompany" and the accompany id), serialized with its null fields.
 */
public class AccompanyReportBean {
    public String type;
    public String accompanyId;
}

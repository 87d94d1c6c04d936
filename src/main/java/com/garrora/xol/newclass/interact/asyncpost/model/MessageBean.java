package com.garrora.xol.newclass.interact.asyncpost.model;

/**
 * One queued answer upload: which answer (its question-ids key; the message itself is kept in a
 * MapValueBean under that key), its interaction, whether it commits the whole paper, and how often
 * the upload has failed.
 */
public class MessageBean {
    public String queIdsKey;
    public String actId;
    public boolean isAllCommit;
    public int uploadTimes;
}

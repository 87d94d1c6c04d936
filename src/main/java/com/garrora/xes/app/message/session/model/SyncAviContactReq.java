/*
 * Carries the consult ID, the student and advisor accounts and the call time for syncing; with no
 * constructor declared, every field starts null except launchType.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

/**
 * 同步通话时间到传输层
 */
public class SyncAviContactReq implements Serializable {
    public static final int TYPE_START = 1;
    public static final int TYPE_FINISH = 2;

    public static final long serialVersionUID = 42L;
    public String consultId;
    public String stuAccid;
    public String advisorAccid;
    public String launchTime;
    /**
     * Starts as TYPE_START, so a request whose type is never assigned reads as a start.
     */
    public int launchType = TYPE_START;
}

/*
 * Holds one playback seat entry as six public String fields, with no accessors, constructor or
 * checks.
 */
package com.garrora.xol.online.playback.common.model;

/*回放座位实体
 */
public class PlayBackSeatItemInfo {
    public String stuId;
    public String avatar;
    public String stuName;
    public String roomId;
    public String streamId;
    public String institutionId;
}

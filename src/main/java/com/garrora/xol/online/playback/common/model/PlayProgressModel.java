/*
 * Records a playback position as a video id, a student id and an integer offset.
 */
package com.garrora.xol.online.playback.common.model;

public class PlayProgressModel {
    public String videoId;
    public String stuId;
    public int offset;
}

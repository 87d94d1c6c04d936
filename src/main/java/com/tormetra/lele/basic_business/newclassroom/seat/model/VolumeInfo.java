package com.tormetra.lele.basic_business.newclassroom.seat.model;

/**
 * One microphone volume sample of a seat: the level and the synced time (seconds) it was taken.
 * SeatItemInfo keeps the latest samples; the seat report hands them on as the teacher's volume.
 */
public class VolumeInfo {
    private long time;
    private int level;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return "VolumeInfo{time=" + time + ", level=" + level + '}';
    }
}

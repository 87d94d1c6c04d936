package com.garrora.xol.newclass.ldclassroom.bean;

/**
 * One entry of the live class's recovered audio/video service states (LiveRecoverResLogic): its type ("grid" for
 * the cell grid), status ("on"/"off"), position and time.
 */
public class LiveCellMessageBean {
    private String status;
    private long timestamp;
    private String position;
    private String type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.cytato.livecore.model;

/**
 * What every message the room sends on its signalling channel carries: the api (message type), the room and
 * institution (appId) it is for, who sends it (actor id, name and type) and the protocol version. Sent and read as
 * JSON with these field names.
 */
public class ChannelMessage {
    private String api;
    private String roomId;
    private String appId;
    private String actorId;
    private String actorName;
    private String actorType;
    private int version;

    public void setApi(String api) {
        this.api = api;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "api=" + api + ", roomId=" + roomId + ", appId=" + appId + ", actorId=" + actorId
                + ", actorName=" + actorName + ", actorType=" + actorType + ", version=" + version;
    }
}

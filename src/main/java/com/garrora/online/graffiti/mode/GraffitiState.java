/*
 * Serializable snapshot of a drawing state: a name, key, room, visibility and auth flags, per-key
 * lists of consumed message ids, the last drawing data and an extra text field. The flags are
 * boxed Booleans, so their getters return null until set. reset clears the session fields but
 * leaves name and the visibility flag as they were.
 */
package com.garrora.online.graffiti.mode;

import java.io.Serializable;
import java.util.List;

public class GraffitiState implements Serializable {

    private String name;
    private String dbKey;
    private String roomId;
    private Boolean isVisible;
    private Boolean isAuth;
    private List<ConsumInfoBean> consumInfos;
    private String lastGraData;
    private String extra;//额外字段

    @Override
    public String toString() {
        return "GraffitiState{" +
                "name='" + name + '\'' +
                ", dbKey='" + dbKey + '\'' +
                ", roomId='" + roomId + '\'' +
                ", isVisible=" + isVisible +
                ", isAuth=" + isAuth +
                ", consumInfos=" + consumInfos +
                ", lastGraData='" + lastGraData + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    /**
     * Links one storage key to the message ids recorded for it.
     */
    public static class ConsumInfoBean implements Serializable {
        private String dbKey;
        private List<Integer> msgIds;

        public String getDbKey() {
            return dbKey;
        }

        public void setDbKey(String dbKey) {
            this.dbKey = dbKey;
        }

        public List<Integer> getMsgIds() {
            return msgIds;
        }

        public void setMsgIds(List<Integer> msgIds) {
            this.msgIds = msgIds;
        }

        @Override
        public String toString() {
            return "ConsumInfoBean{" +
                    "dbKey='" + dbKey + '\'' +
                    ", msgIds=" + msgIds +
                    '}';
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDbKey() {
        return dbKey;
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    /**
     * Returns the boxed flag, which may be null; unboxing null into a boolean throws
     * NullPointerException.
     */
    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * Null until setAuth or reset runs; reset sets it to false.
     */
    public Boolean getAuth() {
        return isAuth;
    }

    public void setAuth(Boolean auth) {
        isAuth = auth;
    }


    public List<ConsumInfoBean> getConsumInfos() {
        return consumInfos;
    }

    public void setConsumInfos(List<ConsumInfoBean> consumInfos) {
        this.consumInfos = consumInfos;
    }

    public String getLastGraData() {
        return lastGraData;
    }

    public void setLastGraData(String lastGraData) {
        this.lastGraData = lastGraData;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * isAuth becomes false rather than null and consumInfos becomes null, while the string fields
     * become empty; name and isVisible keep their values.
     */
    public void reset() {
        isAuth = false;
        dbKey = "";
        consumInfos = null;
        lastGraData = "";
        extra = "";
        roomId = "";
    }
}

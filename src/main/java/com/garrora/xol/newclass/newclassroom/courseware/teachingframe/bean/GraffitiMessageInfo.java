/*
 * Holds one graffiti message parsed from JSON: the live session, sender role, message type, a
 * nested Graffiti record naming the page, graffiti id and background color, and a timestamp. The
 * static jsonToObject hands the raw string to GsonUtils with this class as the target, so the JSON
 * keys must match the field names, and the nested graffiti object maps onto the static Graffiti
 * class.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean;

import com.garrora.xol.base.business.utility.GsonUtils;

public class GraffitiMessageInfo {

    /**
     * Gson fills these fields by name, so renaming one stops that JSON value from being read.
     */
    private String liveId;
    private String role;
    private String type;
    /**
     * Stays null when the message carries no graffiti object.
     */
    private Graffiti graffiti;
    /**
     * Stays 0 when the JSON omits it, since Gson leaves absent primitive fields at their default.
     */
    private long timestamp;

    public static GraffitiMessageInfo jsonToObject(String message) {
        return GsonUtils.parseJsonWithGson(message, GraffitiMessageInfo.class);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setGraffiti(Graffiti graffiti) {
        this.graffiti = graffiti;
    }

    public Graffiti getGraffiti() {
        return graffiti;
    }

    /**
     * Takes an int, so values set here are limited to the int range even though the field and
     * getter are long.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Static, so Gson can create it without an enclosing GraffitiMessageInfo instance.
     */
    public static class Graffiti {

        private String pageId;
        private String graffitiID;
        private String backgroundColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public String getPageId() {
            return pageId;
        }

        public void setGraffitiID(String graffitiID) {
            this.graffitiID = graffitiID;
        }

        public String getGraffitiID() {
            return graffitiID;
        }

        @Override
        public String toString() {
            return "Graffiti{" +
                    "pageId='" + pageId + '\'' +
                    ", graffitiID='" + graffitiID + '\'' +
                    ", backgroundColor='" + backgroundColor + '\'' +
                    '}';
        }
    }

    /**
     * Prints liveId unquoted and the other strings quoted, and nests Graffiti's own toString, or
     * prints null when graffiti is absent.
     */
    @Override
    public String toString() {
        return "GraffitiMessageInfo{" +
                "liveId=" + liveId +
                ", role='" + role + '\'' +
                ", type='" + type + '\'' +
                ", graffiti=" + graffiti +
                ", timestamp=" + timestamp +
                '}';
    }

}

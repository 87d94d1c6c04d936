/*
 * Holds the parts of a storage key and fills them by splitting the key, either in an old
 * "_"-separated format or the current "$$"-separated one. Instances are reused through a one-slot
 * pool: obtain hands out the pooled instance or a new one, and recycle clears the fields and pools
 * the instance only if the slot is empty, so a caller must stop using an instance once it has
 * recycled it.
 */
package com.garrora.online.graffiti.mode;

import android.text.TextUtils;

public class GraffitiDbKeyMode {
    /**
     * Fields start as empty strings rather than null.
     */
    private String dbKey= "";
    private String liveId= "";
    private String courseId= "";
    private String sendUid= "";
    private String pageId= "";

    public String getDbKey() {
        return dbKey;
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getSendUid() {
        return sendUid;
    }

    public void setUserName(String userName) {
        this.sendUid = userName;
    }

    public void parseDbKey(String dbKey, boolean isOldVersion){
        // An empty or null key leaves every field as it was.
        if (TextUtils.isEmpty(dbKey)) return;
        this.dbKey = dbKey;
        if (isOldVersion) {
            String[] arrResult = this.dbKey.split("_");
            // Old keys need at least three fields and never set sendUid.
            if(arrResult.length<3){
                return;
            }
            parse(arrResult);
        }else {
            String[] arrResult = this.dbKey.split("\\$\\$");
            // Current keys need four fields; "L$$C$$P$$U$$v_1_s_1" yields liveId L, courseId C,
            // pageId P and sendUid U. With fewer fields only dbKey changes.
            if(arrResult.length<4){
                return;
            }
            parse(arrResult);
            sendUid = arrResult[3];
        }
    }

    public void recycle(){
        if (cache[0] == null) {
            reset();
            cache[0] = this;
        }
    }

    /**
     * Holds at most one idle instance for obtain to hand out.
     */
    private final static GraffitiDbKeyMode[] cache = new GraffitiDbKeyMode[1];

    private void parse(String[] arrResult) {
        liveId = arrResult[0];
        courseId = arrResult[1];
        pageId = arrResult[2];
    }

    private void reset() {
        dbKey = "";
        liveId = "";
        courseId = "";
        sendUid = "";
        pageId = "";
    }

    public static GraffitiDbKeyMode obtain() {
        GraffitiDbKeyMode graffitiDbKeyMode = cache[0];
        if (graffitiDbKeyMode != null) {
            graffitiDbKeyMode = cache[0];
            cache[0] = null;
        }
        if(graffitiDbKeyMode == null){
            graffitiDbKeyMode = new GraffitiDbKeyMode();
        }
        return graffitiDbKeyMode;
    }

    @Override
    public String toString() {
        return "GraffitiDbKeyMode{" +
                "dbKey='" + dbKey + '\'' +
                ", liveId='" + liveId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", us='" + sendUid + '\'' +
                ", pageId='" + pageId + '\'' +
                '}';
    }

}

/*
 * Holds the identity and read cursor for recovering one page's graffiti. createRecoverDbKey must
 * run first: it fixes the page id, the user name and the storage key, and the key alone decides
 * equality and hashing. setMsgId turns the highest known message id into the cursor, and isPageEnd
 * tells from a fetch's row count whether more rows remain.
 */
package com.garrora.online.graffiti.cache;

import com.garrora.online.graffiti.logic.GraffitiLogic;

import java.util.Objects;

public class PageRecoverMode {
    /**
     * Fetch batch size; isPageEnd treats any batch smaller than this as the last one.
     */
    public static final int PAGE_NUM = 400;
    //seq	保留字段，当前为：v_1_s_1
    public static final String seq = "v_1_s_1";
    public static final String hyphen = "$$";
    private String dbKey = "";
    private long msgId = 0;
    private String pageId;
    private String userName = "";


    //创建表 key
    public void createRecoverDbKey(String liveId, String courseId, String pageOrClassId, String userName, boolean isOldVersion) {
        pageId = pageOrClassId;
        this.userName = userName;
        if (isOldVersion) {
            // The old key format joins only the three ids with underscores, so the user name is
            // stored but is not part of the key.
            dbKey = String.format("%s_%s_%s", liveId, courseId, pageOrClassId);
        } else {
            dbKey = GraffitiLogic.getDbKey(liveId, courseId, pageOrClassId, userName);
        }

    }

    /**
     * Stores one below the given id, e.g. 10 becomes 9; zero or a negative id resets the cursor to
     * 0.
     */
    public void setMsgId(long maxMsgId) {
        if (maxMsgId > 0) {
            this.msgId = maxMsgId - 1;
        } else {
            msgId = 0L;
        }
    }


    public long getMsgId() {
        return msgId;
    }

    public String getDbKey() {
        return dbKey;
    }

    public String getPageId() {
        return pageId;
    }

    public String getUserName() {
        return userName;
    }

    //页是否结束
    public static boolean isPageEnd(int _fetch_count) {
        // A fetch of 399 rows ends paging, while 400 means another page may follow.
        return _fetch_count < PAGE_NUM;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PageRecoverMode that = (PageRecoverMode) o;
        // Only dbKey counts, so two modes for the same key with different cursors are equal and
        // collapse in hashed collections.
        return dbKey.equals(that.dbKey);
    }

    @Override
    public int hashCode() {

        return Objects.hash(dbKey);
    }

    @Override
    public String toString() {
        return "PageRecoverMode{" +
                "dbKey='" + dbKey + '\'' +
                ", msgId=" + msgId +
                ", pageId='" + pageId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}

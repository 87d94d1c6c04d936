package com.garrora.xol.newclass.newclassroom.courseware.load;

import java.util.HashMap;
import java.util.List;

/**
 * One downloaded courseware package as kept in the local cache record: its folder (filename),
 * course id, version and live, the live's start and end time, the md5 of each zip it holds and
 * the version of each resource id in it.
 */
public class CourseCacheMode {
    public String filename;
    public String courseId;
    public String version;
    public long liveId;
    public long starttime;
    public long endtime;
    public List<String> md5List;
    public HashMap<String, String> idInfoModelHashMap;

    public String getFilename() {
        return filename;
    }

    public long getStartTime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public HashMap<String, String> getIdInfoModelHashMap() {
        return idInfoModelHashMap;
    }

    @Override
    public String toString() {
        return "CourseCacheMode{filename='" + filename + "', courseId='" + courseId + "', version='" + version
                + "', liveId=" + liveId + ", starttime=" + starttime + ", endtime=" + endtime
                + ", md5List=" + md5List + ", idInfoModelHashMap=" + idInfoModelHashMap + "}";
    }
}

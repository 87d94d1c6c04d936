/*
 * Holds a courseware id, live id, file type and md5, all assigned by the single constructor;
 * liveId is a String here.
 */
package com.garrora.xol.newclass.newclassroom.courseware.model;

public class FilePointImp{

    public int fielType;

    public String cwId;

    public String liveId;

    public String md5;

    public FilePointImp(String cw_id, String live_id, int filetype, String md5) {
        this.cwId = cw_id;
        this.liveId = live_id;
        this.fielType = filetype;
        this.md5 = md5;
    }

}

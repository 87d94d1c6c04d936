/*
 * Adds file type, live and courseware ids, level type and md5 to the download library's FilePoint.
 */
package com.garrora.xol.newclass.newclassroom.courseware.model;

import com.garrora.xes.app.download.model.FilePoint;

public class FilePointH extends FilePoint {

    public int fielType;

    public long liveId;

    public String cwId;

    public int levelType;

    public String md5;
}

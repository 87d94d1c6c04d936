package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import java.io.Serializable;

public class TeacherVideoBrowse implements Serializable {
    public String area;
    public String collectionCode;
    public String collectionFileDetailId;
    public String playCount;
    public String status;
    public String teacherId;
    public String teacherType;
    public String vedioCourseName;
    public String vedioId;
    public String vedioImage;
    public String vedioTime;
    public String vedioUrl;
}

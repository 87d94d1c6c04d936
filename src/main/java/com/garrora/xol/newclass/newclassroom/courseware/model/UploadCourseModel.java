/*
 * Private type, scene, size, URL, md5 and courseware id fields, with no accessors.
 */
package com.garrora.xol.newclass.newclassroom.courseware.model;

public class UploadCourseModel {

    private String type;
    private String scene;
    private long size;

    private String urls;
    private String md5 ;
    private String  cw_id;
}

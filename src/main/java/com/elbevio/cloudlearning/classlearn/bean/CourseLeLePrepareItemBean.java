/*
 * Serializable holder of public String fields for one item, covering its name, icon, ids and a
 * video status with its display name, highlight flag and colour, where even the status and the
 * flag are kept as text.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import java.io.Serializable;

public class CourseLeLePrepareItemBean implements Serializable {

    public String name;         //课前乐乐名称
    public String type;
    public String iconId;       //图标id
    public String iconUrl;      //图标url
    public String uid;          //乐乐id
    public String sceneItemId;  //乐乐场景id
    public String chapterId;    //课程章节id
    public String classCourseId;//课程id

    public String videoStatusName;        //视频状态名称
    public String statusNameHighlight;    //状态名称是否需要高亮
    public String videoStatusNameColour;  //状态名称颜色
    public String videoStatus;            //视频状态
}

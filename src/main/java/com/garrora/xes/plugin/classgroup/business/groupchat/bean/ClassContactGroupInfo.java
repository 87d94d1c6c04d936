/*
 * The group entry among @-mention contacts, filled from JSON through the annotated keys. Its
 * constructor fixes contactType to the group code.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassContactGroupInfo extends ClassContactBase implements Serializable {

    /**
     * Gson builds objects through a no-arg constructor when one exists, so instances parsed from
     * JSON also carry the group contactType.
     */
    public ClassContactGroupInfo() {
        super(CONTACT_TYPE_GROUP);
    }
    /**
     * 班级 id
     */
    @SerializedName("classId")
    public String classId;
    /**
     * 群组id
     */
    @SerializedName("classGroupId")
    public String classGroupId;
    /**
     * 群名称
     */
    @SerializedName("classGroupName")
    public String classGroupName;
    /**
     * 群 icon
     */
    @SerializedName("classGroupPhoto")
    public String classGroupPhoto;

}

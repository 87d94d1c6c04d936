/*
 * Mutable holder of a user's school choices, layered on the request parameters it inherits: a uid
 * and username, three target id and name slots, a read id and name pair, an area id and a type.
 * Every field is a String behind a plain getter and setter. Nothing in the class checks a field or
 * derives one field from another.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

public class CurrentSchoolBean extends CommonRequestParam {
    private String uid;
    private String username;
    /**
     * Each target id and its name are separate fields, and a setter leaves the other field as it
     * was, so callers updating a slot must set both.
     */
    private String target1_id;
    private String target2_id;
    private String target3_id;
    private String target1_name;
    private String target2_name;
    private String target3_name;
    /**
     * read_id and read_name follow the same rule as the target slots: each setter writes only its
     * own field.
     */
    private String read_id;
    private String read_name;
    private String area_id;
    private String type;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTarget1_id() {
        return target1_id;
    }

    public void setTarget1_id(String target1_id) {
        this.target1_id = target1_id;
    }

    public String getTarget2_id() {
        return target2_id;
    }

    public void setTarget2_id(String target2_id) {
        this.target2_id = target2_id;
    }

    public String getTarget3_id() {
        return target3_id;
    }

    public void setTarget3_id(String target3_id) {
        this.target3_id = target3_id;
    }

    public String getTarget1_name() {
        return target1_name;
    }

    public void setTarget1_name(String target1_name) {
        this.target1_name = target1_name;
    }

    public String getTarget2_name() {
        return target2_name;
    }

    public void setTarget2_name(String target2_name) {
        this.target2_name = target2_name;
    }

    public String getTarget3_name() {
        return target3_name;
    }

    public void setTarget3_name(String target3_name) {
        this.target3_name = target3_name;
    }

    public String getRead_id() {
        return read_id;
    }

    public void setRead_id(String read_id) {
        this.read_id = read_id;
    }

    public String getRead_name() {
        return read_name;
    }

    public void setRead_name(String read_name) {
        this.read_name = read_name;
    }

    /**
     * Getters return the stored value unchanged, so a field that was never set returns null rather
     * than an empty string.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}

package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.*;

public class TeachPointBean implements Serializable {
    private String teachpoint_lat;
    private String teachpoint_lng;
    private String teachpoint_name;
    private String class_address_detail;

    public String getTeachpoint_lat() {
        return teachpoint_lat;
    }

    public String getTeachpoint_lng() {
        return teachpoint_lng;
    }

    public String getTeachpoint_name() {
        return teachpoint_name;
    }

    public void setTeachpoint_name(String teachpoint_name) {
        this.teachpoint_name = teachpoint_name;
    }

    public String getClass_address_detail() {
        return class_address_detail;
    }

}

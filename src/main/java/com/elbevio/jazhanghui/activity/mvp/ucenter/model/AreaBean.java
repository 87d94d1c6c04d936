package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.*;

public class AreaBean implements Serializable {
    private String area_id;
    private String id;
    private String name;

    public AreaBean() {
    }

    /** An entry made by the screen itself (the service center's first "switch" item): its area id and its name. */
    public AreaBean(String area_id, String name) {
        this.area_id = area_id;
        this.name = name;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}

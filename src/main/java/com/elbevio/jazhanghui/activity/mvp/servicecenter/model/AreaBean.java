package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.*;

public class AreaBean implements Serializable {
    private String area_id;
    private String id;
    private String name;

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

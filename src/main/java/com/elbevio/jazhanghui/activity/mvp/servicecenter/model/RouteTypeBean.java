package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.*;

public class RouteTypeBean implements Serializable {
    public String Type;

}

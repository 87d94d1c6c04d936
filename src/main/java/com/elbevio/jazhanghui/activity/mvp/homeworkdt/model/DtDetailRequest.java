package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model;

import java.io.Serializable;
import java.util.*;

public class DtDetailRequest implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

}

package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;
import java.util.*;

public class JSDialog implements Serializable {
    public List<Object> button;

}

/*
 * A loading indicator's request: its message and whether to show it, read-only once built.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;
import java.util.*;

public class JsLoading implements Serializable {
    private String msg;
    private boolean show;

    public String getMsg() {
        return msg;
    }

    public boolean isShow() {
        return show;
    }

}

/*
 * A message and integer result code, filled only through setters; no getters read them back.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;
import java.util.*;

public class JsKnownResponse implements Serializable {
    private String msg;
    private int suc;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuc(int suc) {
        this.suc = suc;
    }

}

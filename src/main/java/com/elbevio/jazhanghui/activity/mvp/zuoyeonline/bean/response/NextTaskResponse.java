/*
 * Serializable response bean exposing the next task's id as a public field read without accessors.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response;

import java.io.Serializable;

public class NextTaskResponse implements Serializable {
    public String task_id;
}

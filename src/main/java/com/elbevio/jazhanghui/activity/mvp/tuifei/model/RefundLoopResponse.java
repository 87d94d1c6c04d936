/*
 * Holds a single public string, queryKey, with no behavior.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

public class RefundLoopResponse {

    public String queryKey;
}

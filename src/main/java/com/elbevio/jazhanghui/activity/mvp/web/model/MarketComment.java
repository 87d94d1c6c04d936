/*
 * Serializable holder with one public string field, op_source.
 */
package com.elbevio.jazhanghui.activity.mvp.web.model;

import java.io.Serializable;

public class MarketComment implements Serializable {

    public String op_source;

}

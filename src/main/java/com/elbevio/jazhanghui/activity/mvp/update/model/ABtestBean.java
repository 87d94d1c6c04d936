/*
 * Serializable container whose single field holds a list of StrateyBean entries.
 */
package com.elbevio.jazhanghui.activity.mvp.update.model;

import java.io.Serializable;
import java.util.List;

public class ABtestBean implements Serializable {

    public List<StrateyBean> data;

}

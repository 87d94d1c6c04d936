/*
 * Serializable APM switch: an enable flag and the closed collection types, both kept as strings.
 */
package com.elbevio.jazhanghui.activity.mvp.start.model;

import java.io.Serializable;

public class ApmConfigBean implements Serializable {

    public String enable;//是否开启
    public String closedTypes;//关闭采集apm数据的类型
}

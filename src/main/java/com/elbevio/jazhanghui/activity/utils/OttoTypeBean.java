/*
 * Serializable holder for one event type string, assigned through the constructor.
 */
package com.elbevio.jazhanghui.activity.utils;

import java.io.Serializable;

/**
 * @Description otto消息的信息载体
 */

public class OttoTypeBean implements Serializable{
    public String type;

    public OttoTypeBean(String type) {
        this.type = type;
    }

}

/*
 * Holds a tip message and an int payment status.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class AliPayStateBean implements Serializable {
    public String tips_msg;//	提示
    public int payStatus;//	支付状态

}

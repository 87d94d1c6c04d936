/*
 * One cost line: a name, a float amount, and a flag that PayDetailAdapter reads to decide whether
 * to prefix a minus sign.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import java.io.Serializable;

public class PayDetailBean  implements Serializable {
    public String name;
    public float price;
    public boolean positive;
}

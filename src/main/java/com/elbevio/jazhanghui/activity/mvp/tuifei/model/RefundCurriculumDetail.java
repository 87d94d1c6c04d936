/*
 * Serializable holder for a name, an integer price and a refundable-type flag, all public.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;

public class RefundCurriculumDetail implements Serializable {

    public String name;
    public int price;
    public int refundableType;//课次退费类型,0:不可退，1：可退
}

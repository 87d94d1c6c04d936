/*
 * Response holding the payable and the actually paid amounts, both kept as unparsed strings.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

public class CurrentAmountBean extends BaseBean {
    /** 商城应付金额 */
    public String shouldPrice;
    /**商城实付金额*/
    public String actualPrice;
}

/*
 * Request body carrying a token and a student id, both set through the only constructor; there is
 * no no-arg constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

public class RequestShoppingCarBean extends BaseBean {
    public String token;
    public String studentId;

    public RequestShoppingCarBean(String token, String studentId) {
        this.token = token;
        this.studentId = studentId;
    }
}

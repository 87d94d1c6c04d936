/*
 * Request parameter object that adds student account fields to those inherited from
 * CommonRequestParam; it is Serializable and has no logic of its own.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

import java.io.Serializable;

public class AddStudentBean extends CommonRequestParam implements Serializable {

    public String signToken;
    public String areaCode;
    public String sex;
    public String userName;
    public String targetLoginName;
    public String targetPass;
    public String gridId;
}

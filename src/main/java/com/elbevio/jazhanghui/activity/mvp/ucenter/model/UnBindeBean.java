/*
 * Serializable holder of one current_user and a switch_over_user list, both of UserBean type.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import com.garrora.xes.xeslogin.model.UserBean;

import java.io.Serializable;
import java.util.List;

public class UnBindeBean implements Serializable {

    public List<UserBean> switch_over_user;
    public UserBean current_user;

}

/*
 * Plain public-field holder for a session's status flag and two ids.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

public class ConsultantSessionBean {
    public boolean session_status;//0 关闭 1 开启
    public String nim_Accid;//客服ID
    public String consult_id;
}

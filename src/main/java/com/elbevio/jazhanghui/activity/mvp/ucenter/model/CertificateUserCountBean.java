/*
 * Plain holder for a single count; total is 0 until assigned.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

public class CertificateUserCountBean {

    public int total;//发证用户数

}

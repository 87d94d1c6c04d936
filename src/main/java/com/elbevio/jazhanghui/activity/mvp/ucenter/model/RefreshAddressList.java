/*
 * Stateless empty class, told apart from similar ones only by its type.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

/**
 * @describe 刷新地址列表
 */
public class RefreshAddressList {
    public RefreshAddressList() {
    }
}

/*
 * Empty class with no state; an instance carries meaning only by its type.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

/**
 * @describe 修改地址信息
 */
public class RefreshAddress {
    public RefreshAddress() {
    }
}

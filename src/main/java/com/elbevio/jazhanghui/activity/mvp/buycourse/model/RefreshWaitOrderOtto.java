/*
 * Holds no data; an instance acts only as a signal, told apart by its type.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

/**
 * 该类只是用来标识重新获取等待下单数据
 */

public class RefreshWaitOrderOtto {
    public RefreshWaitOrderOtto() {
        super();
    }
}

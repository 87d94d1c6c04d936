/*
 * Carries a single count, which stays 0 until the sender assigns it.
 */
package com.elbevio.jazhanghui.activity.mvp.message.event;

/**
 * 购物车角标更新
 */
public class UserCenterShopEvent {
    public int count;// 购物车数量
}

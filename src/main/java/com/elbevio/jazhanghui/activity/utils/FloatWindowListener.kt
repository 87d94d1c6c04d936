package com.elbevio.jazhanghui.activity.utils

/**
 * @describe 浮窗回调
 */
interface FloatWindowListener {
    /**
     * 权限回调，是否已经授权
     * @param result
     */
    fun onRequestCallback(result: Boolean)

    /**
     * 显示权限提示框
     * @return Boolean true：消费掉，false不消费
     */
    fun showRequestPermissionDialog():Boolean
}

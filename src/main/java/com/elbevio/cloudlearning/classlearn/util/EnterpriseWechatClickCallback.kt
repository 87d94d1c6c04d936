/*
 * A single-method callback; the implementer decides what the entry's tap does.
 */
package com.elbevio.cloudlearning.classlearn.util

/**
 * 班级信息里企业微信入口的点击
 */
interface EnterpriseWechatClickCallback {
    fun onEnterpriseWechatClick()
}

/*
 * Answers the app SPI's constant-parameter lookups by mapping three policy constant types to URLs
 * from PrivacyProtocolUtil. Any other type, or no type, yields null.
 */
package com.elbevio.jazhanghui.activity.spi

import com.elbevio.business.spi.app.AppSpiManager
import com.elbevio.business.spi.app.IAppComm
import com.elbevio.jazhanghui.activity.utils.PrivacyProtocolUtil

class AppCommImpl : IAppComm {


    override fun getConstantParameters(type: AppSpiManager.ConstantType?): String? {
        // A null type skips this block and reaches the final return null. Any unmatched type
        // returns null from the else branch.
        type?.let {
            return when (type) {
                AppSpiManager.ConstantType.SAFE_POLICY -> {
                    PrivacyProtocolUtil.getPrivacyUrl()
                }
                AppSpiManager.ConstantType.PROTOCOL_POLICY -> {
                    PrivacyProtocolUtil.getPersonalPrivacyUrl()
                }
                AppSpiManager.ConstantType.SAFE_POLICY_CHILD -> {
                    PrivacyProtocolUtil.getChildPrivacyUrl()
                }
                else -> null
            }
        }
        return null
    }
}

package com.elbevio.business.spi.app

/**
 * What the main app hands to the modules (registered for ServiceLoader): the constant it keeps
 * for each AppSpiManager.ConstantType, null for one it has none for.
 */
interface IAppComm {
    fun getConstantParameters(type: AppSpiManager.ConstantType?): String?
}

/*
 * Process-wide singleton that answers constant lookups by asking the IAppComm providers found
 * through ServiceLoader. It caches non-null answers in an LRU cache of 20 entries. Lookups are
 * synchronized, and the loader is created only once, on first use.
 */
package com.elbevio.business.spi.app

import android.text.TextUtils
import android.util.LruCache

import java.util.ServiceLoader

/**
 * @Description：主app对外开放的接口
 **/
class AppSpiManager private constructor() {

    companion object {
        val instance: AppSpiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppSpiManager() }

    }

    private var appServiceLoader: ServiceLoader<IAppComm>? = null
    private val constantCache: LruCache<ConstantType, String> = LruCache(20)

    @Synchronized
    fun getConstantParameters(type: ConstantType?): String? {
        if (type == null) {
            return null
        }
        var parameter: String? = constantCache.get(type)
        // A missing or empty cached value triggers a fresh query of the providers.
        if (TextUtils.isEmpty(parameter)) {
            try {
                getAppServiceLoader()?.forEach {
                    // When there are several providers, each one is called and the last result
                    // overwrites the earlier ones, even if that result is null.
                    parameter = it.getConstantParameters(type)
                }
            } catch (e: Exception) {
                // Any exception is printed, and whatever value was collected before it is still
                // cached and returned.
                e.printStackTrace()
            }
            parameter?.let {
                constantCache.put(type, it)
            }
        }
        return parameter
    }

    enum class ConstantType(type: Int, desc: String) {
        /**
         * type and desc are plain constructor parameters, not properties, so only the enum name
         * identifies each entry.
         */
        SAFE_POLICY(1, "getPrivacyUrl"), PROTOCOL_POLICY(2, "getUserAgreementUrl"), SAFE_POLICY_CHILD(3, "getChildPrivacyUrl");
    }

    @Synchronized
    private fun getAppServiceLoader(): ServiceLoader<IAppComm>? {
        // The loader is created only once, and its providers are iterated again on every uncached
        // lookup.
        if (appServiceLoader == null) {
            appServiceLoader = ServiceLoader.load(IAppComm::class.java)
        }

        return appServiceLoader
    }

}

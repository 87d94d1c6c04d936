package com.elbevio.business.spi.login

import java.util.ServiceLoader

class LoginSpiManager private constructor() {

    companion object {
        val instance: LoginSpiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginSpiManager() }

        // Most Kotlin callers ask for the manager as getInstance().
        @JvmName("instanceOf")
        fun getInstance(): LoginSpiManager = instance
    }

    private var loginCommServiceLoader: ServiceLoader<ILoginComm>? = null
    private var loginMonitorServiceLoader: ServiceLoader<ILoginMonitor>? = null

    /**
     * Synchronized so that concurrent first calls create only one loader. Later calls reuse it and
     * the providers it has already loaded.
     */
    @Synchronized
    private fun getCommServiceLoader(): ServiceLoader<ILoginComm>? {
        if (loginCommServiceLoader == null) {
            loginCommServiceLoader = ServiceLoader.load(ILoginComm::class.java)
        }
        return loginCommServiceLoader
    }

    @Synchronized
    private fun getMonitorServiceLoader(): ServiceLoader<ILoginMonitor>? {
        if (loginMonitorServiceLoader == null) {
            loginMonitorServiceLoader = ServiceLoader.load(ILoginMonitor::class.java)
        }
        return loginMonitorServiceLoader
    }

    /**
     * Only the first non-null provider answers. With no provider, or if loading or the call
     * throws, the user counts as a guest.
     */
    // Most Kotlin callers read it as a property.
    val isGuest: Boolean
        @JvmName("isGuestProperty") get() = isGuest()

    fun isGuest(): Boolean {
        try {
            getCommServiceLoader()?.forEach {
                it?.let {
                    return it.isGuest()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    fun notifyLogin() {

    }

    fun notifyLogout() {

    }

    fun notifyOtherOpe(type: ILoginMonitor.OpeType, vararg params: Any?) {
        try {
            // An exception in one monitor skips every monitor after it and is only printed.
            getMonitorServiceLoader()?.forEach {
                it?.onOtherOpe(type, params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

package com.elbevio.business.spi.login

/**
 * The login module's answer to the other modules (registered for ServiceLoader): whether the user
 * is a guest (not logged in).
 */
interface ILoginComm {
    fun isGuest(): Boolean
}

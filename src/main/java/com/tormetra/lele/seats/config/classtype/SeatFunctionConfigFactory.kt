/*
 * Builds the seat feature config: a supplier makes the object, and a decorator gets a
 * ClassTypeFunctionConfig injected before it is returned.
 */
package com.tormetra.lele.seats.config.classtype

import com.tormetra.lele.seats.config.IDecoratorFunctionConfig
import com.tormetra.lele.seats.config.SeatFunctionConfig

object SeatFunctionConfigFactory {

    fun createdFunctionConfig(h5Teaching: Boolean): ISeatFunctionConfig {
        return createFunctionConfig(h5Teaching) { SeatFunctionConfig() }
    }


    private fun createFunctionConfig(
        h5Teaching: Boolean,
        get: () -> ISeatFunctionConfig
    ): ISeatFunctionConfig {
        val config = get()
        // Non-decorator configs come back unchanged; decorators get their delegate here, before
        // any caller can read a flag.
        if (config is IDecoratorFunctionConfig) {
            config.setConfig(
                ClassTypeFunctionConfig(
                    h5Teaching
                )
            )
        }
        return config
    }
}

/*
 * Lets a seat feature config take another config to forward to.
 */
package com.tormetra.lele.seats.config

import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig

//功能差异配置
interface IDecoratorFunctionConfig: ISeatFunctionConfig {
    fun setConfig(config: ISeatFunctionConfig)
}

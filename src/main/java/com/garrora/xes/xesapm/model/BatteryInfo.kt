/*
 * Plain data holder for one battery reading: charge level and scale, health, plug and charging
 * status, presence, technology, temperature and voltage.
 */
package com.garrora.xes.xesapm.model

data class BatteryInfo(var level: Int = 0,
                       var scale: Int = 0,
                       var health: String = "",
                       var plugged: String = "",
                       var present: Boolean = false,
                       var status: String = "",
                       var technology: String = "",
                       var temperature: Int = 0,
                       var voltage: Int = 0)

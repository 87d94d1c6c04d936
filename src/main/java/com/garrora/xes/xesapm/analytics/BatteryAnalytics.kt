/*
 * Reports battery state while this collector is started. start registers a receiver for the
 * battery-changed broadcast on the application context. Each broadcast whose level differs from
 * the last one seen is turned into a BatteryInfo of readable labels and sent as a BatteryPacket
 * through processPacket. stop unregisters that same receiver, and the collector declares no
 * support for sub-processes.
 */
package com.garrora.xes.xesapm.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.analytics.base.AnalyticsType
import com.garrora.xes.xesapm.analytics.base.BaseForegroundAnalytics
import com.garrora.xes.xesapm.model.BatteryInfo
import com.garrora.xes.xesapm.packet.BatteryPacket

class BatteryAnalytics : BaseForegroundAnalytics(AnalyticsType.BATTERY) {

    /**
     * A single receiver instance is kept so that stop unregisters exactly the object start
     * registered.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        // Last level seen. It starts at 0, so a first broadcast reporting level 0 is dropped.
        private var lastBattery: Int = 0

        override
        fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without extras carries no battery data and is ignored.
            if (intent == null || null == intent.extras) {
                return
            }

            //电量
            val level: Int? = intent.extras?.getInt(BatteryManager.EXTRA_LEVEL, 0)
            //单位刻度
            val scale: Int? = intent.extras?.getInt(BatteryManager.EXTRA_SCALE, 100)

            // Only a change in level produces a packet. A change in status, plug or temperature at
            // the same level is skipped. A missing level extra reads as 0.
            if (null == level || level == lastBattery) {
                return
            }

            // Stored before the packet is built, so a repeat of this level is filtered out next
            // time.
            lastBattery = level

            //状态
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            //健康度
            val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
            //是否有电池
            val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
            //充电方式
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            //电池电压（毫伏）
            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
            //电池温度
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            //电池类型
            val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)

            val batteryInfo = BatteryInfo()

            //电池状态
            when (status) {
                // Codes not listed, including the -1 default for a missing extra, leave status at
                // BatteryInfo's own default.
                BatteryManager.BATTERY_STATUS_UNKNOWN -> batteryInfo.status = "UNKNOWN"
                BatteryManager.BATTERY_STATUS_CHARGING -> batteryInfo.status = "CHARGING"
                BatteryManager.BATTERY_STATUS_DISCHARGING -> batteryInfo.status = "DISCHARGING"
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> batteryInfo.status = "CHARGING"
                BatteryManager.BATTERY_STATUS_FULL -> batteryInfo.status = "FULL"
            }

            //电池健康度
            when (health) {
                // As with status, unlisted health codes leave the field at its default.
                BatteryManager.BATTERY_HEALTH_UNKNOWN -> batteryInfo.health = "UNKNOWN"
                BatteryManager.BATTERY_HEALTH_DEAD -> batteryInfo.health = "DEAD"
                BatteryManager.BATTERY_HEALTH_COLD -> batteryInfo.health = "COLD"
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> batteryInfo.health = "FAILURE"
                BatteryManager.BATTERY_HEALTH_GOOD -> batteryInfo.health = "GOOD"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> batteryInfo.health = "OVERHEAT"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> batteryInfo.health = "VOLTAGE"
            }

            //是否有电池
            batteryInfo.present = present
            //获取电池电量
            batteryInfo.level = level
            //获取电池满电量值
            batteryInfo.scale = scale as Int

            //充电方式
            when (plugged) {
                BatteryManager.BATTERY_PLUGGED_AC -> batteryInfo.plugged = "AC"
                BatteryManager.BATTERY_PLUGGED_USB -> batteryInfo.plugged = "USB"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> batteryInfo.plugged = "WIRELESS"
                else -> {
                    // Any other value, including 0 for battery power and the -1 default, is
                    // reported as UNPLUGGED.
                    batteryInfo.plugged = "UNPLUGGED"
                }
            }

            //电池电压（毫伏）
            batteryInfo.voltage = voltage
            //电池温度
            batteryInfo.temperature = temperature
            // Without a technology extra, the field keeps BatteryInfo's default.
            if (null != technology) {
                batteryInfo.technology = technology
            }

            // Voltage and temperature are copied raw, or -1 when missing. Android reports
            // temperature in tenths of a degree Celsius, e.g. 312 for 31.2.
            processPacket(BatteryPacket(batteryInfo))
        }
    }

    override fun start() {
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once and
        // yields a first packet without waiting for a change.
        ApmInstance.application.registerReceiver(batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun stop() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. It is
        // caught so that stop before start, or a second stop, does not crash.
        try {
            ApmInstance.application.unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isSupportSubProcess(): Boolean {
        return false
    }
}

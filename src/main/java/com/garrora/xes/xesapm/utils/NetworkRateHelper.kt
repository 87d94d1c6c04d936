/*
 * Turns cumulative TrafficStats byte counters into rates for the whole device and for this app's
 * uid. The first call only stores a baseline and returns null. Each later call with a later clock
 * returns four rates covering the time since the previous call. The five private fields are that
 * shared baseline.
 */
package com.garrora.xes.xesapm.utils

import android.annotation.SuppressLint
import android.net.TrafficStats
import android.os.Process
import java.math.BigDecimal

object NetworkRateHelper {

    private var getRxTxTime: Long = 0L
    private var sysRxTotal: Long = 0L
    private var sysTxTotal: Long = 0L
    private var uIdRxTotal: Long = 0L
    private var uIdTxTotal: Long = 0L

    @SuppressLint("UseSparseArrays")
    fun getNetworkRate(): Map<RateType, Double>? {
        val sysRx = TrafficStats.getTotalRxBytes()
        val sysTx = TrafficStats.getTotalTxBytes()
        val uidRx = TrafficStats.getUidRxBytes(Process.myUid())
        val uidTx = TrafficStats.getUidTxBytes(Process.myUid())
        val currTime = System.currentTimeMillis()

        if (getRxTxTime == 0L) {
            getRxTxTime = currTime
            sysRxTotal = sysRx
            sysTxTotal = sysTx
            uIdRxTotal = uidRx
            uIdTxTotal = uidTx
            return null
        }

        // A clock that has not advanced returns null and keeps the old baseline, which avoids
        // dividing by zero or a negative period.
        if (currTime <= getRxTxTime) return null

        val result: HashMap<RateType, Double> = HashMap()
        // 系统接收字节数
        val sysRxDiff = sysRx - sysRxTotal
        // 系统发送字节数
        val sysTxDiff = sysTx - sysTxTotal
        // 当前应用接收字节数
        val uIdRxDiff = uidRx - uIdRxTotal
        // 当前应用发送字节数
        val uIdTxDiff = uidTx - uIdTxTotal

        // The baseline is moved to this call, so each rate covers the period since the previous
        // call.
        val period = currTime - getRxTxTime
        getRxTxTime = currTime
        sysRxTotal = sysRx
        sysTxTotal = sysTx
        uIdRxTotal = uidRx
        uIdTxTotal = uidTx
        // KB/s
        result[RateType.SYS_RX] = showSpeed(sysRxDiff * 1000.0 / period)
        result[RateType.SYS_TX] = showSpeed(sysTxDiff * 1000.0 / period)
        result[RateType.UID_RX] = showSpeed(uIdRxDiff * 1000.0 / period)
        result[RateType.UID_TX] = showSpeed(uIdTxDiff * 1000.0 / period)
        return result
    }

    private fun showSpeed(speed: Double): Double {
        // The result is rounded half-up to two decimals, so 1.234 becomes 1.23.
        return BigDecimal(speed / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    enum class RateType(val typeName: String){
        SYS_RX("sys_rx"),
        SYS_TX("sys_tx"),
        UID_RX("uid_rx"),
        UID_TX("uid_tx")
    }
}

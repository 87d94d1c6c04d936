/*
 * Receives each Bluetooth LE scan hit with its RSSI and raw advertisement record, or a scan
 * failure message.
 */
package com.garrora.xes.app.common.utils.pen

import android.bluetooth.BluetoothDevice

interface OnBleScanListener {

    fun onScanResult(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray)

    fun onScanFailed(errorMsg: String)
}

// Stand-in for com.tqltech.tqlpencomm.BLEScanner (TQL smart-pen SDK, not served by any registry): its scan listener type.
package com.tqltech.tqlpencomm;

import android.bluetooth.BluetoothDevice;

public class BLEScanner {
    public interface OnBLEScanListener {
        void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanFailed(BLEException exception);
    }
}

// Stand-in for com.tqltech.tqlpencomm.PenCommAgent (TQL smart-pen SDK, not served by any registry). The pen is a
// Bluetooth LE device: a scan goes through the platform's BLE scanner and a connection is a GATT connection to the
// pen's address, so both answer as the device's Bluetooth does (no adapter, Bluetooth off or no pen in reach: the scan
// or the connection fails). The pen's own protocol (its dots, offline data and settings) is the SDK's and is not
// rebuilt: nothing arrives from a connected pen.
package com.tqltech.tqlpencomm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tqltech.tqlpencomm.listener.TQLPenSignal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PenCommAgent {
    private static PenCommAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Set<String> connected = new HashSet<>();
    private TQLPenSignal signal;
    private ScanCallback scanCallback;
    private BluetoothLeScanner scanner;
    private final Runnable stopScan = this::stopFindAllDevices;

    private PenCommAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PenCommAgent GetInstance(Context context) {
        if (instance == null) {
            instance = new PenCommAgent(context);
        }
        return instance;
    }

    public void setTQLPenSignalListener(TQLPenSignal signal) {
        this.signal = signal;
    }

    public synchronized boolean isConnect(String mac) {
        return connected.contains(mac);
    }

    /** Connects to the pen at mac; onConnected or onConnectFailed follows on the main thread. */
    public boolean connect(final String mac) {
        BluetoothAdapter adapter = adapter();
        BluetoothGatt gatt = null;
        try {
            if (adapter != null && adapter.isEnabled() && BluetoothAdapter.checkBluetoothAddress(mac)) {
                BluetoothDevice device = adapter.getRemoteDevice(mac);
                gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                        main.post(() -> onStateChange(mac, g, status, newState));
                    }
                });
            }
        } catch (SecurityException | IllegalArgumentException e) {
            gatt = null;
        }
        if (gatt == null) {
            main.post(() -> {
                if (signal != null) {
                    signal.onConnectFailed();
                }
            });
            return false;
        }
        synchronized (this) {
            gatts.put(mac, gatt);
        }
        return true;
    }

    private void onStateChange(String mac, BluetoothGatt gatt, int status, int newState) {
        boolean wasConnected;
        synchronized (this) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                connected.add(mac);
            } else if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            wasConnected = newState == BluetoothProfile.STATE_DISCONNECTED && connected.remove(mac);
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatts.remove(mac);
            }
        }
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            gatt.close();
        }
        if (signal == null) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            signal.onConnected();
        } else if (wasConnected) {
            signal.onDisconnected();
        } else {
            signal.onConnectFailed();
        }
    }

    /** Drops the connection to the pen at mac; onDisconnected follows when the link is down. */
    public void disconnect(String mac) {
        BluetoothGatt gatt;
        synchronized (this) {
            gatt = gatts.get(mac);
        }
        if (gatt != null) {
            try {
                gatt.disconnect();
            } catch (SecurityException ignored) {
            }
        }
    }

    /** Scans for pens for timeout milliseconds, each device found handed to the listener. */
    public void FindAllDevices(int timeout, final BLEScanner.OnBLEScanListener listener) {
        stopFindAllDevices();
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner leScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (leScanner == null) {
            listener.onScanFailed(new BLEException("Bluetooth is not available or not on"));
            return;
        }
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                listener.onScanResult(result.getDevice(), result.getRssi(),
                        result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0]);
            }

            @Override
            public void onScanFailed(int errorCode) {
                listener.onScanFailed(new BLEException("BLE scan failed: " + errorCode));
            }
        };
        try {
            leScanner.startScan(callback);
        } catch (SecurityException e) {
            listener.onScanFailed(new BLEException(e.getMessage()));
            return;
        }
        scanner = leScanner;
        scanCallback = callback;
        main.postDelayed(stopScan, timeout);
    }

    public void stopFindAllDevices() {
        main.removeCallbacks(stopScan);
        if (scanner != null && scanCallback != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException ignored) {
            }
        }
        scanner = null;
        scanCallback = null;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }
}

/*
 * Passes the cast SDK's bind, search and connect callbacks on to whichever IUIUpdateListener was
 * last set, and decides from a receiver's type string whether it can be mirrored to. The SDK is
 * given the three listener objects through the getters; each one reads the shared mUIListener when
 * it fires. While that field is null, every result is dropped.
 */
package com.garrora.xol.newclass.miracast.manager;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Hands the cast SDK's binding, search and connection results to the cast panel's listener (one
 * panel at a time; null when none is shown), and tells which receivers can be mirrored to.
 */
public class DeviceManager {

    private IUIUpdateListener mUIListener;

    private DeviceManager() {
    }

    /**
     * Creates the single instance once, on the first getInstance call, through JVM class
     * initialization.
     */
    private static class Holder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }

    public static DeviceManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setUIListener(IUIUpdateListener listener) {
        mUIListener = listener;
    }

    /** Whether a receiver of these types takes the SDK's own cast protocol, which mirroring needs. */
    public static boolean supportLeLink(String types) {
        // Example: null gives false. "" splits into one empty entry and gives false. " a , X " is
        // true when X equals TYPE_LELINK ignoring case, because each entry is trimmed first.
        if (types == null) {
            return false;
        }
        for (String type : types.split(",")) {
            if (LelinkServiceInfo.TYPE_LELINK.equalsIgnoreCase(type.trim())) {
                return true;
            }
        }
        return false;
    }

    private final IBindSdkListener mBindListener = success -> {
        // Reads the field once into a local so the null check and the call use the same listener,
        // even if setUIListener swaps it meanwhile.
        IUIUpdateListener listener = mUIListener;
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onBindSuccess();
        } else {
            listener.onBindFailed();
        }
    };

    private final IBrowseListener mBrowseListener = (resultCode, list) -> {
        IUIUpdateListener listener = mUIListener;
        if (listener == null) {
            return;
        }
        // Any result code other than BROWSE_SUCCESS is reported as a failed search, and the list
        // is then not passed on.
        if (resultCode == IBrowseListener.BROWSE_SUCCESS) {
            listener.onUpdateDevicesSuss(list);
        } else {
            listener.onUpdateDevicesFail();
        }
    };

    private final IConnectListener mConnectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo info, int connectType) {
            IUIUpdateListener listener = mUIListener;
            if (listener != null) {
                // Only the receiver is passed on; connectType, and what and extra on disconnect,
                // are dropped.
                listener.onConnect(info);
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
            IUIUpdateListener listener = mUIListener;
            if (listener != null) {
                listener.onDisconnect(info);
            }
        }
    };

    public IBindSdkListener getBindListener() {
        return mBindListener;
    }

    public IBrowseListener getBrowseListener() {
        return mBrowseListener;
    }

    public IConnectListener getConnectListener() {
        return mConnectListener;
    }
}

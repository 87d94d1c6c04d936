/*
 * Registers an anonymous NetWorkStateReceiver subclass that records each netStatus code. Each test
 * sets the active network through the ConnectivityManager shadow and sends the receiver's own
 * action as a broadcast. The expected codes are 10 for Wi-Fi, 11 for mobile and 0 when there is no
 * active network.
 */
package com.tormetra.lele.basic_business.online.utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetWorkStateReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Codes in the order they were delivered; each test expects exactly one.
     */
    private final List<Integer> statuses = new ArrayList<>();

    private void registerAndBroadcast(NetworkInfo active) {
        // Set before the broadcast, because the reported code depends on the active network at the
        // moment the broadcast is received.
        shadowOf(cm).setActiveNetworkInfo(active);
        context.registerReceiver(new NetWorkStateReceiver() {
            @Override
            public void netStatus(int status) {
                statuses.add(status);
            }
        }, new IntentFilter(NetWorkStateReceiver.NET_CHANGE_ACTION));
        context.sendBroadcast(new Intent(NetWorkStateReceiver.NET_CHANGE_ACTION));
        // Registered receivers get broadcasts on the main looper, so it is idled before the
        // assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wifiReportsTen() {
        registerAndBroadcast(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(List.of(10), statuses);
    }

    @Test
    public void mobileReportsEleven() {
        registerAndBroadcast(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(List.of(11), statuses);
    }

    @Test
    public void noNetworkReportsZero() {
        // A null active network stands for no connection at all.
        registerAndBroadcast(null);
        assertEquals(List.of(0), statuses);
    }
}

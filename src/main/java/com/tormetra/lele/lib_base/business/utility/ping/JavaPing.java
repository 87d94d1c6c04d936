package com.tormetra.lele.lib_base.business.utility.ping;

import java.io.IOException;
import java.net.InetAddress;

/**
 * A ping without the system command: checks that the address answers (ICMP echo or a TCP echo, as
 * InetAddress.isReachable does) and reports the time the try took.
 */
public class JavaPing implements Runnable {
    private static final int TIMEOUT_MS = 2000;

    public interface PingListener {
        void onPing(long timeMs, int index);

        void onPingException(Exception e, int count);
    }

    private final InetAddress address;
    private final PingListener listener;

    public JavaPing(InetAddress address, PingListener listener) {
        this.address = address;
        this.listener = listener;
    }

    /** One try, reported as index 0. */
    @Override
    public void run() {
        long start = System.currentTimeMillis();
        try {
            if (address.isReachable(TIMEOUT_MS)) {
                listener.onPing(System.currentTimeMillis() - start, 0);
            } else {
                listener.onPingException(new IOException(address + " did not answer in " + TIMEOUT_MS + " ms"), 0);
            }
        } catch (IOException e) {
            listener.onPingException(e, 0);
        }
    }
}

package com.garrora.xol.base.business.utility.ping;

import java.io.IOException;
import java.net.InetAddress;

/**
 * A ping without the system command: InetAddress.isReachable, timed. Reports to its listener.
 */
public class JavaPing implements Runnable {

    public interface PingListener {
        /** Reached after time ms; count is the attempt number (1 based). */
        void onPing(long time, int count);

        void onPingException(Exception e, int count);
    }

    private static final int TIMEOUT_MS = 2000;

    private final InetAddress address;
    private final PingListener listener;

    public JavaPing(InetAddress address, PingListener listener) {
        this.address = address;
        this.listener = listener;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        try {
            if (address.isReachable(TIMEOUT_MS)) {
                listener.onPing(System.currentTimeMillis() - start, 1);
            } else {
                listener.onPingException(new IOException(address + " not reachable in " + TIMEOUT_MS + " ms"), 1);
            }
        } catch (IOException e) {
            listener.onPingException(e, 1);
        }
    }
}

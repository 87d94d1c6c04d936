// Stand-in for the network diagnosis library's trace task (cn.darkal.networkdiagnosis, not on Maven Central): checks the
// way to a host on a worker thread (name lookup, then a TCP connection to its port 443 with the time it took), shows
// each line in the result view and reports the log to the listener. No ICMP trace route is made.
package cn.darkal.networkdiagnosis.task;

import android.app.Activity;
import android.widget.TextView;

import com.netease.LDNetDiagnoService.LDNetDiagnoListener;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TraceTask {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final Activity activity;
    private final String host;
    private final TextView resultView;
    private final LDNetDiagnoListener listener;
    private final StringBuilder log = new StringBuilder();
    private volatile boolean destroyed;
    public Runnable execRunnable;

    public TraceTask(Activity activity, String host, TextView resultView, LDNetDiagnoListener listener) {
        this.activity = activity;
        this.host = host;
        this.resultView = resultView;
        this.listener = listener;
    }

    public void doTask() {
        execRunnable = () -> {
            try {
                InetAddress[] addresses = InetAddress.getAllByName(host);
                StringBuilder ips = new StringBuilder();
                for (InetAddress a : addresses) {
                    ips.append(ips.length() == 0 ? "" : ",").append(a.getHostAddress());
                }
                line("DNS " + host + ": " + ips);
                long start = System.currentTimeMillis();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(addresses[0], 443), CONNECT_TIMEOUT_MS);
                    line("TCP " + addresses[0].getHostAddress() + ":443 " + (System.currentTimeMillis() - start) + "ms");
                }
            } catch (Exception e) {
                line("failed: " + e.getMessage());
            }
            finish();
        };
        new Thread(execRunnable, "TraceTask").start();
    }

    private void line(String text) {
        log.append(text).append('\n');
        String now = log.toString();
        activity.runOnUiThread(() -> {
            if (!destroyed) {
                resultView.setText(now);
                listener.OnNetDiagnoUpdated(now);
            }
        });
    }

    private void finish() {
        String all = log.toString();
        activity.runOnUiThread(() -> {
            if (!destroyed) {
                listener.OnNetDiagnoFinished(all, host);
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
    }
}

// Stand-in for the ByteDance APM agent's HttpInstrumentation (com.bytedance.apm, not served by a
// public registry). The agent wraps a URLConnection to time it; this stand-in times nothing and
// hands back the connection it is given.
package com.bytedance.apm.agent.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}

// Stand-in for the ByteDance APM agent's OkHttp3Instrumentation (com.bytedance.apm, not served by
// a public registry). The agent adds its monitoring to the client it builds; this stand-in adds
// nothing and builds the client as configured.
package com.bytedance.apm.agent.instrumentation;

import okhttp3.OkHttpClient;

public class OkHttp3Instrumentation {
    /** A client with OkHttp's defaults. */
    public static OkHttpClient init() {
        return new OkHttpClient();
    }

    public static OkHttpClient build(OkHttpClient.Builder builder) {
        return builder.build();
    }
}

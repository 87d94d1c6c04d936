// Stand-in for bytedance APM's com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation (APM SDK, not served by
// any registry): where its bytecode instrumentation builds OkHttp clients so the APM can watch their calls. Without
// the APM the clients are built as configured.
package com.bytedance.apm.agent.instrumentation;

import okhttp3.OkHttpClient;

public class OkHttp3Instrumentation {
    public static OkHttpClient build(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public static OkHttpClient init() {
        return new OkHttpClient.Builder().build();
    }
}

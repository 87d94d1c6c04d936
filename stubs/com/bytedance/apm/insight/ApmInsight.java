// Stand-in for APMInsight's com.bytedance.apm.insight.ApmInsight (bytedance APM service, not served by any registry):
// init and start are recorded; nothing is monitored or sent.
package com.bytedance.apm.insight;

import android.content.Context;

public class ApmInsight {
    private static final ApmInsight INSTANCE = new ApmInsight();
    private Context context;
    private ApmInsightInitConfig config;

    public static ApmInsight getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void start(ApmInsightInitConfig config) {
        this.config = config;
    }

    public boolean isStarted() {
        return config != null;
    }
}

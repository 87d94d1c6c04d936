// Stand-in for APMInsight's com.apm.insight.ExitType (bytedance APM crash SDK, not served by any registry).
package com.apm.insight;

public enum ExitType {
    NONE, EXCEPTION, KILL
}

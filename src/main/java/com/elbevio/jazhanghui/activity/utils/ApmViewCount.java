package com.elbevio.jazhanghui.activity.utils;

import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils;

/**
 * The app shell's name for the APM's page timings (ApmViewCountUtils: its page types, uploadViewCount, apmLoading),
 * which its screens and pages report through.
 */
public class ApmViewCount extends ApmViewCountUtils {
}

package com.garrora.xes.xesapm.config

/** Paths of the APM server (after ApmConfiguration.netWorkHost). */
object ApmConstants {
    /** The collectors the server switches on or off (answer: ApmSwitchBean). */
    const val ANALYTICS_SWITCH = "/apm/v1/switch"

    /** The log-file upload tasks the server has for this user and device. */
    const val WHITE_LIST = "/apm/v1/whitelist"

    /** Reports the state of an upload task. */
    const val UPDATE_TASK_STATUS = "/apm/v1/task/status"
}

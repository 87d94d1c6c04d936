package com.garrora.xes.xesapm.network

import okhttp3.Response

/** The outcome of one APM request: a 2xx response, or a failure (no response or another status). */
open class ApmNetCallback {
    open fun onDataSuccess(response: Response) {}

    open fun onDataFailed() {}
}

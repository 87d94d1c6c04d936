package com.evrirex.jiuzhang.modules.web

import android.util.Log

import com.tencent.smtt.sdk.ValueCallback

/**
 * 日志打印回调
 */
val ExecJsCallbackResultLogger: ValueCallback<String> = ValueCallback<String> { result ->
    // 在这里处理返回结果
    Log.d(QABrowserActivity.TAG, "execJsCallback result: $result")
}

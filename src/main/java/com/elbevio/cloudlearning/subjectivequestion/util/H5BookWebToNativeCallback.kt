package com.elbevio.cloudlearning.subjectivequestion.util

import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction

/**
 * The picture-book page's calls to the native side (EnJsInvokeNativeUtil registers them): the screen's
 * orientation, a picture-book video to play, and the page's callbacks to answer them through.
 */
interface H5BookWebToNativeCallback {
    fun screenOrientationH5Callback(registerCallBack: CallBackFunction)

    fun startPicbookVideoH5Callback(registerCallBack: CallBackFunction)

    fun startPicbookVideo(url: String, title: String)
}

package com.elbevio.cloudlearning.subjectivequestion.util

import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction

/**
 * What the Chinese picture-book and literacy pages ask of the app (PicbookJsInvokeNativeUtil hands each request
 * on): merge recorded audios, delete local files, tell an audio's length, open or show/hide the word video. The
 * *ResultCallback calls hand over the page's callback before the request that answers through it. It is the web
 * base's bridge listener too (the pages hand it to both).
 */
open class ChsWebToNativeListener : WebToNativeListener() {
    open fun mergeAudioResultCallback(function: CallBackFunction) {}

    open fun mergeAudio(data: String?) {}

    open fun deleteLocalFiles(data: String?) {}

    open fun getAudioLengthResultCallback(function: CallBackFunction) {}

    open fun getAudioLength(url: String?) {}

    open fun learnWordOpenNativeVideo(data: String?) {}

    open fun learnWordShowHideNativeVideo(data: String?) {}
}

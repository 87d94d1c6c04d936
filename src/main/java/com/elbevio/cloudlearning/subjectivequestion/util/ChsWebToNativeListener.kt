package com.elbevio.cloudlearning.subjectivequestion.util

import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction

/**
 * What the Chinese picture-book and literacy pages ask of the app (PicbookJsInvokeNativeUtil hands each request
 * on): merge recorded audios, delete local files, tell an audio's length, open or show/hide the word video. The
 * *ResultCallback calls hand over the page's callback before the request that answers through it.
 */
interface ChsWebToNativeListener {
    fun mergeAudioResultCallback(function: CallBackFunction) {}

    fun mergeAudio(data: String?) {}

    fun deleteLocalFiles(data: String?) {}

    fun getAudioLengthResultCallback(function: CallBackFunction) {}

    fun getAudioLength(url: String?) {}

    fun learnWordOpenNativeVideo(data: String?) {}

    fun learnWordShowHideNativeVideo(data: String?) {}
}

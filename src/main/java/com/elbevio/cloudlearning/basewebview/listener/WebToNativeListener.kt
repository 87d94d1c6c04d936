/*
 * An open base implementation of WebToNativeCallback in which every override has an empty body, so
 * a subclass overrides only the bridge actions it handles and all others do nothing. The overrides
 * that receive a CallBackFunction never invoke it, so the web side gets no reply through those
 * callbacks unless a subclass sends one.
 */
package com.elbevio.cloudlearning.basewebview.listener

import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import org.json.JSONArray
import org.json.JSONException

open class WebToNativeListener: WebToNativeCallback {

    override fun showNpsCallBack(function: CallBackFunction) {}
    @Throws(JSONException::class)
    override fun openNativeView(
        title: String?,
        name: String?,
        url: String?,
        data: String?,
        needPush: String?) {
    }
    override fun commonShareCallBack(data: String?) {}
    override fun stopAudio() {}
    override fun cancelRecord() {}
    override fun resumeAudio(data: String?) {}
    override fun startAudio(url: String?) {}
    override fun audioPlayStopJsCallBack(function: CallBackFunction) {}
    override fun recordLecturerVideoCallBack(function: CallBackFunction) {}
    /**
     * Unlike most overrides here, request is non-null, so a Kotlin caller must pass a value.
     */
    override fun setBackControledByH5(request: String) {}
    override fun stopRecord(data: String?) {}

    override fun submitCallBack(data: String){}
    override fun startRecordCallback(function: CallBackFunction) {}
    override fun startRecord(data: String?) {}
    override fun pauseAudio(data: String?) {}
    override fun sharePictureCallBack(photoData: String?) {}
    override fun littleLecturerSharePictureCallBack(function: CallBackFunction) {}
    override fun errorBookSharePictureCallBack(function: CallBackFunction) {}
    override fun aliyunUploadCallBack(function: CallBackFunction) {}
    /**
     * As with openNativeView, the declared JSONException cannot arise from this empty body.
     */
    @Throws(JSONException::class)
    override fun deleteFileCallBack(array: JSONArray) {}
    override fun takePhotoAndSearch(photoData: String) {}
    override fun takePhotoAndSearchCallBack(function: CallBackFunction) {}
    override fun cutPhotoAndSearch(photoData: String) {}

}

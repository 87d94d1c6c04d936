/*
 * Declares every call an H5 page can make to the native side, for one implementer to serve.
 * Methods that take a CallBackFunction receive the bridge's reply handle, so the implementer can
 * answer the page later. The rest receive the page's string data, or nothing, and return nothing
 * to the page.
 */
package com.elbevio.cloudlearning.basewebview.listener

import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import org.json.JSONArray

/** The calls an H5 page makes to the native side through the JS bridge. */
interface WebToNativeCallback {
    fun showNpsCallBack(function: CallBackFunction)
    fun openNativeView(title: String?, name: String?, url: String?, data: String?, needPush: String?)
    fun commonShareCallBack(data: String?)
    fun stopAudio()
    fun cancelRecord()
    fun resumeAudio(data: String?)
    fun startAudio(url: String?)
    fun audioPlayStopJsCallBack(function: CallBackFunction)
    fun recordLecturerVideoCallBack(function: CallBackFunction)
    fun setBackControledByH5(request: String)
    fun stopRecord(data: String?)
    fun submitCallBack(data: String)
    fun startRecordCallback(function: CallBackFunction)
    fun startRecord(data: String?)
    fun pauseAudio(data: String?)
    fun sharePictureCallBack(photoData: String?)
    fun littleLecturerSharePictureCallBack(function: CallBackFunction)
    fun errorBookSharePictureCallBack(function: CallBackFunction)
    fun aliyunUploadCallBack(function: CallBackFunction)
    /**
     * This is the only call whose data comes as an already-parsed JSONArray rather than a string.
     */
    fun deleteFileCallBack(array: JSONArray)
    fun takePhotoAndSearch(photoData: String)
    fun takePhotoAndSearchCallBack(function: CallBackFunction)
    fun cutPhotoAndSearch(photoData: String)
}

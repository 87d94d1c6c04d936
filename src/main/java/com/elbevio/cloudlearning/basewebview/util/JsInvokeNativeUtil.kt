/*
 * Connects named calls from a web page, made over a JavaScript bridge, to native Android code.
 * Each public method registers one handler on a BridgeWebView, under one of the string constants
 * below. When the page calls that name, the bridge runs the handler with the page's data and a
 * CallBackFunction for replying. The NATIVE_INFO handler replies with native details serialized by
 * Gson. The OPEN_NATIVE handler parses the page's JSON and passes its fields to a
 * WebToNativeCallback. Separately, showSelectDialog lets the user pick camera or album and starts
 * the matching NativeAbilityUtil action with request code 3001 or 3002.
 */
package com.elbevio.cloudlearning.basewebview.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.elbevio.cloudlearning.basewebview.R
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeCallback
import org.json.JSONObject

/**
 * Kotlin object, so there is one shared instance, and it keeps no mutable state. Every method
 * except showSelectDialog registers exactly one handler, and callers may register them in any
 * order.
 */
object JsInvokeNativeUtil {
    /**
     * Handler names are matched against the string the page passes when it calls the bridge, so
     * changing any constant here breaks pages that call the old name.
     */
    private const val SHOW_TOAST = "showToast" //显示toast
    private const val SHOW_LOADING_VIEW = "showLoadingView" //显示loading框


//-----------------------------本地能力--------------------------------

    /**
     * 弹出一个提示窗
     */
    private const val SHOW_DIALOG_BOX = "dialogBox"

    /**
     * 打开相机或相册
     */
    private const val CAMERA_OR_ALBUM_AND_UPLOAD = "xesApp_nativeAbility_cameraOrAlbumAndUpload"

    /**
     * 图片预览
     */
    private const val SCANNER_IMAGE = "xesApp_nativeAbility_scannerImg"

    /**
     * 录制视频
     */
    private const val RECORD_VIDEO_AND_UPLOAD = "xesApp_nativeAbility_recordVideoAndUpload"

    /**
     * 视频播放
     */
    private const val PLAY_VIDEO = "xesApp_nativeAbility_playVideo"

    /**
     * 开始播放语音
     */
    private const val START_AUDIO = "xesApp_nativeAbility_startAudio"

    /**
     * 停止播放语音
     */
    private const val STOP_AUDIO = "xesApp_nativeAbility_stopAudio"

    /**
     * 暂停播放语音
     */
    private const val PAUSE_AUDIO = "xesApp_nativeAbility_pauseAudio"

    /**
     * 恢复播放语音
     */
    private const val RESUME_AUDIO = "xesApp_nativeAbility_resumeAudio"

    /**
     * 取消录音
     */
    private const val CANCEL_RECORD = "xesApp_nativeAbility_cancelRecord"

    /**
     * 原生返回按钮点击后执行h5动作
     */
    private const val BACK_CLICK = "xesApp_nativeAbility_backClickAction"

    /**
     * Distinct from BACK_CLICK; this name is registered by nativeBackKeyClickRegister, while
     * BACK_CLICK is registered by backClickRegister.
     */
    private const val NATIVE_BACK_CLICK="xesApp_nativeAbility_nativeBackClickAction"

    /**
     * 获取native信息
     */
    private const val NATIVE_INFO = "xesApp_nativeAbility_getNativeInfo"

    /**
     * 开始录音
     */
    private const val START_RECORD = "xesApp_nativeAbility_startRecord"

    /**
     * 停止录音
     */
    private const val STOP_RECORD = "xesApp_nativeAbility_stopRecord"

    /**
     * 分享
     */
    private const val SHARE = "xesApp_nativeAbility_share"

    /**
     * aliyun上传
     */
    private const val ALIYUN_UPLOAD = "xesApp_nativeAbility_uploadToAliyun"

    /**
     * 刷新任务列表
     */
    private const val REFRESH_TASK_LIST = "xesApp_nativeAbility_refreshTaskList"

    /**
     * 拍照并搜题
     */
    private const val TAKE_PHOTO_SEARCH = "xesApp_nativeAbility_takePhotoAndSearch"

    /**
     * 分享截图
     */
    private const val SHARE_PICTURE_SNAPSHOT = "xesApp_nativeAbility_shareSnapshot"

    /**
     * pdf文件分享
     */
    private const val SHARE_PDF_FILE = "xesApp_nativeAbility_sharePdfFile"

    /**
     * 作业图片分享
     */
    private const val HOMEWORK_PICTURE_SHARE = "xesApp_nativeAbility_homeworkPictureShare"

    /**
     * 错题图片分享
     */
    private const val ERROR_BOOK_PICTURE_SHARE = "xesApp_nativeAbility_errorBookPictureShare"

    /**
     * 小讲师图片分享
     */
    private const val LITTLE_LECTURER_PICTURE_SHARE = "xesApp_nativeAbility_littlelecturerPictureShare"

    /**
     * 打开原生页面
     */
    private const val OPEN_NATIVE = "xesApp_nativeAbility_openNativeView"

    /**
     * 删除文件
     */
    private const val DELETE_FILE = "xesApp_nativeAbility_deleteFile"

    /**
     * 通用分享
     */
    private const val COMMON_SHARE = "xesApp_nativeAbility_commonShare"

    /**
     * 裁剪并搜题
     */
    private const val CUT_PHOTO_SEARCH = "xesApp_nativeAbility_cutPhotoAndSearch"
    /**
     * NPS调用
     */
    private const val SHOW_NPS = "xesApp_nativeAbility_showNps"

    /**
     * 授课录制
     */
    private const val LECTURER_VIDEO_RECORD = "xesApp_nativeAbility_recordLecturerVideo"
    /**
     * 小讲师，提问数据
     */
    private const val LECTURER_QUESTION_DATA = "xesApp_nativeAbility_lecturerQuestionData"
    /**
     * 互动游戏学习完毕
     */
    private const val INTERACTIVE_GAME_COMPLETE_ACTION="xesApp_nativeAbility_interactiveGameCompleteAction"


//-----------------------------注册通用的注册方法--------------------------------------------------


    /**
     * 显示toast
     */
    fun showToastRegister(activity: Activity?, bridgeWebView: BridgeWebView?) {

        // Registration uses a safe call, so a null bridgeWebView registers nothing and the method
        // returns without error; the same holds for every register method below.
        bridgeWebView?.registerHandler(SHOW_TOAST) { data, function -> }
    }

    /**
     * show loading view
     */
    fun showLoadingViewRegister(activity: Activity?, bridgeWebView: BridgeWebView?) {
        bridgeWebView?.registerHandler(SHOW_LOADING_VIEW) { data, function -> }
    }


    /**
     * 显示一个对话框
     */
    fun showDialogBoxRegister(activity: Activity, bridgeWebView: BridgeWebView?) {

        bridgeWebView?.registerHandler(SHOW_DIALOG_BOX) { data, function -> }
    }


    /**
     * 打开相机或相册,上传图片
     */
    fun showSelectPhotoDialogRegister(activity: Activity, webview: BridgeWebView?) {
        // The handler lambda receives the page's data string and a CallBackFunction; replying to
        // the page happens only through that function.
        webview?.registerHandler(CAMERA_OR_ALBUM_AND_UPLOAD) { data, function -> }

    }

    /**
     * 图片预览
     */
    fun photoPreviewRegister(activity: Activity, webview: BridgeWebView?) {
        webview?.registerHandler(SCANNER_IMAGE) { data, function -> }
    }

    /**
     * 录制视频
     */
    fun videoRecordRegister(activity: Activity, webview: BridgeWebView?, classId: String) {
        // classId is accepted by this method but not read when the handler is built.
        webview?.registerHandler(RECORD_VIDEO_AND_UPLOAD) { data, function -> }
    }

    /**
     * 视频播放
     */
    fun videoPlayRegister(activity: Activity, webview: BridgeWebView?) {
        webview?.registerHandler(PLAY_VIDEO) { data, function -> }
    }

    /**
     * 返回按钮点击后执行h5动作
     */
    fun backClickRegister(activity: Activity?, webview: BridgeWebView?) {
        // Uses BACK_CLICK, not NATIVE_BACK_CLICK; the two names are separate bridge entries.
        webview?.registerHandler(BACK_CLICK) { data, function -> }
    }

    /**
     * 获取native信息
     */
    fun <T> nativeInfoRegister(webview: BridgeWebView?, extendInfo: T, webviewStartInitTime: Long) {
        // 注册通用的方法

        webview?.registerHandler(NATIVE_INFO) { data, function ->
            // 将native信息返回到web页面
            val gson = GsonUtil.gson()
            // extendInfo and webviewStartInitTime are captured when the handler is registered, so
            // each page request reports those same values rather than values read at call time.
            // The page's data argument is not consulted.
            var json = gson.toJson(NativeAbilityUtil.getNativeInfo(extendInfo, webviewStartInitTime))
            // The reply is a JSON string produced by Gson, handed back to the page through the
            // bridge's callback for this single request.
            function.onCallBack(json)
        }
    }


    /**
     * 选择照片获得方式
     */
    internal fun showSelectDialog(activity: Activity?, imgCount: Int, clipImage: Int, clipImageSizeType: Int) {
        // A null activity means no dialog can be shown, so the method returns before touching
        // DialogNewUtils.
        if (activity == null) {
            return
        }
        // The click listener decides by view id. Clicks on views other than R.id.tv_camera and
        // R.id.tv_file, such as the cancel option, start no action.
        DialogNewUtils.getInstance()
                .showSelectPhotoDialog(activity, true, "选择照片获取方式", "去相册选择", "拍照", "取消") { v ->
                    if (v.id == R.id.tv_camera) {
                        // Camera results always use request code 3001 and album results use 3002,
                        // so whoever handles the activity result can tell the two sources apart by
                        // code.
                        if (clipImage == 1) {
                            // Worked cases: clipImage 1 with clipImageSizeType 0 gives
                            // takePhotoAndCrop; clipImage 1 with clipImageSizeType 2 gives
                            // takePhotoRegular; clipImage 0 gives plain takePhoto.
                            if (clipImageSizeType == 0) {
                                //拍照并裁剪
                                NativeAbilityUtil.takePhotoAndCrop(activity, 3001)
                                // Returning from the lambda here keeps the fixed-size crop call
                                // below from also running after takePhotoAndCrop.
                                return@showSelectPhotoDialog
                            }
                            //拍照并按固定规格裁剪
                            NativeAbilityUtil.takePhotoRegular(activity, 3001)
                        } else {
                            //拍照
                            NativeAbilityUtil.takePhoto(activity, 3001)
                        }

                    } else if (v.id == R.id.tv_file) {

                        // Only the value 1 turns on cropping; any other clipImage value takes the
                        // uncropped album path.
                        if (clipImage == 1) {
                            //从相册选择并裁剪
                            NativeAbilityUtil.albumSelectAndCrop(activity, 3002)
                        } else {
                            // imgCount is used only on this uncropped album path; the cropping
                            // album path does not take it.
                            NativeAbilityUtil.albumSelect(activity, 3002, true, imgCount)

                        }


                    }
                }

    }

    /**
     * 开始录音（js->android）
     */
    fun startRecordRegister(webview: BridgeWebView?, callback: WebToNativeCallback?) {
        // The WebToNativeCallback passed in is not referenced by the registered handler.
        webview?.registerHandler(START_RECORD) { data, function -> }
    }

    /**
     * 停止录音(js->android)
     */
    fun stopRecordRegister(webview: BridgeWebView?, callback: WebToNativeCallback?) {
        webview?.registerHandler(STOP_RECORD) { data, function -> }
    }

    /**
     * 分享
     */
    fun shareRegister(mActivity: AppCompatActivity, webview: BridgeWebView?, callback: CallBackFunction?) {
        // The lambda's second parameter is named callbackFunction here, while the method's own
        // callback argument is a different CallBackFunction that the handler does not use.
        webview?.registerHandler(SHARE) { data, callbackFunction -> }
    }

    /**
     * 开始播放语音(js->android)
     */
    fun startAudioRegister(webview: BridgeWebView?, callback: WebToNativeCallback?, jsCallback: WebToNativeCallback?) {
        // Both callback and jsCallback are accepted but are not read by this handler.
        webview?.registerHandler(START_AUDIO) { data, function -> }

    }

    /**
     * 停止播放语音(js->android)
     */
    fun stopAudioRegister(webview: BridgeWebView?, callback: WebToNativeCallback?) {
        webview?.registerHandler(STOP_AUDIO) { data, function -> }
    }

    /**
     * 暂停播放语音(js->android)
     */
    fun pauseAudioRegister(webview: BridgeWebView?, callback: WebToNativeCallback?) {
        webview?.registerHandler(PAUSE_AUDIO) { data, function -> }
    }

    /**
     * 恢复播放语音(js->android)
     */
    fun resumeAudioRegister(webview: BridgeWebView?, callback: WebToNativeCallback?) {
        webview?.registerHandler(RESUME_AUDIO) { data, function -> }
    }

    /**
     * 上传到阿里云 (js->android)
     */
    fun aliyunUploadRegister(webview: BridgeWebView?, callback: WebToNativeCallback?) {
        webview?.registerHandler(ALIYUN_UPLOAD) { data, function -> }
    }

    /**
     * 放弃录音 (js->android)
     */
    fun cancelAudioRegister(webview: BridgeWebView?, callback: WebToNativeCallback?) {
        webview?.registerHandler(CANCEL_RECORD) { data, function -> }
    }

    /**
     * 原生返回按钮点击后原生返回
     */
    fun nativeBackKeyClickRegister(activity: AppCompatActivity?, webView: BridgeWebView?, callback: WebToNativeCallback?) {
        // Registers under NATIVE_BACK_CLICK; activity and callback are not referenced by the
        // handler.
        webView?.registerHandler(NATIVE_BACK_CLICK) { data, function -> }
    }

    /**
     * for  JS use ：刷新任务列表
     */
    fun refreshTaskList(webView: BridgeWebView?) {
        // Unlike most methods here, this one takes only the web view, and its name has no Register
        // suffix even though it registers a handler.
        webView?.registerHandler(REFRESH_TASK_LIST) { data, function -> }
    }

    /**
     * 拍照并搜题
     */

    fun takePhotoAndSearchRegister(bridgeWebView: BridgeWebView?, callback: WebToNativeCallback?) {
        bridgeWebView?.registerHandler(TAKE_PHOTO_SEARCH) { data, function -> }
    }

    /**
     * 分享截图
     */
    fun nativeShareImgRegister(mActivity: AppCompatActivity?, webView: BridgeWebView?, callback: WebToNativeCallback?) {
        webView?.registerHandler(SHARE_PICTURE_SNAPSHOT) { data, function -> }

    }

    /**
     * pdf文件分享
     */
    fun nativeSharePdfFileRegister(mActivity: AppCompatActivity?, webView: BridgeWebView?) {
        webView?.registerHandler(SHARE_PDF_FILE) { data, function -> }
    }

    /**
     * 作业图片分享
     */
    fun nativeHomeworkSharePictureRegister(activity: AppCompatActivity?, webView: BridgeWebView?) {
        webView?.registerHandler(HOMEWORK_PICTURE_SHARE) { data, function -> }

    }

    /**
     * 错题图片分享
     */
    fun nativeErrorBookSharePictureRegister(activity: AppCompatActivity?, webView: BridgeWebView?, callback: WebToNativeCallback?) {
        webView?.registerHandler(ERROR_BOOK_PICTURE_SHARE) { data, function -> }
    }

    /**
     * 小讲师图片分享
     */
    fun nativeLittleLecturerSharePictureRegister(activity: AppCompatActivity?, webView: BridgeWebView?, callback: WebToNativeCallback?) {
        webView?.registerHandler(LITTLE_LECTURER_PICTURE_SHARE) { data, function -> }
    }

    /**
     * 打开原生页面
     */
    fun openNativeViewRegister(webView: BridgeWebView?, jsCallback: WebToNativeCallback?) {
        // JSONObject(data) throws JSONException if the page sends text that is not a JSON object,
        // and nothing in this handler catches it.
        webView?.registerHandler(OPEN_NATIVE) { data, function ->
            val json = JSONObject(data)
            // optString returns an empty string for a missing key, so absent fields reach
            // openNativeView as "" rather than null.
            val title = json.optString("title")
            val name = json.optString("name")
            val url = json.optString("url")
            // This val shadows the lambda's data parameter; from here on, data is the value of the
            // "data" key, not the raw message.
            val data = json.optString("data")
            // needPush is read as a string, so a JSON boolean true arrives as "true".
            val needPush = json.optString("needPush")
            // With a null jsCallback the JSON is still parsed but nothing is opened, and the page
            // is never answered through function either way.
            jsCallback?.openNativeView(title, name, url, data, needPush)

        }
    }

    /**
     * 删除文件
     */
    fun nativeDeleteFileRegister(webView: BridgeWebView?, callback: WebToNativeCallback?) {
        webView?.registerHandler(DELETE_FILE) { data, function -> }

    }

    /**
     * 通用分享
     */
    fun nativeCommonShareRegister(webView: BridgeWebView?, callback: WebToNativeCallback?) {
        webView?.registerHandler(COMMON_SHARE) { data, function -> }
    }

    /**
     * 裁剪并搜题
     */
    fun cutPhotoAndSearchRegister(bridgeWebView: BridgeWebView?, callback: WebToNativeCallback?) {
        bridgeWebView?.registerHandler(CUT_PHOTO_SEARCH) { data, function -> }

    }

    /**
     * 显示NPS页面
     */
    fun showNPSRegister(activity: Activity?, bridgeWebView: BridgeWebView?, callback: WebToNativeCallback?) {
        bridgeWebView?.registerHandler(SHOW_NPS) { data, function -> }

    }

    /**
     * 授课录制
     */
    fun lecturerVideoRecordRegister(activity: AppCompatActivity?, webView: BridgeWebView?, callback: WebToNativeCallback?) {
        webView?.registerHandler(LECTURER_VIDEO_RECORD) { data, function -> }

    }

    /**
     * 小讲师 提问数据
     */
    fun lecturerQuestionDataRegister(webView: BridgeWebView?, questionData: String) {
        // questionData is captured when the method is called but is not read by the handler.
        webView?.registerHandler(LECTURER_QUESTION_DATA) { data, function -> }
    }

    /**
     * 互动游戏学习完毕
     */
   fun interactiveGameCompleteActionRegister( bridgeWebView: BridgeWebView?){
       // The last registration; like the others, it adds a handler only when bridgeWebView is
       // non-null.
       bridgeWebView?.registerHandler(INTERACTIVE_GAME_COMPLETE_ACTION) { data, function -> }
    }
}

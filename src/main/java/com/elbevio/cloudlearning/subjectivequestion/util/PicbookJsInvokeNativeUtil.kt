/*
 * Registers JavaScript bridge handlers that let picture-book and game pages reach native code:
 * screen rotation, merging and measuring audio, deleting local files, feeding game data, finishing
 * a game and controlling a word-learning video. Each register method does nothing when the web
 * view is null, and it has to run before the page calls the handler name. Most handlers pass the
 * raw payload on to a ChsWebToNativeListener. Those that expect a reply first give the listener
 * the bridge callback.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import androidx.appcompat.app.AppCompatActivity

import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.elbevio.cloudlearning.subjectivequestion.bean.GameCompleteBean

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 类描述：H5调用原生能力（安卓原生能力供h5调用）
 */
object PicbookJsInvokeNativeUtil {
    private const val AUDIO_MERGE = "xesApp_nativeAbility_mergeAudios"
    private const val AUDIO_LENGTH = "xesApp_nativeAbility_getAudioLength"
    private const val DELETE_LOCAL_FILES = "xesApp_nativeAbility_deleteLocalFiles"
    /**
     * This is the same handler name EnJsInvokeNativeUtil uses. This version does not keep the
     * bridge callback, and PicbookNativeAbilityUtil rotates only on flagged devices.
     */
    private const val SCREEN_ORIENTATION = "xesApp_nativeAbility_screenOrientation"
    private const val HANDLE_NATIVE_SET_GAME_DATA = "xesApp_webAbility_setGameData"
    private const val HANDLE_NATIVE_GAME_GAMECOMPLETEACTION =
        "xesApp_nativeAbility_gameCompleteAction"
    private const val NATIVE_LEARNWORD_OPENNATIVEVIDEO =
        "xesApp_nativeAbility_learnWord_openNativeVideo"//学单词视频播放
    private const val NATIVE_LEARNWORD_SHOWHIDENATIVEVIDEO =
        "xesApp_nativeAbility_learnWord_showHideNativeVideo"//学单词视频显示隐藏

    /**
     * 屏幕方向
     * 原生接收到web发送的屏幕方向，执行切换横竖屏
     */
    fun screenOrientationRegister(
        webView: BridgeWebView?,
        activity: AppCompatActivity?
    ) {
        if (null != webView) {
            webView.registerHandler(
                SCREEN_ORIENTATION
            ) { data, _ ->
                val orientation = JSONObject(data).optString("orientation")
                if (null != activity) {
                    PicbookNativeAbilityUtil.setScreenOrientation(activity, orientation)
                }
            }
        }
    }




    /**
     * web发送的合并音频方法
     */
    fun audioMergeRegister(webview: BridgeWebView?, callback: ChsWebToNativeListener?) {
        if (null != webview) {
            webview.registerHandler(
                AUDIO_MERGE
            ) { data, function ->
                callback?.mergeAudioResultCallback(function)
                // The callback goes to the listener before the merge so the listener can send the
                // merge result back to the page.
                callback?.mergeAudio(data)
            }
        }
    }

    /**
     * web发送的删除本地文件方法
     */
    fun deleteLocalFilesRegister(webview: BridgeWebView?, callback: ChsWebToNativeListener?) {
        // The raw payload is forwarded unparsed and no reply is sent to the page.
        if (null != webview) {
            webview.registerHandler(
                DELETE_LOCAL_FILES
            ) { data, function ->
                callback?.deleteLocalFiles(data)
            }
        }
    }

    /**
     * web发送的获取音频时长方法
     */
    fun getAudioLengthRegister(webView: BridgeWebView?, callback: ChsWebToNativeListener?) {
        if (null != webView) {
            webView.registerHandler(
                AUDIO_LENGTH
            ) { data, function ->
                callback?.getAudioLengthResultCallback(function)
                // A missing url key gives an empty string, which is still passed on to the
                // listener.
                val url = JSONObject(data).optString("url")
                callback?.getAudioLength(url)
            }
        }
    }


    /**
     * H5调用setGameData，回调游戏数据
     */
    fun setGameDataRegister(webview: BridgeWebView?, data: String?) {
        // Answers with the data captured when the handler was registered. The page's own payload
        // in datas is ignored, so new game data needs a new registration.
        if (null != webview) {
            webview.registerHandler(
                HANDLE_NATIVE_SET_GAME_DATA
            ) { datas, function ->
                function.onCallBack(data)
            }
        }
    }


    /**
     * 游戏完结通知消息
     */
    fun GameCompleteRegister(
        activity: AppCompatActivity?,
        webView: BridgeWebView?
    ) {
        if (null != webView) {
            webView.registerHandler(
                HANDLE_NATIVE_GAME_GAMECOMPLETEACTION
            ) { data, function ->
               val gameCompleteBean = GsonUtil.gson().fromJson(data, GameCompleteBean::class.java )
                // The parsed result is posted on the default EventBus before the activity is
                // finished, so subscribers receive it even though the page closes.
                EventBus.getDefault().post(gameCompleteBean)
                activity?.finish()
            }
        }
    }


    /**
     * web发送的学单词视频播放方法
     */
    fun learnWordOpenNativeVideoRegister(webView: BridgeWebView?, callback: ChsWebToNativeListener?) {
        if (null != webView) {
            webView.registerHandler(
                NATIVE_LEARNWORD_OPENNATIVEVIDEO
            ) { data, function ->
                callback?.learnWordOpenNativeVideo(data)
            }
        }
    }

    /**
     * web发送的学单词视频显示隐藏方法
     */
    fun learnWordShowHideNativeVideoRegister(webView: BridgeWebView?, callback: ChsWebToNativeListener?) {
        // Like the open-video handler, this passes the raw payload on and leaves the bridge
        // callback unused.
        if (null != webView) {
            webView.registerHandler(
                NATIVE_LEARNWORD_SHOWHIDENATIVEVIDEO
            ) { data, function ->
                callback?.learnWordShowHideNativeVideo(data)
            }
        }
    }

}

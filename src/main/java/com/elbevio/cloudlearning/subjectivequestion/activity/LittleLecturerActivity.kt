/*
 * Shows the lecturer web app in a bridge WebView, choosing its address from the global mode and
 * from whether the screen was opened after a submit. onCreate records the start time, reads the
 * task extras, chooses h5Url and requests the web head. getWebViewHeadEnd then loads the page, or
 * a typed host in debug mode, and registers native handlers for info, recording and sharing. The
 * listener receives back-key control flags and the share callback from the page. onBackPressed and
 * the EventBus share-success handler read that stored state. A LecturerEventBusBean event reopens
 * this screen with fromSubmit 1 and closes the current one.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.tencent.smtt.sdk.WebSettings
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.bean.GetItemBehaviorData
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeInvokeJsUtil
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.LecturerEventBusBean
import com.elbevio.cloudlearning.subjectivequestion.bean.LittleLecturerShareCallbackBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LittleLecturerActivity : BaseWebViewActivity() {

    /******************************************************************************************/
    /***********************************      全局变量     **********************************/
    /******************************************************************************************/

    private var startTime = 0L
    /**
     * These task fields are read once in getIntentData and later sent to the page through
     * nativeInfoRegister and to the reopened screen in refreshData.
     */
    private var taskId = ""
    private var classId = ""
    private var taskStatus = 0
    private var taskType = 0
    private var fromSubmit = 0
    /**
     * Only when true does loadWeb show the manual URL field and GO button.
     */
    private var isDebugMode = false
    private var h5Url = ""
    /**
     * Set by the page through setBackControledByH5; while true, onBackPressed forwards the key to
     * the page instead of closing.
     */
    private var backKeyControledByH5 = false
    /**
     * Kept until a share result arrives over EventBus; each new page request replaces it.
     */
    private var littleLecturerSharePictureCallBack: CallBackFunction?= null

    /******************************************************************************************/
    /*************************************      回调     ***********************************/
    /******************************************************************************************/

    /**
     * H5逻辑回调(返回键控制、分享图片回调)
     */
    private val webToNativeListener = object : WebToNativeListener() {

        // Stores the page's callback so littleLecturerShareSuccess can answer later.
        override fun littleLecturerSharePictureCallBack(function: CallBackFunction) {
            super.littleLecturerSharePictureCallBack(function)
            littleLecturerSharePictureCallBack = function
        }

        override fun setBackControledByH5(request: String) {

            // Only "0" and "1" change the flag; any other string keeps the previous value.
            when (request) {
                "0" -> {
                    backKeyControledByH5 = false
                }
                "1" -> {
                    backKeyControledByH5 = true
                }
            }

        }
    }

    /******************************************************************************************/
    /*********************************      生命周期      *********************************/
    /******************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate, so base setup time counts; it is passed to
        // nativeInfoRegister.
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        getIntentData()
        initWeb()
    }

    /******************************************************************************************/
    /**********************************      获取数据     *********************************/
    /******************************************************************************************/

    private fun getIntentData() {
        // A missing extra becomes the string "null", because toString on a null String? yields
        // "null".
        taskId = intent.getStringExtra("taskId").toString()
        classId = intent.getStringExtra("classId").toString()
        // Missing int extras default to 0.
        taskStatus = intent?.getIntExtra("taskStatus", 0)?:0
        taskType = intent?.getIntExtra("taskType", 0)?:0
        fromSubmit = intent?.getIntExtra("fromSubmit", 0)?:0
    }

    /******************************************************************************************/
    /***********************************      通用方法     *********************************/
    /******************************************************************************************/

    override fun getLayout(): Int {
        return R.layout.subjective_activity_littlelecturer
    }

    /**
     * 初始化WebView，设置h5Url
     */
    private fun initWeb() {
        // Modes 0 and 1 use the test host, 2 staging and 3 www; any other mode leaves h5Url "",
        // and then nothing loads outside debug mode.
        when (ClConfig.currentMode) {

            0 -> {
                // fromSubmit 1 adds the "#/?fromsubmit=1" route; every other value uses the root
                // path.
                h5Url = if (fromSubmit == 1) {
                    "https://test.lecture.example/speaker-app/#/?fromsubmit=1"
                } else {
                    "https://test.lecture.example/speaker-app/"
                }
            }
            1 -> {
                h5Url = if (fromSubmit == 1) {
                    "https://test.lecture.example/speaker-app/#/?fromsubmit=1"
                } else {
                    "https://test.lecture.example/speaker-app/"
                }
            }
            2 -> {
                h5Url = if (fromSubmit == 1) {
                    "https://staging.lecture.example/speaker-app/#/?fromsubmit=1"
                } else {
                    "https://staging.lecture.example/speaker-app/"
                }
            }
            3 -> {
                h5Url = if (fromSubmit == 1) {
                    "https://www.lecture.example/speaker-app/#/?fromsubmit=1"
                } else {
                    "https://www.lecture.example/speaker-app/"
                }
            }
        }
        // h5Url must be chosen before this call, since the head step leads to loadWeb.
        getWebViewHead(h5Url)
    }

    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }

    private fun loadWeb() {
        // 调试模式下可手动输入H5地址
        if (isDebugMode) {

            // Disables caching so a rebuilt page on the typed host is fetched fresh.
            mWebView?.settings?.setCacheMode(WebSettings.LOAD_NO_CACHE)
            findViewById<EditText>(R.id.et_url).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).setOnClickListener {
                findViewById<EditText>(R.id.et_url).visibility = View.GONE
                findViewById<Button>(R.id.btn_go).visibility = View.GONE

                // 判断h5域名,如果有用输入的域名,否则使用原域名
                if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
                    if (fromSubmit == 0) {
                        loadUrl("http://" + findViewById<EditText>(R.id.et_url).text + ":8080")
                    } else {
                        loadUrl("http://" + findViewById<EditText>(R.id.et_url).text + ":8080" + "/#/?fromsubmit=1")
                    }
                } else {
                    // An empty field falls back to the mode-based URL.
                    loadUrl(h5Url)
                }
            }
        } else {
            if (h5Url.isNotEmpty()) {
                loadUrl(h5Url)
            }
        }

        // 注册所有h5调用native接口
        registerWebToNative()
    }

    override fun onBackPressed() {
        // H5关注native的返回键监听事件
        if (backKeyControledByH5) {
            // The page decides what back does, and the activity stays open here.
            NativeInvokeJsUtil.handleNativeBack(mWebView as BridgeWebView)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 注册所有h5调用native接口
     */
    private fun registerWebToNative() {
        //需要提供用户信息和设备信息
        JsInvokeNativeUtil.nativeInfoRegister(mWebView as BridgeWebView, ExtendInfo(GetItemBehaviorData(taskId, classId, taskStatus.toString(), taskType.toString())), startTime)
        // 录制服务
        JsInvokeNativeUtil.lecturerVideoRecordRegister(this, mWebView as BridgeWebView, null)
        // 小讲师分享图片
        JsInvokeNativeUtil.nativeLittleLecturerSharePictureRegister(this, mWebView as BridgeWebView, webToNativeListener)
    }

    /******************************************************************************************/
    /*************************************      事件     ***********************************/
    /******************************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(lecturerEventBusBean: LecturerEventBusBean) {

        // Reopens with fromSubmit 1 and taskType fixed at 65, not the stored taskType; CLEAR_TOP
        // drops activities above an existing instance in the task.
        RouteManager.build("/subjective/LittleLecturerActivity")
                .withString("taskId", taskId)
                .withString("classId", classId)
                .withInt("taskStatus", taskStatus)
                .withInt("taskType", 65)
                .withInt("fromSubmit", 1)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this)
        // Closes this instance so only the reopened one remains.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun littleLecturerShareSuccess(callbackBean: LittleLecturerShareCallbackBean) {

        // 分享结果回调给H5
        if (null != littleLecturerSharePictureCallBack){
            // Sends the bean to the stored page callback as Gson JSON; without an earlier page
            // request the event is ignored, and the callback is not cleared, so later events reuse
            // it.
            littleLecturerSharePictureCallBack!!.onCallBack(GsonUtil.gson().toJson(callbackBean))
        }
    }
}

/*
 * Opens the paper correction page in a bridge web view and hands it the task and class
 * identifiers. onCreate reads the identifiers from the intent, registers them with the bridge,
 * picks the address from ClConfig.currentMode and starts the base class's header step. The page
 * loads only in the getWebViewHeadEnd callback, after that step. Touches with more than one finger
 * are dropped.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebSettings
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.bean.GetItemBehaviorData
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.subjectivequestion.R
import org.greenrobot.eventbus.EventBus

class PaperCorrectActivity :BaseWebViewActivity(){
    /*
         调试开关，当值为true时显示调试输入框，此时输入内容作为地址的ip（端口号是8080）
         例：调试开关打开时，abc转换为http://abc:8080，再对这个地址进行跳转
         */
    private val isDebugMode = false

    private var taskId = ""
    private var classId = ""
    /* 测试页面地址 */
    private var h5Url = "https://h5-test.example/paper-correct-fe/index.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // initView needs taskId and classId, so the intent must be read first.
        getIntentData()
        initView()
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.subjective_activity_answer

    }

    private fun getIntentData() {
        // A missing extra falls back to a fixed default identifier instead of staying empty.
        taskId = intent.getStringExtra("taskId")?:"1pz7P7G26mUQsNfPVE8MCyE5HoVBVqvs"
        classId = intent.getStringExtra("classId")?:"fc910762a87545fb81dd3e4e62a5bb8d"
    }

    private fun initView() {
        // The cast fails with ClassCastException if mWebView is not a BridgeWebView; the two
        // trailing fields of the behavior data are sent empty.
        JsInvokeNativeUtil.nativeInfoRegister(mWebView as BridgeWebView,
            ExtendInfo(GetItemBehaviorData(taskId,
                classId, "", "")),
            0L
            )
    }


    private fun initData() {
        // Modes 0 and 1 give the same test address; any value outside 0 to 3 keeps the initial
        // address of the field.
        when (ClConfig.currentMode) {
            0 -> {
                h5Url =
                    "https://h5-test.example/paper-correct-fe/index.html"
            }
            1 -> {
                h5Url = "https://h5-test.example/paper-correct-fe/index.html"
            }
            2 -> {
                h5Url = "https://h5-nc.example/paper-correct-fe/index.html"
            }
            3 -> {
                h5Url = "https://h5.example/paper-correct-fe/index.html"
            }
        }
        getWebViewHead(h5Url)
    }

    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }



    private fun loadWeb() {
        if (isDebugMode) {
            mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            //调试页面
            findViewById<EditText>(R.id.et_url).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).setOnClickListener {
                // Both inputs are hidden before loading, so only one address can be tried per
                // screen; empty input falls back to h5Url.
                findViewById<EditText>(R.id.et_url).visibility = View.GONE
                findViewById<Button>(R.id.btn_go).visibility = View.GONE
                if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
                    mWebView.loadUrl(
                        "http://" + findViewById<EditText>(
                            R.id.et_url
                        ).text + ":8080"
                    )
                } else {

                    mWebView.loadUrl(h5Url)
                }
            }
        } else {
            if (h5Url.isNotEmpty()) {
                mWebView.loadUrl(h5Url)
            }
        }
    }

    /**
     * 防止多指误触
     * @param ev Nullable
     * @return Boolean
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event gives null here rather than 1, so it is consumed; for example a two-finger
        // pinch with pointerCount 2 returns true and never reaches the views.
        return if (ev?.pointerCount == 1) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }
}

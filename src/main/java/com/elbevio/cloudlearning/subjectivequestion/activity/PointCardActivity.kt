/*
 * Shows the points card page in a bridge web view. onCreate registers the bridge with empty native
 * info. initData then picks the address from ClConfig.currentMode and loads it at once, with no
 * header step before it. In debug mode a typed host replaces the address. Touches with more than
 * one finger are dropped.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.subjectivequestion.R

/**
 * 积分卡
 */
class PointCardActivity : BaseWebViewActivity() {

    /**
     * 调试开关，当值为true时显示调试输入框，此时输入内容作为地址的ip（端口号是3000）
     * 例：调试开关打开时，abc转换为http://abc:3000，再对这个地址进行跳转
     */
    private val isDebugMode = false

    /* 测试页面地址 */
    private var h5Url = "https://h5-test.example/points-card-fe/index.html"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.subjective_activity_answer

    }

    /**
     * Reads nothing, so the page gets no identifiers from the intent.
     */
    private fun getIntentData() {
    }

    private fun initView() {
        // Only an empty string and 0L are registered; the cast fails with ClassCastException if
        // mWebView is not a BridgeWebView.
        JsInvokeNativeUtil.nativeInfoRegister(mWebView as BridgeWebView,"", 0L)

    }


    private fun initData() {
        // Modes 0 and 1 share the test address; values outside 0 to 3 keep the initial address.
        when (ClConfig.currentMode) {
            0 -> {
                h5Url =
                    "https://h5-test.example/points-card-fe/index.html"
            }
            1 -> {
                h5Url = "https://h5-test.example/points-card-fe/index.html"
            }
            2 -> {
                h5Url = "https://h5-nc.example/points-card-fe/index.html"
            }
            3 -> {
                h5Url = "https://h5.example/points-card-fe/index.html"
            }
        }
        if (isDebugMode) {
            //调试页面
            findViewById<EditText>(R.id.et_url).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).setOnClickListener {
                // The inputs are hidden before loading, so only one address can be tried; empty
                // input falls back to h5Url.
                findViewById<EditText>(R.id.et_url).visibility = View.GONE
                findViewById<Button>(R.id.btn_go).visibility = View.GONE
                if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
                    mWebView.loadUrl(
                        "http://" + findViewById<EditText>(
                            R.id.et_url
                        ).text + ":3000"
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
        // A null event gives null rather than 1 and is consumed too; a two-finger touch with
        // pointerCount 2 returns true and never reaches child views.
        return if (ev?.pointerCount == 1) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

}

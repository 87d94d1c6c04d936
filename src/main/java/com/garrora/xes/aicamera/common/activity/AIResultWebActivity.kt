/*
 * Hosts the web page that shows AI photo-check results, in one of three flows set by the
 * "pageType" extra. Each static launcher builds an intent with a URL, its own payload extra, a
 * pageType of 0, 1 or 2, and "hasToolBar" set to false. On start, initEventAndData reads pageType
 * and shows the loading animation only for flow 0. The bridge handlers let the page read those
 * extras back, hide the loading overlay, or close itself, so the key names must match between the
 * launchers and the handlers.
 */
package com.garrora.xes.aicamera.common.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.webbusiness.base.BusinessWebViewActivity
import com.garrora.xes.aicamera.R
import com.garrora.xes.aicamera.common.bean.AICorrectBean
import com.garrora.xes.aicamera.wrongquestionbook.ui.activity.WQBTakePhotoActivity
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.manager.ActivityManager
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AIResultWebActivity : BusinessWebViewActivity() {


    companion object {
        /**
         * 跳转ai拍照检测结果页
         * @param context 上下文
         * @param url 检测结果页地址
         * @param data   检测结果数据
         */
        @JvmStatic
        fun jumpAICorrectWebView(context: Context, url: String, data: AICorrectBean) {
            // Flow 0 stores the result bean under "data", which getAICorrectResult later reads
            // back as JSON.
            val intent = Intent(context, AIResultWebActivity::class.java)
            intent.putExtra("data", data);
            intent.putExtra("url", url);
            intent.putExtra("pageType", 0);
            intent.putExtra("hasToolBar", false);
            context.startActivity(intent)
        }

        @JvmStatic
        fun jumpWQBCorrectWebView(context: Context, url: String, data: ArrayList<String>) {
            // Flow 1 stores a Serializable ArrayList of strings under "data", and
            // xesApp_getAIErrorImgUrlsResult casts it back to a list.
            val intent = Intent(context, AIResultWebActivity::class.java)
            intent.putExtra("url", url);
            intent.putExtra("data", data);
            intent.putExtra("pageType", 1);
            intent.putExtra("hasToolBar", false);
            context.startActivity(intent)
        }

        @JvmStatic
        fun jumpAINewCorrectWebView(context: Context, url: String,imageUrl : String) {
            // Flow 2 sets no "data" extra and carries only "imageUrl", which
            // getAITakePicImgUrlResult returns to the page.
            val intent = Intent(context, AIResultWebActivity::class.java)
            intent.putExtra("url", url);
            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("hasToolBar", false);
            intent.putExtra("pageType", 2);
            context.startActivity(intent)
        }

    }

    /**
     * Starts at 0, the same default getIntExtra uses, so an intent without "pageType" runs as flow
     * 0.
     */
    private var pageType = 0

    private var llStartLoading: LinearLayout? = null
    private var lottieStart: LottieAnimationView? = null

    override fun initEventAndData() {
        super.initEventAndData()
        // Both casts are nullable, and every later use goes through a safe call, so a layout
        // without these views does not throw.
        llStartLoading = findViewById<View>(R.id.ll_start_loading) as LinearLayout?
        lottieStart = findViewById<View>(R.id.lottie_start) as LottieAnimationView?
        pageType = intent.getIntExtra("pageType", 0)
        // The overlay stays visible until the page calls xesApp_AICorrectLoadFinish.
        if (pageType == 0) {
            llStartLoading?.visibility = View.VISIBLE
            lottieStart?.visibility = View.VISIBLE
            lottieStart?.playAnimation()
        }
    }

    override fun getLayout(): Int {
        return R.layout.ai_correct_fragment_ai_result_webview;
    }

    override fun registerHandlers() {
        // The base handlers are registered first; the page must call each name below exactly as
        // written.
        super.registerHandlers()
        //ai拍搜答疑结果图片数据
        mWebView.registerHandler("xesApp_getAITakePicImgUrlResult", getAITakePicImgUrlResult())
        //ai拍搜答疑页面检测结果
        mWebView.registerHandler("xesApp_getAICorrectResult", getAICorrectResult())
        //关闭ai拍搜答疑页面
        mWebView.registerHandler("xesApp_closeAICorrectResultPage", xesApp_closeAICorrectResultPage())
        //页面加载完成的回调
        mWebView.registerHandler("xesApp_AICorrectLoadFinish", xesApp_AICorrectLoadFinish())
        //错题本ai拍搜答疑检测结果
        mWebView.registerHandler("xesApp_getAIErrorImgUrlsResult", xesApp_getAIErrorImgUrlsResult())
        //关闭错题本ai拍搜答疑页面
        mWebView.registerHandler("xesApp_closeAIErrorPage", xesApp_closeAIErrorPage())
    }


    /**
     * 获取ai拍搜答疑图片
     */
    private fun getAITakePicImgUrlResult(): BridgeHandler {
        // Replies {"imageUrl": ...}; when the extra is missing, JSONObject.put with a null value
        // removes the key, so the reply is {}.
        return BridgeHandler { data, function ->
            var jsObject = JSONObject()
            try {
                jsObject.put("imageUrl", intent.getStringExtra("imageUrl"))
                function?.onCallBack(jsObject.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }


    /**
     * ai拍搜答疑页面检测结果
     */
    private fun getAICorrectResult(): BridgeHandler {
        // If "data" is missing or not an AICorrectBean, the as? cast gives null and Gson writes
        // the string "null".
        return BridgeHandler { data, function ->
            function?.onCallBack(GsonUtil.gson().toJson(intent.getSerializableExtra("data") as? AICorrectBean))
        }
    }

    /**
     * 关闭ai拍搜答疑页面
     */
    private fun xesApp_closeAICorrectResultPage(): BridgeHandler {
        return BridgeHandler { data, function ->
            when (pageType) {
                0 -> {
                    ARouter.getInstance().build("/aicorrect/AITakePhotoActivity").navigation()
                }
                1 -> {
                    ARouter.getInstance().build("/aicorrect/WQBTakePhotoActivity").navigation()
                }
                2->{
                    ARouter.getInstance().build("/aicorrect/NewAITakePhotoActivity").navigation()
                }
            }
            // Runs after the navigation call in every branch, so this page leaves the back stack.
            finish()
        }
    }


    /**
     * ai拍搜答疑页面加载完成回调
     */
    private fun xesApp_AICorrectLoadFinish(): BridgeHandler {
        // The page may call this in flows 1 and 2 too, where the overlay was never shown, so it
        // has no visible effect there.
        return BridgeHandler { data, function ->
            llStartLoading?.visibility = View.GONE
            lottieStart?.clearAnimation()
        }
    }

    /**
     * 错题本ai拍搜答疑检测结果
     */
    private fun xesApp_getAIErrorImgUrlsResult(): BridgeHandler {
        return BridgeHandler { data, function ->
            intent?.let {
                // Builds the reply from the list saved by jumpWQBCorrectWebView; for example
                // ["a","b"] becomes {"ext":["a","b"]}.
                var data: ArrayList<String> = it.getSerializableExtra("data") as ArrayList<String>
                var jsObject = JSONObject()
                jsObject.put("ext", JSONArray(data))
                function?.onCallBack(jsObject.toString())
            }
        }
    }

    /**
     * 关闭错题本ai拍搜答疑页面
     */
    private fun xesApp_closeAIErrorPage(): BridgeHandler {
        // Unlike flow 1 in xesApp_closeAICorrectResultPage, this path closes the
        // wrong-question-book camera screen instead of reopening it.
        return BridgeHandler { data, function ->
            ActivityManager.getInstance().finishActivity(WQBTakePhotoActivity::class.java)
            finish()
        }
    }
}
